/*
 * Formats millis or a Date with a caller's pattern in the default time zone. Locale.CHINA makes
 * the "a" field print 上午 or 下午.
 */
package com.talraro.library.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 * <p>
 * Written for the build from its callers: the patterns are passed to formatMillis / formatDate.
 */
public class DateFormatUtils {
	/** 2016-03-08 */
	public static final String dateFormat = "yyyy-MM-dd";
	/** 2016.03.08 */
	public static final String dotDateFormat = "yyyy.MM.dd";
	/** 2016.03.08 14:05 */
	public static final String dotDateTimeFormat = "yyyy.MM.dd HH:mm";
	/** 2016-03-08 02:05 下午 */
	public static final String dateTimeAmPmFormat = "yyyy-MM-dd hh:mm a";
	/** 2016.03.08 02:05 下午 */
	public static final String dotDateTimeAmPmFormat = "yyyy.MM.dd hh:mm a";

	public static String formatMillis(long millis, String pattern) {
		return formatDate(new Date(millis), pattern);
	}

	public static String formatDate(Date date, String pattern) {
		// A new SimpleDateFormat per call, because instances of that class are not thread-safe and
		// none is kept here.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}
}
