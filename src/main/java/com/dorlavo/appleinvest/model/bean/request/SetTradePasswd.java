/*
 * Carries a trade password and an auth code as plain strings with the UserBase fields; both stay
 * null until their setters run.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**设置交易密码*/
public class SetTradePasswd extends UserBase {
	String tradepasswd;
	String authcode;
	public String getAuthcode() {
		return authcode;
	}
	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}
	public String getTradepasswd() {
		return tradepasswd;
	}
	public void setTradepasswd(String tradepasswd) {
		this.tradepasswd = tradepasswd;
	}

}
