/*
 * Adds one free-text content string, null until set, to the UserBase fields.
 */
package com.dorlavo.appleinvest.model.bean.request;

public class Feedback extends UserBase{
	String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	
	
}
