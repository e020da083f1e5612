/*
 * Checks that a card number is 16 to 19 digits with nothing else; null is invalid.
 */
package com.talraro.library.tools;

/**
 * 银行卡号校验
 * <p>
 * Written for the build from its callers: the same form Validator.isValidBankCard accepts, 16 to
 * 19 digits, but nothing is shown; the callers react to the result.
 */
public class BankCardUtil {

	public static boolean isValid(String cardNo) {
		// matches tests the whole string, so spaces or dashes make it invalid.
		return cardNo != null && cardNo.matches("^\\d{16,19}$");
	}
}
