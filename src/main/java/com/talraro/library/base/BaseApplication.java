package com.talraro.library.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.talraro.library.R;
import com.talraro.library.customview.display.ImageDisplayer;
import com.talraro.library.tools.CacheManager;
import com.talraro.library.tools.StorageUtils;
import com.talraro.library.tools.SystemUtil;

public abstract class BaseApplication extends Application {
	private static Context appContext;
	public static DisplayImageOptions displayOptions;
	public static CacheManager appCache;//应用缓存
	public static CacheManager userCache;//用户缓存
	public static int versionCode = 0;
	public static int counter = 0;
	public static long backgroundTime = 0l;

	@Override
	public void onCreate() {
		super.onCreate();

		com.umeng.analytics.c.a(false);
		com.umeng.analytics.a.a(true);

		appContext = this.getApplicationContext();

		initImageLoader(appContext);
		versionCode = SystemUtil.getVersionCode(appContext);
		appCache = CacheManager.get(getAppContext());
		userCache = CacheManager.get(StorageUtils.getStorageDir("dorlavo_user"));

		initialize();
	}
	
	public void initImageLoader(Context context) {
		displayOptions = new DisplayImageOptions.Builder()
		.a(R.drawable.no_image)
		.b(R.drawable.ic_empty) 
		.c(R.drawable.no_image) 
		.b(true) 
		.a(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.displayer(new ImageDisplayer(300))
		.bitmapConfig(Bitmap.Config.RGB_565)
		.a();
		
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.b(3)
		.a()
		.a(new com.nostra13.universalimageloader.a.a.a.b(StorageUtils.getAppRootDir()))
		.a(new com.nostra13.universalimageloader.a.a.b.c())
		.tasksProcessingOrder(QueueProcessingType.LIFO).defaultDisplayImageOptions(displayOptions)
		.a(3)
		.a(new com.nostra13.universalimageloader.a.b.a.c())
		.b();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 获取application的context
	 */
	public static Context getAppContext() {
		return appContext;
	}

	/** 应用初始化 */
	protected abstract void initialize();
}
