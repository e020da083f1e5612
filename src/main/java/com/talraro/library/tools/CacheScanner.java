/*
 * Rebuilds a DiskCache's size and file counters from its directory on its own thread. Each file's
 * last-modified time is recorded as its last access, and the totals are stored only after every
 * file is summed.
 */
package com.talraro.library.tools;

import java.io.File;

class CacheScanner implements Runnable {
	final DiskCache cache;

	CacheScanner(DiskCache c) {
		this.cache = c;
	}

	@Override
	public void run() {
		File[] files = cache.cacheDir.listFiles();
		if (files != null) {
			int count = 0;
			int size = 0;
			for (File file : files) {
				int fileSize = (int) cache.sizeOf(file);
				size += fileSize;
				count += 1;
				cache.lastAccess.put(file, file.lastModified());
			}
			cache.totalSize.set(size);
			cache.fileCount.set(count);
		}
	}
}
