/*
 * Adapts async-http JSON callbacks to a Handler. A JSON success goes to
 * JsonResultUtils.handleResult with successWhat. Both failure callbacks toast a network message
 * for known causes and then send message 911. If a ProgressDialog is given, transfer progress is
 * shown on it as a whole-number percent.
 */
package com.dorlavo.appleinvest.tools;

import android.accounts.NetworkErrorException;
import android.app.ProgressDialog;
import android.os.Handler;

import com.dorlavo.appleinvest.R;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.TraceLog;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.conn.ConnectTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于JsonHttpResponseHandler的扩展类
 */
class ProgressJsonResponseHandler extends JsonHttpResponseHandler {

    Handler handler;

    /**
     * The what code passed to JsonResultUtils on success; callers choose it, while failures always
     * use 911.
     */
    int successWhat;

    /**
     * Optional; when null, progress updates are skipped.
     */
    ProgressDialog progressDialog;

    ProgressJsonResponseHandler(final Handler handler, final int successWhat) {
        this(handler, successWhat, null);
    }

    ProgressJsonResponseHandler(final Handler handler, final int successWhat, ProgressDialog progressDialog) {
        this.handler = handler;
        this.successWhat = successWhat;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
        // Percent of totalSize; for example, 512 of 2048 bytes gives 25. With totalSize 0, the
        // double division makes the cast yield 0 for 0 bytes and Integer.MAX_VALUE otherwise.
        int rate = (int) (bytesWritten * 1.0 / totalSize * 100);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setProgress(rate);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        TraceLog.logError("onSuccess==" + response.toString());
        JsonResultUtils.handleResult(response, handler, successWhat);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        TraceLog.logError("onFailure=responseString=" + responseString);

        // An empty body gets the peak-time toast, and a non-empty body that failed JSON parsing
        // gets the exception toast. Other failures get no toast.
        if (!ValueChecks.isNotEmpty(responseString)) {
            ToastUtil.showToast(R.string.network_peak_time);

        } else if (throwable instanceof JSONException) {
            ToastUtil.showToast(R.string.network_exception);
        }

        // Sent for every failure, with or without a toast, so the handler always hears about it.
        handler.sendEmptyMessage(911);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

        TraceLog.logError("onFailure=throwable="
                + throwable.getMessage());

        if (throwable instanceof NetworkErrorException) {
            ToastUtil.showToast(R.string.network_no_access);

        } else if (throwable instanceof ConnectTimeoutException) {
            ToastUtil.showToast(R.string.network_not_stable);

        }
        handler.sendEmptyMessage(911);
    }
}
