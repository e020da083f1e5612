/*
 * Adds a single hqid string, null until set, to the UserBase fields.
 */
package com.dorlavo.appleinvest.model.bean.request;

/** 我的活期详情*/
public class HuoqiDetailRequest extends UserBase {
	String hqid;

	public String getHqid() {
		return hqid;
	}

	public void setHqid(String hqid) {
		this.hqid = hqid;
	}
	
	
}
