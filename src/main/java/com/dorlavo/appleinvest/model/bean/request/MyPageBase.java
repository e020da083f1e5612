/*
 * Holds a page number for a paged list that belongs to the logged-in user, on top of UserBase.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 分页请求(需登录) - paging for the lists of the logged-in user; page numbers start at 1.
 */
public class MyPageBase extends UserBase {

	/**
	 * Starts at 1: the first request asks for the first page without setting it.
	 */
	int page = 1;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
