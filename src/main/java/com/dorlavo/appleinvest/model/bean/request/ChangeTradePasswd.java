/*
 * Carries an auth code and a new password as plain strings alongside the UserBase fields; the
 * setters store the values as given, without validation.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 修改交易密码
 */
public class ChangeTradePasswd extends UserBase{
	String authcode;
	String newpasswd;

	public String getAuthcode() {
		return authcode;
	}

	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}

	public String getNewpasswd() {
		return newpasswd;
	}

	public void setNewpasswd(String newpasswd) {
		this.newpasswd = newpasswd;
	}
	
	
}
