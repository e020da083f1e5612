/*
 * Adds one amount, a primitive double that reads 0.0 until set, to the UserBase fields.
 */
package com.dorlavo.appleinvest.model.bean.request;

public class RefundfeeRequest extends UserBase{
	double amount;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}
	
	
}
