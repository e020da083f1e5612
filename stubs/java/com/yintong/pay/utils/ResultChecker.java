package com.yintong.pay.utils;

import org.json.JSONObject;

/**
 * Stand-in for the payment SDK's result checker (com.yintong.pay.utils), which is not served to
 * this build; not the vendor's code. Written from this app's calls: checkSign() says whether a
 * payment result is intact, i.e. its "sign" is the MD5 (Md5Algorithm, no key) of the sorted text
 * of its other fields, as MobileSecurePayer signs its results. 2 means the sign matches.
 */
public class ResultChecker {

    /** The result is not a JSON object or carries no sign. */
    public static final int RESULT_INVALID = 0;
    /** The sign does not match the result. */
    public static final int RESULT_SIGN_FAILED = 1;
    /** The sign matches the result. */
    public static final int RESULT_SIGN_OK = 2;

    private final String content;

    public ResultChecker(String content) {
        this.content = content;
    }

    public int checkSign() {
        JSONObject json = BaseHelper.string2JSON(content);
        String sign = json.optString("sign", "");
        if (sign.length() == 0 || !"MD5".equalsIgnoreCase(json.optString("sign_type"))) {
            return RESULT_INVALID;
        }
        String expected = Md5Algorithm.getInstance().sign(BaseHelper.sortParam(json), null);
        return expected.equalsIgnoreCase(sign) ? RESULT_SIGN_OK : RESULT_SIGN_FAILED;
    }
}
