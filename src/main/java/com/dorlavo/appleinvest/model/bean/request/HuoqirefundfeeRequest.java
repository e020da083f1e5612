/*
 * Adds one money amount, a primitive double that reads 0.0 until set, to the UserBase fields.
 */
package com.dorlavo.appleinvest.model.bean.request;

public class HuoqirefundfeeRequest extends UserBase{
	double money;

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}
	
}
