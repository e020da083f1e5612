/*
 * Text helpers for money, rates, durations and masked numbers. Every decimal format is built
 * through decimalFormat, so output does not change with the device locale.
 */
package com.talraro.library.tools;

import com.talraro.library.base.BaseApplication;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 格式化：金额、利率、时长、掩码
 * <p>
 * Written for the build from its callers. Amounts reach these methods already in yuan (callers
 * divide cents by 100); money is shown with two decimals and no grouping, e.g. 8800.00.
 */
public class FormatUtils {

	/**
	 * 字符串资源格式化, e.g. a "%1$s" resource with "5" gives the text with 5 in place.
	 */
	public static String getFormattedString(int resId, Object... args) {
		// Fills the resource's format placeholders from args through the application context.
		return BaseApplication.getAppContext().getString(resId, args);
	}

	/**
	 * 两位小数, e.g. 1234.5 gives "1234.50".
	 */
	public static String formatDouble(double value) {
		// DecimalFormat rounds half-even, so 0.125 gives "0.12", unlike roundToTwoDecimals.
		return decimalFormat("0.00").format(value);
	}

	public static String formatDouble(String value) {
		// Throws NumberFormatException for text that is not a number.
		return formatDouble(Double.parseDouble(value));
	}

	/**
	 * Rounds half up to two decimals, e.g. 8.555 gives "8.56" and 8.5 gives "8.50".
	 */
	public static String roundToTwoDecimals(double value) {
		// Double.toString gives "8.555", so BigDecimal rounds that decimal rather than the binary
		// value just below it, which would round down to 8.55.
		return new BigDecimal(Double.toString(value)).setScale(2,
				BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/**
	 * 利率等，去掉多余的0, e.g. 8.50 gives "8.5" and 10.0 gives "10".
	 */
	public static String formatDecimal(double value) {
		// '#' drops trailing zeros and rounding is half-even to two places, e.g. 8.456 gives
		// "8.46".
		return decimalFormat("0.##").format(value);
	}

	public static String formatPercent(double value) {
		return formatDecimal(value) + "%";
	}

	/**
	 * 千分位, e.g. "12345.0" gives "12,345.00"; with integerOnly true it gives "12,345".
	 */
	public static String formatThousands(String number, boolean integerOnly) {
		// Leading and trailing spaces are trimmed; empty or non-numeric text throws
		// NumberFormatException.
		BigDecimal value = new BigDecimal(number.trim());
		return decimalFormat(integerOnly ? "#,##0" : "#,##0.00")
				.format(value);
	}

	/**
	 * 倒计时文字: leading zero units are left out, e.g. 59000 ms gives "59秒" and 90061000 ms
	 * gives "1天1时1分1秒".
	 */
	public static String formatDuration(long millis) {
		// Integer division drops the partial second, so 59999 ms gives "59秒".
		long seconds = millis / 1000;
		long days = seconds / 86400;
		long hours = seconds % 86400 / 3600;
		long minutes = seconds % 3600 / 60;
		long secs = seconds % 60;
		StringBuilder sb = new StringBuilder();
		if (days > 0) {
			sb.append(days).append("天");
		}
		// Once a larger unit is printed, smaller ones print even when zero: 86400000 ms gives
		// "1天0时0分0秒".
		if (sb.length() > 0 || hours > 0) {
			sb.append(hours).append("时");
		}
		if (sb.length() > 0 || minutes > 0) {
			sb.append(minutes).append("分");
		}
		// Seconds always print, so 0 ms gives "0秒".
		sb.append(secs).append("秒");
		return sb.toString();
	}

	/**
	 * 银行卡号掩码: first and last four digits, e.g. "6222021234567890" gives
	 * "6222 **** **** 7890". Numbers shorter than 9 digits are returned as they are.
	 */
	public static String maskBankCard(String cardNo) {
		// Only the length is checked; spaces or other characters are not removed first.
		if (cardNo == null || cardNo.length() < 9) {
			return cardNo;
		}
		return cardNo.substring(0, 4) + " **** **** "
				+ cardNo.substring(cardNo.length() - 4);
	}

	/**
	 * 手机号掩码, e.g. "13800138000" gives "138****8000". Numbers shorter than 11 digits are
	 * returned as they are.
	 */
	public static String maskPhoneNumber(String phone) {
		if (phone == null || phone.length() < 11) {
			return phone;
		}
		// Keeps everything from index 7 on, so only an 11-character number ends with exactly four
		// shown digits.
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}

	/** "." as decimal point and "," for grouping, whatever the default locale. */
	private static DecimalFormat decimalFormat(String pattern) {
		// A new instance per call, since DecimalFormat is not thread-safe.
		return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
	}
}
