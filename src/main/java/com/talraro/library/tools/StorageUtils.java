/*
 * Resolves app directories under the cache area, measures and empties the app's cache, and maps
 * image uris to files. getStorageDir is the one place that picks the base directory, so
 * getAppRootDir, getACachePath and clearCache all follow the same external-or-internal choice.
 */
package com.talraro.library.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.Formatter;

import com.talraro.library.base.BaseApplication;

import java.io.File;

/**
 * 存储目录与缓存
 * <p>
 * Written for the build from its callers. Directories sit in the external cache dir when there is
 * one, else in the internal cache dir: "dorlavo" is the app root (image cache, downloads), other
 * names (e.g. "dorlavo_user") are their own dirs beside it.
 */
public class StorageUtils {
	private static final String ROOT_DIR = "dorlavo";

	/**
	 * The named dir, made if missing.
	 */
	public static File getStorageDir(String name) {
		Context context = BaseApplication.getAppContext();
		File base = context.getExternalCacheDir();
		// getExternalCacheDir returns null when shared storage is not available, and the internal
		// cache dir is used instead.
		if (base == null) {
			base = context.getCacheDir();
		}
		File dir = new File(base, name);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static File getAppRootDir() {
		return getStorageDir(ROOT_DIR);
	}

	/**
	 * Size of what clearCache removes (the app cache and the app root dir), as text such as
	 * "1.21 MB".
	 */
	public static String getACachePath() {
		// Both sizes are summed before formatting. For example, 3,000 bytes in the root dir and
		// 5,000 in the app cache are shown as one figure for 8,000 bytes.
		long size = sizeOf(getAppRootDir());
		File appCacheDir = CacheManager.getCacheDir(BaseApplication.getAppContext());
		size += sizeOf(appCacheDir);
		return Formatter.formatFileSize(BaseApplication.getAppContext(), size);
	}

	/**
	 * Empties the app cache (BaseApplication.appCache) and the app root dir. The user cache is
	 * kept.
	 */
	public static void clearCache() {
		if (BaseApplication.appCache != null) {
			BaseApplication.appCache.clear();
		}
		// Only the root dir's contents are removed; the dir itself stays, so later callers find it
		// in place.
		deleteContents(getAppRootDir());
	}

	/**
	 * The file behind a file:// or content:// uri.
	 */
	public static File getFileFromUri(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			String path = null;
			// Only the first row's DATA value is read. A null cursor, an empty result or a null
			// value all end in a null return.
			Cursor cursor = context.getContentResolver().query(uri,
					new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					path = cursor.getString(0);
				}
				cursor.close();
			}
			return path == null ? null : new File(path);
		}
		// Any other scheme, file included, is read as a plain path.
		return new File(uri.getPath());
	}

	private static long sizeOf(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		// Files add their length, and directories add the sum of their children; a directory whose
		// listFiles returns null counts as 0.
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				size += sizeOf(f);
			}
		}
		return size;
	}

	private static void deleteContents(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				// Children are removed first because File.delete only removes an empty directory.
				deleteContents(f);
			}
			f.delete();
		}
	}
}
