/*
 * Prepends a text header to cached bytes and reads it back, either to strip it or to test whether
 * the data has expired. The header is a 13-digit millisecond timestamp, a dash, an expiry in
 * seconds and a space. addHeader builds the header. stripHeader and isExpired both rely on
 * hasHeader to recognise it by a dash at index 13 and a first space after index 14.
 */
package com.talraro.library.tools;

/**
 * 缓存头处理
 * <p>
 * 设置过期时间及有效期
 * 
 * 使用时间戳
 */
class CacheHeaderCodec {

	static boolean isExpired(byte[] header) {
		String[] value = parseHeader(header);// 转换成字符串
		if (value != null && value.length == 2) {
			String timestamp = value[0];
			while (timestamp.startsWith("0")) {
				timestamp = timestamp.substring(1, timestamp.length());
			}
			long overtime = Long.valueOf(timestamp);
			long duration = Long.valueOf(value[1]) * 1000;
			// 获取当前时间的时间戳 对比判断当前时间是否过期
			long tNow = System.currentTimeMillis();
			// The data is expired once now passes write time plus expiry, e.g. written at 1000 ms
			// with expiry 60 s gives 1000 + 60000, so it is expired after 61000 ms.
			if (tNow > overtime + duration) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 在数据前加上时间戳头
	 * <p>
	 * "1353121552570-432 " + data
	 * 
	 * @param expiration
	 *            秒
	 */
	static byte[] addHeader(int expiration, byte[] data) {
		byte[] header = buildTimestampHeader(expiration).getBytes();
		byte[] total = new byte[header.length + data.length];
		System.arraycopy(header, 0, total, 0, header.length);
		System.arraycopy(data, 0, total, header.length, data.length);
		return total;
	}

	/**
	 * Returns the bytes after the first space, or the input array itself when no header is
	 * recognised.
	 */
	static byte[] stripHeader(byte[] data) {
		return hasHeader(data) ?// 存在头 减去头文件
				copyRange(data, indexOfByte(data, ' ') + 1, data.length) : data;
	}

	/**
	 * The length above 15 leaves room for 13 digits, the dash, at least one expiry digit and the
	 * space.
	 */
	private static boolean hasHeader(byte[] data) {
		// 判断头文件 是否超出数组的长度
		return data != null && data.length > 15 && data[13] == '-'
				&& indexOfByte(data, ' ') > 14;
	}

	private static String[] parseHeader(byte[] data) {
		return hasHeader(data) ?// 转换成字符串
				new String[] { new String(copyRange(data, 0, 13)),
						new String(copyRange(data, 14, indexOfByte(data, ' '))) }
				: null;
	}

	private static int indexOfByte(byte[] data, char b) {
		for (int i = 0; i < data.length; i++) {
			if (data[i] == b) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Fills from original and leaves any part of copy beyond original's end as zero bytes.
	 */
	private static byte[] copyRange(byte[] original, int from, int to) {
		int newLength = to - from;
		if (newLength < 0) {
			throw new IllegalArgumentException(from + " > " + to);
		}
		byte[] copy = new byte[newLength];
		// 从数组original的下标from位置开始复制，放入copy数组的下标为0开始的位置，长度为newLength
		System.arraycopy(original, from, copy, 0,
				Math.min(original.length - from, newLength));
		return copy;
	}

	private static String buildTimestampHeader(int expiration) {
		// 时间戳补足13位，格式类似 "1353121552570-232 "，方便解析
		String timeStamp = System.currentTimeMillis() + "";
		// Padding to 13 digits keeps the dash at index 13, where hasHeader and parseHeader look
		// for it.
		while (timeStamp.length() < 13) {
			timeStamp = "0" + timeStamp;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(timeStamp).append('-').append(expiration).append(' ');
		return sb.toString();
	}
}
