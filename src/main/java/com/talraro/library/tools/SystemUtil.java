/*
 * Collects device queries: unit conversion from display metrics, screen width, the version code
 * through AppInfo, and whether the app is in front. Each value is read fresh on every call.
 */
package com.talraro.library.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

import com.talraro.library.base.BaseApplication;

import java.util.List;

/**
 * 系统相关：尺寸换算、屏幕、版本、前后台
 */
public class SystemUtil {

	/**
	 * dp 转 px, rounded to the nearest pixel.
	 */
	public static int dipToPx(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds instead of truncating. For example, 7dp at density
		// 1.5 is 10.5, plus 0.5 gives 11.0, so the result is 11 rather than 10.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * sp 转 px, rounded to the nearest pixel.
	 */
	public static int spToPx(Context context, float spValue) {
		float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * 屏幕宽度 px
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	public static int getVersionCode(Context context) {
		return AppInfo.getVersionCode(context);
	}

	/**
	 * True when this app's process is the foreground process.
	 */
	public static boolean isAppOnForeground() {
		Context context = BaseApplication.getAppContext();
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		List<ActivityManager.RunningAppProcessInfo> processes = manager
				.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		String packageName = context.getPackageName();
		for (ActivityManager.RunningAppProcessInfo info : processes) {
			// Only the process named exactly after the package counts, so the app's processes with
			// other names never make it foreground.
			if (packageName.equals(info.processName)
					&& info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}
}
