/*
 * Tells whether the calling process is the app's main one. It finds its own pid among the running
 * app processes and compares that process's name with the package name.
 */
package com.talraro.library.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * 进程相关
 */
public class ProcessUtil {

	/**
	 * The main process is the one named after the package.
	 */
	public static boolean isMainProcess(Context context) {
		return context.getPackageName().equals(getProcessName(context));
	}

	private static String getProcessName(Context context) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		if (manager == null) {
			return null;
		}
		List<ActivityManager.RunningAppProcessInfo> processes = manager
				.getRunningAppProcesses();
		if (processes != null) {
			int pid = Process.myPid();
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (info.pid == pid) {
					return info.processName;
				}
			}
		}
		// A missing manager, a missing process list or no matching pid all give null, and
		// isMainProcess then answers false.
		return null;
	}
}
