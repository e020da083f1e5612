/*
 * Adds one password string, null until set, to the UserBase fields.
 */
package com.dorlavo.appleinvest.model.bean.request;

public class LoginPsw extends UserBase{
	String passwd;

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}
	
	
}
