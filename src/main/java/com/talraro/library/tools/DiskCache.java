package com.talraro.library.tools;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 磁盘缓存管理
 * 
 */
public class DiskCache {
	final CacheManager fileNamer;
	final Map<File, Long> lastAccess;

	protected File cacheDir;

	private final long maxSize;
	private final int maxCount;

	final AtomicLong totalSize;
	final AtomicInteger fileCount;

	/**
	 * Counts start at zero and a background scan fills them in. Until it finishes, registerFile
	 * sees an empty cache.
	 */
	DiskCache(CacheManager fileNamer, File cacheDir, long maxSize, int maxCount) {
		this.fileNamer = fileNamer;
		// Synchronized because the scanner thread writes to it while callers use it.
		this.lastAccess = Collections
				.synchronizedMap(new HashMap<File, Long>());
		this.cacheDir = cacheDir;
		this.maxSize = maxSize;
		this.maxCount = maxCount;
		this.totalSize = new AtomicLong();
		this.fileCount = new AtomicInteger();
		startScan();
	}

	private void startScan() {
		new Thread(new CacheScanner(this)).start();
	}

	private void registerFile(File newFile) {
		int newCount = fileCount.get();

		// Evicts the oldest files until one more fits under maxCount. For example, with maxCount 3
		// and 3 files, one file is removed first.
		while (++newCount > maxCount) {// 移除指定数量
			long removedSize = evictOldest();
			totalSize.addAndGet(-removedSize);
			newCount = fileCount.addAndGet(-1);
		}

		fileCount.addAndGet(1);

		long newSize = sizeOf(newFile);
		long totalSize = this.totalSize.get();
		// Then evicts until the new file's bytes fit under maxSize or no tracked file is left.
		while (totalSize + newSize > maxSize && !lastAccess.isEmpty()) {// 移除指定空间
			long removedSize = evictOldest();
			totalSize = this.totalSize.addAndGet(-removedSize);
		}

		this.totalSize.addAndGet(newSize);
		Long timeStamp = System.currentTimeMillis();
		newFile.setLastModified(timeStamp);
		lastAccess.put(newFile, timeStamp);
	}

	private File touchFile(String key) {
		File file = fileFor(key);
		Long timeStamp = System.currentTimeMillis();
		file.setLastModified(timeStamp);
		lastAccess.put(file, timeStamp);
		return file;
	}

	private File fileFor(String key) {
		// The file name is the decimal hashCode of the key, which can be negative, as in "-42".
		return new File(cacheDir, key.hashCode() + "");
	}

	/** The file a key is stored in, made by CacheManager.put before put(File). */
	File newFile(String key) {
		return fileFor(key);
	}

	/** Counts a file just written, evicting old files to stay in the limits. */
	void put(File file) {
		registerFile(file);
	}

	/** The file for a key, marked as just used. */
	File get(String key) {
		return touchFile(key);
	}

	final boolean removeFile(String key) {
		// Untracked and uncounted, so a later eviction neither picks the deleted file nor counts it.
		File file = fileFor(key);
		long size = sizeOf(file);
		lastAccess.remove(file);
		if (!file.delete()) {
			return false;
		}
		totalSize.addAndGet(-size);
		fileCount.addAndGet(-1);
		return true;
	}

	final void clear() {
		lastAccess.clear();
		totalSize.set(0);
		fileCount.set(0);

		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	/**
	 * 删除最久的文件
	 */
	private long evictOldest() {
		// When nothing is tracked, nothing is evicted and callers get 0 bytes freed.
		if (lastAccess.isEmpty()) {
			return 0;
		}

		Long oldestTime = null;
		File oldest = null;
		Set<Map.Entry<File, Long>> entries = lastAccess.entrySet();
		// Iterating a synchronizedMap view requires holding the map's own lock.
		synchronized (lastAccess) {
			for (Map.Entry<File, Long> e : entries) {
				if (oldest == null) {
					oldest = e.getKey();
					oldestTime = e.getValue();
				} else {
					Long evictCandidateTime = e.getValue();
					if (evictCandidateTime < oldestTime) {
						oldest = e.getKey();
						oldestTime = evictCandidateTime;
					}
				}
			}
		}

		long fileSize = sizeOf(oldest);
		// The entry is dropped only if the file was actually deleted.
		if (oldest.delete()) {
			lastAccess.remove(oldest);
		}

		return fileSize;
	}

	/**
	 * 获取文件的大小
	 */
	long sizeOf(File file) {
		return file.length();
	}
}
