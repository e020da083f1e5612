/*
 * Adds a type code, which reads 0 until set, to the paging fields inherited from MyPageBase.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 我的理财类请求对象
 * 
 */
public class MyPageWealthPlan extends MyPageBase {
	int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
