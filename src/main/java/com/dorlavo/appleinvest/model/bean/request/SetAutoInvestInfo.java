/*
 * Holds the auto-bid settings sent to the server: the amount per bid, the accepted rate range, the
 * term range and the amount to keep in the account.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 设置自动投标 - investmoney and saveamount in yuan, rates in percent, limits in months.
 */
public class SetAutoInvestInfo extends UserBase {

	/**
	 * This is an int in yuan, while AutoInvestInfo.investmoney is a double in cents, so a value
	 * read from there must be divided by 100 first. For example, 500000 cents becomes 5000 here.
	 */
	int investmoney;
	float minrate;
	float maxrate;
	int minlimit;
	int maxlimit;
	/**
	 * This is also in yuan, while AutoInvestInfo.saveamount is in cents.
	 */
	double saveamount;

	public void setInvestmoney(int investmoney) {
		this.investmoney = investmoney;
	}

	public void setMinrate(float minrate) {
		this.minrate = minrate;
	}

	public void setMaxrate(float maxrate) {
		this.maxrate = maxrate;
	}

	public void setMinlimit(int minlimit) {
		this.minlimit = minlimit;
	}

	public void setMaxlimit(int maxlimit) {
		this.maxlimit = maxlimit;
	}

	public void setSaveamount(double saveamount) {
		this.saveamount = saveamount;
	}
}
