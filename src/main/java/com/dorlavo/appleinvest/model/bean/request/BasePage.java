/*
 * Holds a page number for a paged request that needs no login.
 */
package com.dorlavo.appleinvest.model.bean.request;

import com.talraro.library.base.BaseBean;

/**
 * 分页请求 - paging for lists that need no login; page numbers start at 1.
 */
public class BasePage extends BaseBean {

	/**
	 * Starts at 1: the first request asks for the first page without setting it.
	 */
	int page = 1;

	public int getPage() {
		return page;
	}

	/**
	 * The value is not checked, so zero or a negative number is stored exactly as given.
	 */
	public void setPage(int page) {
		this.page = page;
	}
}
