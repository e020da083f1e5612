/*
 * Serializable base bean with a phone type defaulting to 1 and an API version defaulting to "v2",
 * both readable and settable.
 */
package com.talraro.library.base;

import java.io.Serializable;

public class BaseBean implements Serializable{
	int phonetype=1;//手机类型
	String apiversion="v2";//接口版本
	public String getApiversion() {
		return apiversion;
	}
	public void setApiversion(String apiversion) {
		this.apiversion = apiversion;
	}
	public int getPhonetype() {
		return phonetype;
	}
	public void setPhonetype(int phonetype) {
		this.phonetype = phonetype;
	}
}
