/*
 * The base class of requests from a logged-in user. It carries the session token and the user id
 * that subclasses send along with their own fields.
 */
package com.dorlavo.appleinvest.model.bean.request;

import com.talraro.library.base.BaseBean;

/**
 * Common part of the requests of a logged-in user: session token and user id (filled by AppTools.fillUserBase).
 */
public class UserBase extends BaseBean {

	/**
	 * There is no getter for the token, so once set it can only be replaced.
	 */
	String token;
	String userid;

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
