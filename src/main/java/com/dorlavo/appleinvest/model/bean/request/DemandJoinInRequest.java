/*
 * Carries an hqid, an amount to join and a trade password with the UserBase fields.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 活期转入
 */
public class DemandJoinInRequest extends UserBase {
	String hqid;
	/**
	 * A primitive double, so an unset amount reads 0.0, and no range is enforced here.
	 */
	double joinamount;
	String tradepasswd;
	public String getHqid() {
		return hqid;
	}
	public void setHqid(String hqid) {
		this.hqid = hqid;
	}
	public double getJoinamount() {
		return joinamount;
	}
	public void setJoinamount(double joinamount) {
		this.joinamount = joinamount;
	}
	public String getTradepasswd() {
		return tradepasswd;
	}
	public void setTradepasswd(String tradepasswd) {
		this.tradepasswd = tradepasswd;
	}

}
