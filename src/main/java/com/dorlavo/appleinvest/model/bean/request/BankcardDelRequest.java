/*
 * Adds one bankrecordid string to the UserBase fields; it stays null until the setter is called.
 */
package com.dorlavo.appleinvest.model.bean.request;

public class BankcardDelRequest extends UserBase{
	String bankrecordid;

	public String getBankrecordid() {
		return bankrecordid;
	}

	public void setBankrecordid(String bankrecordid) {
		this.bankrecordid = bankrecordid;
	}
	
	

}
