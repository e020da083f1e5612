/*
 * Pairs an investid string with a long time value on top of the UserBase fields; the id is null
 * and the time is 0 until set.
 */
package com.dorlavo.appleinvest.model.bean.request;

public class QueryInvestRequest extends UserBase{
	String investid;
	long time;
	
	public String getInvestid() {
		return investid;
	}
	public void setInvestid(String investid) {
		this.investid = investid;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
	
}
