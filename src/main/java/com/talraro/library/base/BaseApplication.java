/*
 * Application base that configures analytics, the global image loader and two caches on start,
 * records the version code, and then calls the subclass's initialize. State is kept in static
 * fields read across the app. This includes backgroundTime, which BaseActivity writes on stop and
 * reads on resume.
 */
package com.talraro.library.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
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
import com.umeng.analytics.MobclickAgent;

public abstract class BaseApplication extends Application {
	private static Context appContext;
	public static DisplayImageOptions displayOptions;
	public static CacheManager appCache;//应用缓存
	public static CacheManager userCache;//用户缓存
	public static int versionCode = 0;
	public static int tabIndex = 0;
	/**
	 * A value of 0 means no background time is pending; BaseActivity resets it to 0 on every
	 * resume.
	 */
	public static long backgroundTime = 0l;

	@Override
	public void onCreate() {
		super.onCreate();

		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.enableEncrypt(true);

		// Set first so that getAppContext returns a value for the image loader and cache setup
		// below.
		appContext = this.getApplicationContext();

		initImageLoader(appContext);
		versionCode = SystemUtil.getVersionCode(appContext);
		appCache = CacheManager.get(getAppContext());
		userCache = CacheManager.get(StorageUtils.getStorageDir("dorlavo_user"));

		// Called last, so subclasses see all static fields already filled.
		initialize();
	}
	
	public void initImageLoader(Context context) {
		// Built before the loader configuration because it becomes the loader's default display
		// options.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.no_image)
		.showImageForEmptyUri(R.drawable.ic_empty) 
		.showImageOnFail(R.drawable.no_image) 
		.cacheOnDisk(true) 
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.displayer(new ImageDisplayer(300))
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		
		// LIFO loads the most recently requested image first, and
		// denyCacheImageMultipleSizesInMemory keeps one decoded size per URI in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.threadPriority(3)
		.denyCacheImageMultipleSizesInMemory()
		.diskCache(new UnlimitedDiskCache(StorageUtils.getAppRootDir()))
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.tasksProcessingOrder(QueueProcessingType.LIFO).defaultDisplayImageOptions(displayOptions)
		.threadPoolSize(3)
		.memoryCache(new WeakMemoryCache())
		.build();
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
