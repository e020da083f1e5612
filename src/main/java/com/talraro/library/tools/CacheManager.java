/*
 * Serializes each object to bytes, writes them to the file DiskCache.newFile gives for the key,
 * and registers the file with DiskCache. get reads the whole file back, lets CacheHeaderCodec
 * decide expiry and strip its header, then deserializes the rest. Instances are cached per
 * absolute dir path, so every caller of one dir shares one DiskCache and its size accounting.
 */
package com.talraro.library.tools;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 缓存管理
 * <p>
 * Written for the build from its callers: a key/object cache on disk. Each object is written with
 * Java serialization to its own file in the cache dir; DiskCache names the files and keeps the
 * dir under its size and count limits. One instance per dir.
 */
public class CacheManager {
	/**
	 * 50 MB, i.e. 52,428,800 bytes; the count limit is effectively none.
	 */
	private static final long MAX_SIZE = 50 * 1024 * 1024;
	private static final int MAX_COUNT = Integer.MAX_VALUE;

	/**
	 * Keyed by absolute path, so two File objects naming the same dir get the same instance;
	 * access is guarded by the synchronized get.
	 */
	private static final Map<String, CacheManager> instances = new HashMap<String, CacheManager>();

	private final DiskCache diskCache;

	private CacheManager(File cacheDir) {
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		diskCache = new DiskCache(this, cacheDir, MAX_SIZE, MAX_COUNT);
	}

	/**
	 * The app cache, in the "ACache" dir of the internal cache dir.
	 */
	public static CacheManager get(Context context) {
		return get(getCacheDir(context));
	}

	public static synchronized CacheManager get(File cacheDir) {
		String key = cacheDir.getAbsolutePath();
		CacheManager manager = instances.get(key);
		if (manager == null) {
			manager = new CacheManager(cacheDir);
			instances.put(key, manager);
		}
		return manager;
	}

	static File getCacheDir(Context context) {
		return new File(context.getCacheDir(), "ACache");
	}

	/**
	 * Stores the object; one that cannot be serialized is not stored.
	 */
	public void put(String key, Object value) {
		// A null value removes the key rather than storing anything.
		if (value == null) {
			remove(key);
			return;
		}
		byte[] data;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(value);
			out.close();
			data = bytes.toByteArray();
		} catch (IOException e) {
			// Serialization errors such as NotSerializableException land here before anything is
			// removed, so the old entry is kept.
			TraceLog.logError("CacheManager.put " + key + ": " + e);
			return;
		}
		// The earlier value's bytes stop counting before the file is written over.
		remove(key);
		File file = diskCache.newFile(key);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			out.write(data);
		} catch (IOException e) {
			TraceLog.logError("CacheManager.put " + key + ": " + e);
			// On a write failure the old entry is already gone and the new file is never
			// registered with DiskCache.
			return;
		} finally {
			closeQuietly(out);
		}
		// Registered only after the stream is closed, so the file has its final size when it is
		// counted.
		diskCache.put(file);
	}

	/**
	 * The stored object, or null when there is none or it has expired.
	 */
	public Object get(String key) {
		// Checked first, so a missing key returns null without going through diskCache.get.
		if (!diskCache.newFile(key).exists()) {
			return null;
		}
		File file = diskCache.get(key);
		byte[] data;
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			// The length is cast to int, and the loop reads until the array is full, because a
			// single read may return fewer bytes.
			data = new byte[(int) file.length()];
			int read = 0;
			while (read < data.length) {
				int n = in.read(data, read, data.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
		} catch (IOException e) {
			// A read failure returns null but leaves the file in place.
			return null;
		} finally {
			closeQuietly(in);
		}
		// Expired entries are deleted when they are read.
		if (CacheHeaderCodec.isExpired(data)) {
			remove(key);
			return null;
		}
		data = CacheHeaderCodec.stripHeader(data);
		try {
			ObjectInputStream objectIn = new ObjectInputStream(
					new ByteArrayInputStream(data));
			try {
				return objectIn.readObject();
			} finally {
				objectIn.close();
			}
		} catch (Exception e) {
			TraceLog.logError("CacheManager.get " + key + ": " + e);
			return null;
		}
	}

	public boolean remove(String key) {
		return diskCache.removeFile(key);
	}

	public void clear() {
		diskCache.clear();
	}

	private static void closeQuietly(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}
}
