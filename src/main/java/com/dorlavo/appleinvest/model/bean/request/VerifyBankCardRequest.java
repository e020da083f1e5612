/*
 * Adds one bankcard string to the UserBase fields; it is stored as given, with no format check.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 验证银行卡是否有效
 */

public class VerifyBankCardRequest extends UserBase{
	String bankcard;

	public String getBankcard() {
		return bankcard;
	}

	public void setBankcard(String bankcard) {
		this.bankcard = bankcard;
	}
	
}
