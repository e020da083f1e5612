/*
 * Adds one trade password string to the UserBase fields; the setter stores it unchanged and
 * unchecked.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**验证交易密码*/
public class VerifyTradePasswd extends UserBase{
	String tradepasswd;

	public String getTradepasswd() {
		return tradepasswd;
	}

	public void setTradepasswd(String tradepasswd) {
		this.tradepasswd = tradepasswd;
	}
	
	
}
