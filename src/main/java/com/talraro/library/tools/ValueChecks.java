/*
 * Answers emptiness questions. The varargs forms apply the single-value rule to each value and
 * stop at the first empty one.
 */
package com.talraro.library.tools;

import java.util.Collection;

/**
 * 空值判断
 * <p>
 * Written for the build from its callers: null is empty, and so is a CharSequence of length 0
 * or a Collection without items; any other object counts as a value.
 */
public class ValueChecks {

	public static boolean isNotEmpty(Object value) {
		if (value == null) {
			return false;
		}
		if (value instanceof CharSequence) {
			return ((CharSequence) value).length() > 0;
		}
		// A list with no items is empty too (e.g. an empty first page of income records).
		if (value instanceof Collection) {
			return !((Collection<?>) value).isEmpty();
		}
		// Numbers, maps and arrays land here, so 0 or an empty map counts as a value.
		return true;
	}

	/**
	 * True only when every value is not empty.
	 */
	public static boolean isNotEmpty(Object... values) {
		return eachNotEmpty(values);
	}

	public static boolean allNotEmpty(Object... values) {
		return eachNotEmpty(values);
	}

	private static boolean eachNotEmpty(Object[] values) {
		// A null array, as from passing (Object[]) null, gives false. An empty array contains no
		// empty value, so it gives true.
		if (values == null) {
			return false;
		}
		for (Object value : values) {
			if (!isNotEmpty(value)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isNotNull(Object value) {
		return value != null;
	}

	/**
	 * 集合不为空且有元素
	 */
	public static boolean hasItems(Collection<?> items) {
		return items != null && !items.isEmpty();
	}
}
