/*
 * Adds a single bankid string, null until set, to the UserBase fields.
 */
package com.dorlavo.appleinvest.model.bean.request;

public class BankInfoRequest extends UserBase{
	String bankid;

	public String getBankid() {
		return bankid;
	}

	public void setBankid(String bankid) {
		this.bankid = bankid;
	}

	
	
}
