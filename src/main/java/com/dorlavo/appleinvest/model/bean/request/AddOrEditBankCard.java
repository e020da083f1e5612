/*
 * Holds the fields of one request that either adds a bank card or edits an existing one. It builds
 * on the token and user id from UserBase.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 添加或修改银行卡 - recordid only when editing, cardnum only when adding.
 */
public class AddOrEditBankCard extends UserBase {

	/**
	 * The fields have package access and public setters only, so code outside this package can
	 * write them but cannot read them back.
	 */
	String recordid;
	String banktype;
	String cardnum;
	String provinceid;
	String cityid;
	String branch;
	String authcode;

	public void setRecordid(String recordid) {
		this.recordid = recordid;
	}

	public void setBanktype(String banktype) {
		this.banktype = banktype;
	}

	public void setCardnum(String cardnum) {
		this.cardnum = cardnum;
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

	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}
}
