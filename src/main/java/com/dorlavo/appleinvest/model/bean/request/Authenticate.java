/*
 * Holds the real name and id card number sent for the real-name check, on top of the user fields
 * of UserBase.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 实名认证
 */
public class Authenticate extends UserBase {

	String realname;
	String idcard;

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}
}
