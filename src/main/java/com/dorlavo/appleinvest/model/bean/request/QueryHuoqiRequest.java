/*
 * Pairs an hqid with a long time value on top of the UserBase fields; the time reads 0 until set.
 */
package com.dorlavo.appleinvest.model.bean.request;

public class QueryHuoqiRequest extends UserBase{
	String hqid;
	long time;
	
	public String getHqid() {
		return hqid;
	}
	public void setHqid(String hqid) {
		this.hqid = hqid;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	
	
}
