/*
 * Holds the fields of a recharge order request: the amount, the card, either as a bank code with a
 * card number or as a binding id, and the trade password.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 充值下单 - amount in yuan, trade password encrypted by the caller.
 */
public class GetOrderRequest extends UserBase {

	/**
	 * The amount is in yuan, while the response beans give money in cents. For example, a charge
	 * of 100 yuan is sent as 100.0, not as 10000.
	 */
	double amount;
	String bankcode;
	String cardbindid;
	String cardno;
	String tradepasswd;

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setBankcode(String bankcode) {
		this.bankcode = bankcode;
	}

	public void setCardbindid(String cardbindid) {
		this.cardbindid = cardbindid;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public void setTradepasswd(String tradepasswd) {
		this.tradepasswd = tradepasswd;
	}
}
