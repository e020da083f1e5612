/*
 * Collects the sign-up inputs as six plain strings: a username, a phone number, an auth code, a
 * password, a recommend code and a push token.
 */
package com.dorlavo.appleinvest.model.bean.request;

import com.talraro.library.base.BaseBean;

/**注册*/
public class Register extends BaseBean{
	String username;
	String phonenum;
	String authcode;
	String passwd;
	/**
	 * Null unless set, and nothing in this class requires it to be filled in.
	 */
	String recommendcode;
	String pushtoken;
	
	
	public String getPushtoken() {
		return pushtoken;
	}
	public void setPushtoken(String pushtoken) {
		this.pushtoken = pushtoken;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPhonenum() {
		return phonenum;
	}
	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}
	public String getAuthcode() {
		return authcode;
	}
	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}
	public String getPasswd() {
		return passwd;
	}
	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}
	public String getRecommendcode() {
		return recommendcode;
	}
	public void setRecommendcode(String recommendcode) {
		this.recommendcode = recommendcode;
	}
	
	
}
