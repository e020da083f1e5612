/*
 * Pairs a trade password with an idcard string on top of the UserBase fields; both are plain
 * strings with no checks and stay null until set.
 */
package com.dorlavo.appleinvest.model.bean.request;

/**
 * 	比较交易密码
 * 
 */
public class ChangePhonenumVerify extends UserBase{
		String tradepasswd;
		String idcard;
		public String getTradepasswd() {
			return tradepasswd;
		}
		public void setTradepasswd(String tradepasswd) {
			this.tradepasswd = tradepasswd;
		}
		public String getIdcard() {
			return idcard;
		}
		public void setIdcard(String idcard) {
			this.idcard = idcard;
		}
	
}
