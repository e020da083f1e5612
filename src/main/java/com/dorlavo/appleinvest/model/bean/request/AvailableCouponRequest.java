/*
 * Bundles a product type code, a loan amount and an investid with the UserBase fields, each read
 * and written through plain accessors.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 获取可用的红包记录
 */
public class AvailableCouponRequest extends UserBase {
	
	int condition;//产品类型
	/**
	 * A primitive double, so an unset amount reads as 0.0, not null.
	 */
	double loanmoney;
	String investid;

	public int getCondition() {
		return condition;
	}

	public void setCondition(int condition) {
		this.condition = condition;
	}

	public double getLoanmoney() {
		return loanmoney;
	}

	public void setLoanmoney(double loanmoney) {
		this.loanmoney = loanmoney;
	}

	public String getInvestid() {
		return investid;
	}

	public void setInvestid(String investid) {
		this.investid = investid;
	}

	
}
