/*
 * Encrypts a string with AES, using the key's UTF-8 bytes directly as the key, and returns the
 * ciphertext as single-line Base64.
 */
package com.talraro.library.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密
 * <p>
 * Written for the build from its caller (RequestUtil): AES/ECB/PKCS5Padding with the key's UTF-8
 * bytes (16, 24 or 32 of them), result in Base64 without line breaks. A null key throws, so the
 * caller's own fallback runs.
 */
public class AesUtils {

	public static String encrypt(String content, String key) throws Exception {
		if (key == null) {
			throw new IllegalArgumentException("no AES key");
		}
		SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, keySpec);
		// PKCS5 padding rounds up to whole 16-byte blocks: a 5-byte text gives 16 bytes (24 Base64
		// characters), and a 16-byte text gives 32.
		byte[] encrypted = cipher.doFinal(content.getBytes("UTF-8"));
		return Base64.encodeToString(encrypted, Base64.NO_WRAP);
	}
}
