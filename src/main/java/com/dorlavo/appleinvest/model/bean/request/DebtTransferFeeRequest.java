/*
 * Adds one investid string to the UserBase fields; nothing checks it, and it is null until set.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 债权转让费用计算
 * 
 */
public class DebtTransferFeeRequest extends UserBase {
	String investid;

	public String getInvestid() {
		return investid;
	}

	public void setInvestid(String investid) {
		this.investid = investid;
	}
	
	
}
