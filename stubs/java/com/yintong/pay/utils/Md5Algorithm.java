package com.yintong.pay.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the payment SDK's MD5 signer (com.yintong.pay.utils), which is not served to this
 * build; not the vendor's code. Written from this app's calls: sign(text, key) is the lower-case
 * hex MD5 (java.security) of text + "&key=" + key, or of text alone when no key is given.
 */
public class Md5Algorithm {

    private static final Md5Algorithm instance = new Md5Algorithm();

    public static Md5Algorithm getInstance() {
        return instance;
    }

    public String sign(String content, String key) {
        String text = (key == null || key.length() == 0) ? content : content + "&key=" + key;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
