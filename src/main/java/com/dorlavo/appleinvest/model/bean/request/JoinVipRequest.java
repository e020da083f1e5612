/*
 * Carries a coupon number, a serviceid and a trade password as plain strings with the UserBase
 * fields; each setter stores its value without checks, and each stays null until set.
 */
package com.dorlavo.appleinvest.model.bean.request;

public class JoinVipRequest extends UserBase{
	String couponnum;
	String serviceid;
	String tradepasswd;
	
	public String getTradepasswd() {
		return tradepasswd;
	}
	public void setTradepasswd(String tradepasswd) {
		this.tradepasswd = tradepasswd;
	}
	public String getCouponnum() {
		return couponnum;
	}
	public void setCouponnum(String couponnum) {
		this.couponnum = couponnum;
	}
	public String getServiceid() {
		return serviceid;
	}
	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	
	
	
}
