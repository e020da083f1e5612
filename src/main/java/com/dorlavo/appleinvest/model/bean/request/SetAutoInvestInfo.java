package com.dorlavo.appleinvest.model.bean.request;

/**
 * 设置自动投标 - investmoney and saveamount in yuan, rates in percent, limits in months.
 */
public class SetAutoInvestInfo extends UserBase {

	int investmoney;
	float minrate;
	float maxrate;
	int minlimit;
	int maxlimit;
	double saveamount;

	public int getInvestmoney() {
		return investmoney;
	}

	public void setInvestmoney(int investmoney) {
		this.investmoney = investmoney;
	}

	public float getMinrate() {
		return minrate;
	}

	public void setMinrate(float minrate) {
		this.minrate = minrate;
	}

	public float getMaxrate() {
		return maxrate;
	}

	public void setMaxrate(float maxrate) {
		this.maxrate = maxrate;
	}

	public int getMinlimit() {
		return minlimit;
	}

	public void setMinlimit(int minlimit) {
		this.minlimit = minlimit;
	}

	public int getMaxlimit() {
		return maxlimit;
	}

	public void setMaxlimit(int maxlimit) {
		this.maxlimit = maxlimit;
	}

	public double getSaveamount() {
		return saveamount;
	}

	public void setSaveamount(double saveamount) {
		this.saveamount = saveamount;
	}
}
