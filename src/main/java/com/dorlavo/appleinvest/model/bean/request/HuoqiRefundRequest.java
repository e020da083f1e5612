/*
 * Carries an amount of money and a trade password with the UserBase fields; the amount is a
 * primitive double, so it reads 0.0 until set.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 活期存款取款
 */
public class HuoqiRefundRequest extends UserBase {
	double money;
	String tradepasswd;

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public String getTradepasswd() {
		return tradepasswd;
	}

	public void setTradepasswd(String tradepasswd) {
		this.tradepasswd = tradepasswd;
	}

}
