/*
 * Adds a mode code, which reads 0 until set, to the paging fields inherited from BasePage.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 获取项目列表
 */
public class InvestmentProjectPage extends BasePage {
	int mode;

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

}
