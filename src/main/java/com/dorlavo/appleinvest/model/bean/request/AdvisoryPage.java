/*
 * Adds an investid string to the paging fields inherited from BasePage; left unset, it stays null.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 获取评论列表
 * 
 */
public class AdvisoryPage extends BasePage{
	String investid;

	public String getInvestid() {
		return investid;
	}

	public void setInvestid(String investid) {
		this.investid = investid;
	}
	
	
}
