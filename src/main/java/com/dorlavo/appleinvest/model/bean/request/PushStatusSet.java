/*
 * Carries a push token and a status with the UserBase fields.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 设置推送状态
 *
 */
public class PushStatusSet extends UserBase{
	String pushtoken;
	/**
	 * A boxed Integer, so it can be null, and auto-unboxing it while null throws
	 * NullPointerException.
	 */
	Integer status;
	public String getPushtoken() {
		return pushtoken;
	}
	public void setPushtoken(String pushtoken) {
		this.pushtoken = pushtoken;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	
}
