/*
 * Holds a phone number, an SMS code and an id card number on top of UserBase. Of these, only the
 * phone number can be read back through a getter.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 更换手机号 / 重置交易密码验证: phone number, SMS code and id card number.
 */
public class ChangePhonenum extends UserBase {

	String phonenum;
	String authcode;
	String idcard;

	/**
	 * This is the only getter, so other code can read back the phone number that will be sent.
	 */
	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}
}
