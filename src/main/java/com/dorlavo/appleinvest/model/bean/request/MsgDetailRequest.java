/*
 * Adds an int id, which reads 0 until set, to the UserBase fields.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 获取消息详情
 */
public class MsgDetailRequest extends UserBase {
	int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
