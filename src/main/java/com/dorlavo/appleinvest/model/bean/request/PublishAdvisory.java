/*
 * Carries an investid and a content string with the UserBase fields; both are stored as given and
 * stay null until set.
 */
package com.dorlavo.appleinvest.model.bean.request;

public class PublishAdvisory extends UserBase{
		String investid;
		String content;
		public String getInvestid() {
			return investid;
		}
		public void setInvestid(String investid) {
			this.investid = investid;
		}
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		
		
}
