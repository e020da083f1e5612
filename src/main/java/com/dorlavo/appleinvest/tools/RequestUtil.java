/*
 * Sends the app's API requests through HttpManager and delivers results to a Handler through
 * ProgressJsonResponseHandler. POSTs and uploads share one scheme: map parameters gain phonetype
 * and apiversion, and the parameters are serialised to JSON, sent AES-encrypted as P and signed as
 * sign with keys from the native library. GET requests carry only the URL. buildUrl puts the API
 * base in front of every resource.
 */
package com.dorlavo.appleinvest.tools;

import android.app.ProgressDialog;
import android.os.Handler;

import com.dorlavo.appleinvest.App;
import com.loopj.android.http.RequestParams;
import com.talraro.library.crypto.AesUtils;
import com.talraro.library.crypto.SignUtils;
import com.talraro.library.http.HttpManager;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.TraceLog;
import com.talraro.library.tools.ValueChecks;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

public class RequestUtil {

    static {
        // Static initialisers run in textual order, so the native library is loaded before the key
        // fields below call its native getters.
        System.loadLibrary("dorlavo");
    }

    /**
     * Read once at class load and kept for the life of the process.
     */
    private static final String PRIVATE_KEY = getPrivateKey();

    private static final String AES_KEY = getAesKey();

    public static native String getPrivateKey();

    public static native String getAesKey();

    public static void sendGet(String url, Handler handler, int successWhat) {
        // GET requests are neither encrypted nor signed and get no phonetype or apiversion.
        HttpManager.getInstance(App.getAppContext()).get(RequestUtil.buildUrl(url), new ProgressJsonResponseHandler(handler, successWhat));
    }

    public static <T> void sendPost(String url, T params, Handler handler, int successWhat) {
        RequestParams requestParams = new RequestParams();
        // Stays {} when ValueChecks rejects params.
        String paramsStr = "{}";
        // Only HashMap parameters get the extra fields, and the caller's own map is changed.
        if (params instanceof HashMap) {
            ((HashMap<String, Object>) params).put("phonetype", 1);
            ((HashMap<String, Object>) params).put("apiversion", "v2");
        }
        if (ValueChecks.isNotEmpty(params)) {
            paramsStr = JsonResultUtils.getGson().toJson(params);
        }

        try {
            // If encryption throws, P carries the plain JSON instead and the request is still
            // sent.
            requestParams.add("P", AesUtils.encrypt(paramsStr, AES_KEY));
        } catch (Exception e) {
            requestParams.add("P", paramsStr);
            TraceLog.logError("加密错误：" + e.getMessage());
        }

        // The signature covers the plain JSON, not the encrypted payload
        try {
            // If signing throws, the request goes out without a sign field.
            requestParams.add("sign", SignUtils.sign(paramsStr, PRIVATE_KEY));
        } catch (Exception e) {
            TraceLog.logError("签名错误：" + e.getMessage());
        }
        HttpManager.getInstance(App.getAppContext()).post(RequestUtil.buildUrl(url), requestParams, new ProgressJsonResponseHandler(handler, successWhat));
    }

    public static <T> void upload(File file, T params, ProgressDialog progressDialog, Handler handler, int successWhat) {
        if (ValueChecks.isNotEmpty(file) && file.exists()) {
            RequestParams requestParams = new RequestParams();
            String paramsStr = "{}";
            if (params instanceof HashMap) {
                ((HashMap<String, Object>) params).put("phonetype", 1);
                ((HashMap<String, Object>) params).put("apiversion", "v2");
            }
            if (ValueChecks.isNotEmpty(params)) {
                paramsStr = JsonResultUtils.getGson().toJson(params);
            }

            try {
                requestParams.add("P", AesUtils.encrypt(paramsStr, AES_KEY));
            } catch (Exception e) {
                requestParams.add("P", paramsStr);
                TraceLog.logError("加密错误：" + e.getMessage());
            }

            try {
                requestParams.add("sign", SignUtils.sign(paramsStr, PRIVATE_KEY));
            } catch (Exception e) {
                TraceLog.logError("签名错误：" + e.getMessage());
            }

            try {
                // A FileNotFoundException here is only printed, and the request is still posted.
                requestParams.put("file", file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Uploads always go to the fileupload resource, and the progress dialog is handed to
            // the response handler.
            HttpManager.getInstance(App.getAppContext()).post(RequestUtil.buildUrl("fileupload"), requestParams, new ProgressJsonResponseHandler(handler, successWhat, progressDialog));
        } else {
            ToastUtil.showToast("文件不存在");
            // progressDialog must not be null in this branch, since it is dismissed here when the
            // file is missing.
            progressDialog.dismiss();
        }
    }

    /**
     * resource is appended as given, so a base set through the property needs its own trailing
     * slash.
     */
    public static String buildUrl(String resource) {
        // System property "appleinvest.api.base" points the app at another server (e.g. a stand-in
        // on this machine); without it the app's own URL is used.
        return System.getProperty("appleinvest.api.base", "http://api.service.example/v4.2/") + resource;
    }
}
