/*
 * Groups three strings, bankcard, cardbindid and bankcode, with the UserBase fields; each is
 * independent of the others, unchecked, and null until its own setter runs.
 */
package com.dorlavo.appleinvest.model.bean.request;

public class ChargeLimitInfoRequest extends UserBase{
	String bankcard;
	String cardbindid;
	String bankcode;
	public String getBankcard() {
		return bankcard;
	}
	public void setBankcard(String bankcard) {
		this.bankcard = bankcard;
	}
	public String getCardbindid() {
		return cardbindid;
	}
	public void setCardbindid(String cardbindid) {
		this.cardbindid = cardbindid;
	}
	public String getBankcode() {
		return bankcode;
	}
	public void setBankcode(String bankcode) {
		this.bankcode = bankcode;
	}


	
}
