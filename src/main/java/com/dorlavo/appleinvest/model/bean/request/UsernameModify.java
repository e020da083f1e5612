/*
 * Adds one username string, null until set, to the UserBase fields.
 */
package com.dorlavo.appleinvest.model.bean.request;

public class UsernameModify extends UserBase{
	String username;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
	
	
}
