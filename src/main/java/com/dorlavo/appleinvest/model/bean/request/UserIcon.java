/*
 * Adds one iconurl string, null until set, to the UserBase fields.
 */
package com.dorlavo.appleinvest.model.bean.request;

public class UserIcon extends UserBase{
	String iconurl;

	public String getIconurl() {
		return iconurl;
	}

	public void setIconurl(String iconurl) {
		this.iconurl = iconurl;
	}
	
	
}
