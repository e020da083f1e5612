/*
 * Hashes the text with MessageDigest and writes the digest bytes as hex, two digits per byte, high
 * nibble first.
 */
package com.talraro.library.tools;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码加密
 * <p>
 * Written for the build from its callers: passwords (login, trade, gesture) leave the app as the
 * MD5 of their UTF-8 bytes, in 32 lower-case hex digits, e.g. "123456" gives
 * "e10adc3949ba59abbe56e057f20f883e".
 */
public class EncryptUtil {

	public static String encrypt(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// The mask after the shift drops sign bits: byte 0xF0 (-16) shifted gives -1,
				// masked gives 15, so "f", then "0". A byte 0x05 gives "05", so the result is
				// always 32 characters.
				sb.append(Character.forDigit((b >> 4) & 0xf, 16));
				sb.append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must support MD5 and UTF-8, so these two catches are not
			// expected to run.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
