/*
 * Produces an RSA signature over a string with SHA-1 as the digest, after decoding the PKCS#8
 * private key from Base64, and returns the signature as single-line Base64.
 */
package com.talraro.library.crypto;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA 签名
 * <p>
 * Written for the build from its caller (RequestUtil): SHA1withRSA over the content's UTF-8
 * bytes, with a PKCS#8 private key given in Base64; the signature is returned in Base64 without
 * line breaks. A null key throws, so the caller sends no sign.
 */
public class SignUtils {

	public static String sign(String content, String privateKey) throws Exception {
		if (privateKey == null) {
			throw new IllegalArgumentException("no private key");
		}
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(
				privateKey, Base64.DEFAULT));
		// Key bytes that are not a valid PKCS#8 RSA key throw here, before any signing.
		PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(key);
		signature.update(content.getBytes("UTF-8"));
		// The signature is as long as the key's modulus: a 2048-bit key gives 256 bytes, which is
		// 344 Base64 characters.
		return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
	}
}
