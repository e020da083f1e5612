/*
 * Holds one record of a title, an amount and a date with plain getters and setters; the boxed
 * amount and the date stay null until set.
 */
package com.dorlavo.appleinvest.model.bean;

import java.util.Date;

/**
 * 我的理财项目 定期竞标记录,活期转入记录，定期转出记录
 * 
 */
public class TimedValue {
	String title;
	Double amount;
	Date date;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public Double getAmount() {
		return amount;
	}
	public void setAmount(Double amount) {
		this.amount = amount;
	}
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
		
}
