/*
 * Adds an hqid string to the paging fields inherited from MyPageBase; left unset, it is null.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 活期转入记录
 */

public class DemandJoinInRecordRequest extends MyPageBase {
	String hqid;

	public String getHqid() {
		return hqid;
	}

	public void setHqid(String hqid) {
		this.hqid = hqid;
	}

}
