/*
 * Shows one shared, centred Toast. A new message replaces the text of the existing toast instead
 * of stacking another. A handler posts ToastCancelTask after the given time, first removing any
 * earlier pending cancel so each message gets its full time.
 */
package com.talraro.library.tools;

import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import com.talraro.library.base.BaseApplication;

/**
 * Toast 相关
 * 
 */
public class ToastUtil {

	public static Toast toast;

	/**
	 * Created when the class loads, so it is bound to the looper of the thread that first uses
	 * ToastUtil.
	 */
	public static Handler handler = new Handler();
	public static Runnable dismissTask = new ToastCancelTask();
	
	/**
	 * 默认显示5秒
	 */
	public static void showToast(String text) {
		if (ValueChecks.isNotEmpty(text)) {
			showToast(text, 5000);
		}
	}

	public static void showToast(int resId) {
		if (ValueChecks.isNotEmpty(Integer.valueOf(resId))) {
			showToast(resId, 5000);
		}
	}

	public static void showToast(String message, int time) {
		handler.removeCallbacks(dismissTask);
		if (toast != null) {
			toast.setText(message);
		} else {
			toast = Toast.makeText(BaseApplication.getAppContext(), message,
					time);
			toast.setGravity(Gravity.CENTER, 0, 0);
		}
		handler.postDelayed(dismissTask, time);
		toast.show();
	}

	public static void showToast(int resId, int time) {
		showToast(BaseApplication.getAppContext().getResources()
				.getString(resId), time);
	}

	/**
	 * Shown for 2 seconds.
	 */
	public static void showToastShort(String text) {
		if (ValueChecks.isNotEmpty(text)) {
			showToast(text, 2000);
		}
	}
}
