/*
 * Holds the old and new password for a password change, on top of UserBase's token and user id.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 修改登录密码 (the same request also goes to changetradepasswd); both passwords are encrypted by the caller.
 */
public class ChangeLoginPasswd extends UserBase {

	/**
	 * Both fields are sent as the caller set them; this class applies no encryption of its own.
	 */
	String oldpasswd;
	String newpasswd;

	public void setOldpasswd(String oldpasswd) {
		this.oldpasswd = oldpasswd;
	}

	public void setNewpasswd(String newpasswd) {
		this.newpasswd = newpasswd;
	}
}
