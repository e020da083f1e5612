/*
 * Input checks for forms: patterns for ID card, bank card and phone numbers, plus length and
 * Chinese-character rules for passwords. The isValid methods and validatePassword(String...)
 * report a failure as a toast through ToastUtil. The TextView variants show the message through
 * IntentUtil.animateText. Each returns false on failure.
 */
package com.talraro.library.tools;

import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入验证
 * 
 */
public class Validator {

	public static boolean containsChinese(String str) {
		// Matches one character in the common CJK ideograph range U+4E00 to U+9FA5; the fullwidth
		// brackets and full stop also count.
		String patternStr = "[\u4e00-\u9fa5]";
		Pattern pattern = Pattern.compile(patternStr);
		Matcher matcher = pattern.matcher(str);
		return matcher.find()
				|| str.contains("【") || str.contains("】") || str.contains("。");
	}

	public static boolean mentionsVerifyCode(String message) {
		return message.contains("认证码");
	}

	/**
	 * 验证身份证（大陆）合法性
	 * 
	 */
	public static boolean isValidIdCard(String input) {
		if (!ValueChecks.isNotEmpty(input)) {
			ToastUtil.showToast("身份证号不能为空");
			return false;
		}
		// Accepts 15 digits, 18 digits, or 17 digits followed by a digit or X/x; only the shape is
		// checked, not any checksum.
		String regex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(input);
		if (!matcher.matches()) {
			ToastUtil.showToast("身份证号码错误");
			return false;
		}
		return true;
	}

	/**
	 * 验证银行账号合法性
	 * 
	 */
	public static boolean isValidBankCard(String input) {
		if (!ValueChecks.isNotEmpty(input)) {
			ToastUtil.showToast("银行卡号不能为空");
			return false;
		}
		// Exactly 16 to 19 digits, with nothing else allowed.
		String regex = "^\\d{16,19}$";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(input);
		if (!matcher.matches()) {
			ToastUtil.showToast("银行卡号填写有误");
			return false;
		}
		return true;
	}

	/**
	 * 手机号匹配
	 */
	public static boolean isValidPhone(String input) {
		// Eleven digits starting with 1, e.g. 13812345678 passes and 12812345678 fails on its
		// second digit.
		String pattern = "^1[3|4|5|7|8][0-9]\\d{8}$";
		if (!ValueChecks.isNotEmpty(input)) {
			ToastUtil.showToast("手机号不能为空");
			return false;
		}
		if (!input.matches(pattern)) {
			ToastUtil.showToast("手机号输入有误");
			return false;
		}
		return true;
	}
	
	public static boolean validatePhone(TextView valTextView, String input) {
		String pattern = "^1[3|4|5|7|8][0-9]\\d{8}$";
		if (ValueChecks.isNotEmpty(input)) {
			if (!input.matches(pattern)) {
				IntentUtil.animateText(valTextView, "手机号输入有误");
				return false;
			}
			return true;
		}
		// Empty input returns false without showing any message, unlike isValidPhone.
		return false;
	}

	/**
	 * Rules are checked in order: length below 6, length above 20, then Chinese characters; only
	 * the first failure is shown.
	 */
	public static boolean validatePassword(TextView valTextView, String input) {
		if (ValueChecks.isNotEmpty(input)) {
			if (input.length() < 6) {
				IntentUtil.animateText(valTextView, "密码长度不能小于6位");
				return false;
			} else if (input.length() > 20) {
				IntentUtil.animateText(valTextView, "密码长度不能大于20位");
				return false;
			} else if (containsChinese(input)) {
				IntentUtil.animateText(valTextView, "密码不能包含中文");
				return false;
			}
			return true;
		}
		return false;
	}

	public static boolean validatePassword(String input) {
		return validatePassword(input, "");
	}

	/**
	 * prefix goes before each message, so the caller can name which password field failed.
	 */
	public static boolean validatePassword(String input, String prefix) {
		if (!ValueChecks.isNotEmpty(input)) {
			ToastUtil.showToast(prefix + "密码不能为空");
			return false;
		} else if (input.length() < 6) {
			ToastUtil.showToast(prefix + "密码长度不能小于6位");
			return false;
		} else if (input.length() > 20) {
			ToastUtil.showToast(prefix + "密码长度不能大于20位");
			return false;
		} else if (containsChinese(input)) {
			ToastUtil.showToast(prefix + "密码不能包含中文");
			return false;
		}
		return true;
	}

	/**
	 * True when both texts start with the same letter, ignoring case, e.g. "Beijing" and "B".
	 */
	public static boolean isSameLetter(String text, String letter) {
		// Null or empty text on either side gives false.
		return text != null && letter != null && text.length() > 0
				&& letter.length() > 0
				&& text.substring(0, 1).equalsIgnoreCase(letter.substring(0, 1));
	}

}
