/*
 * Gathers an investid, a coupon number, a join amount, a trade password and a type code with the
 * UserBase fields; every accessor stores or returns its value unchanged.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 投资
 * 
 */
public class Invest extends UserBase {
	String investid;
	String couponnum;
	/**
	 * A primitive double, so it reads 0.0 until set, and nothing here limits its range.
	 */
	double joinamount;
	String tradepasswd;
	/**
	 * A primitive int, so an unset type reads as 0.
	 */
	int type;

	public String getTradepasswd() {
		return tradepasswd;
	}

	public void setTradepasswd(String tradepasswd) {
		this.tradepasswd = tradepasswd;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getInvestid() {
		return investid;
	}

	public void setInvestid(String investid) {
		this.investid = investid;
	}

	public String getCouponnum() {
		return couponnum;
	}

	public void setCouponnum(String couponnum) {
		this.couponnum = couponnum;
	}

	public double getJoinamount() {
		return joinamount;
	}

	public void setJoinamount(double joinamount) {
		this.joinamount = joinamount;
	}

}
