/*
 * Writes error lines to the Android log under one fixed tag.
 */
package com.talraro.library.tools;

import android.util.Log;

/**
 * 日志输出
 */
public class TraceLog {
	private static final String TAG = "TraceLog";

	public static void logError(String message) {
		Log.e(TAG, String.valueOf(message));
	}
}
