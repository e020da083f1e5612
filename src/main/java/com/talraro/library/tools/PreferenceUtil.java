/*
 * Wraps one private SharedPreferences file: the typed get overloads read it, and put writes to it,
 * picking the typed setter from the value's class. The file and a single Editor are cached in
 * static fields and rebuilt whenever BaseApplication.getAppContext() returns a different context.
 * getPreferences and getEditor are synchronized on the class, so the cached pair is replaced in
 * one step.
 */
package com.talraro.library.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.talraro.library.base.BaseApplication;

/**
 * SharedPreferences 存取
 * <p>
 * Written for the build from its callers. One preferences file and one shared Editor: put and
 * its aliases write through that Editor and commit, so a change made with getEditor() without a
 * commit is saved by the next put or commit().
 */
public class PreferenceUtil {
	private static final String NAME = "dorlavo_preferences";

	private static SharedPreferences preferences;
	private static SharedPreferences.Editor editor;
	private static Context owner;

	private static synchronized SharedPreferences getPreferences() {
		// A new application context (the app started again in this process) gets its own file.
		if (preferences == null || owner != BaseApplication.getAppContext()) {
			owner = BaseApplication.getAppContext();
			// Dropping the Editor here stops getEditor from handing out one that is bound to the
			// old context's file.
			editor = null;
			preferences = BaseApplication.getAppContext().getSharedPreferences(
					NAME, Context.MODE_PRIVATE);
		}
		return preferences;
	}

	public static synchronized SharedPreferences.Editor getEditor() {
		SharedPreferences current = getPreferences();
		if (editor == null) {
			editor = current.edit();
		}
		return editor;
	}

	public static boolean commit() {
		return getEditor().commit();
	}

	/**
	 * Stores the value under its own type; a value of another type is stored as its text.
	 */
	public static void put(String key, Object value) {
		SharedPreferences.Editor e = getEditor();
		// No instanceof test matches null, so a null value reaches the remove branch. For example,
		// put("n", 3L) goes to putLong, while put("d", 2.5) is a Double and is stored as the
		// string "2.5".
		if (value instanceof Boolean) {
			e.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			e.putInt(key, (Integer) value);
		} else if (value instanceof Long) {
			e.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			e.putFloat(key, (Float) value);
		} else if (value == null) {
			e.remove(key);
		} else {
			e.putString(key, value.toString());
		}
		e.commit();
	}

	public static boolean get(String key, boolean defValue) {
		return getPreferences().getBoolean(key, defValue);
	}

	public static String get(String key, String defValue) {
		return getPreferences().getString(key, defValue);
	}

	public static int get(String key, int defValue) {
		return getPreferences().getInt(key, defValue);
	}

	public static long get(String key, long defValue) {
		return getPreferences().getLong(key, defValue);
	}
}
