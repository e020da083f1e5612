package com.talraro.library.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * @类名 AppInfo.java
 * @功能描述 获取版本信息处理类
 */
public class AppInfo {
	/** 包信息接口类 */
	private static volatile PackageInfo packageInfo = null;

	/**
	 * 功能描述 获取包相关信息处理
	 * 
	 * @param context
	 *            上下文环境 mAppContext
	 * @return PackageInfo Bean
	 */
	public static PackageInfo getPackageInfo(Context context) {
		// 双重锁定 防止多线程同步处理 提高效率
		if (packageInfo == null) {// 第一次<空>判断，防止不必要的同步
			// Double-checked locking. volatile makes a fully built PackageInfo visible to other
			// threads. The first context's package is cached for all later calls.
			synchronized (AppInfo.class) {// 同步代码块并且锁定
				if (packageInfo == null) {// 第二次<空>判断， 有可能另一个线程已经拿到锁了执行了初始化操作
					// 获取与应用程序的包管理器
					PackageManager packageManager = context
							.getPackageManager();
					try {
						// 通过一个包管理器检索相关应用程序包信息
						packageInfo = packageManager
								.getPackageInfo(context.getPackageName(), 0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Null when the lookup failed, and the next call then tries again. getVersionName and
		// getVersionCode dereference it directly.
		return packageInfo;
	}

	/**
	 * 功能描述 获取程序名称版本
	 * 
	 * @param context
	 *            上下文环境 mAppContext
	 * @return strName 程序名称版本
	 */
	public static String getVersionName(Context context) {
		String strName = getPackageInfo(context).versionName;
		return strName;
	}

	/**
	 * 功能描述 获取程序版本标识号
	 * 
	 * @param context
	 *            上下文环境 mAppContext
	 * @return iCode 程序版本标识号
	 */
	public static int getVersionCode(Context context) {
		int iCode = getPackageInfo(context).versionCode;
		return iCode;
	}

}
