/*
 * Carries a phone number string and a request type code on top of the UserBase fields.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 短信认证码，请求对象
 * 
 */
public class AuthCodeSendRequest extends UserBase {
	String phonenum;
	/**
	 * A primitive int, so it reads 0 when never set.
	 */
	int requesttype;

	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	public int getRequesttype() {
		return requesttype;
	}

	public void setRequesttype(int requesttype) {
		this.requesttype = requesttype;
	}

}
