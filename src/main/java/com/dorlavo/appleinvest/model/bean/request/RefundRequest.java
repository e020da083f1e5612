/*
 * Holds the fields of a withdrawal request: the bound card, the province, city and branch, the
 * amount, the trade password and an optional coupon.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 提现 - amount in yuan, trade password encrypted by the caller.
 */
public class RefundRequest extends UserBase {

	String cardbindid;
	String provinceid;
	String cityid;
	String branch;
	/**
	 * The amount is a double in yuan, so 50.5 means 50 yuan 5 jiao. Response beans such as
	 * TradeRecord give money in cents instead.
	 */
	double amount;
	String tradepasswd;
	/**
	 * Id of the chosen coupon; boxed, so it stays null and out of the JSON when none is chosen.
	 */
	Integer coupon;

	public void setCardbindid(String cardbindid) {
		this.cardbindid = cardbindid;
	}

	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setTradepasswd(String tradepasswd) {
		this.tradepasswd = tradepasswd;
	}

	/**
	 * Passing null clears a coupon that was chosen earlier.
	 */
	public void setCoupon(Integer coupon) {
		this.coupon = coupon;
	}
}
