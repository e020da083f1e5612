package com.dorlavo.appleinvest.model.bean.request;

/**
 * 实名认证
 */
public class Authenticate extends UserBase {

	String realname;
	String idcard;

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}
}
