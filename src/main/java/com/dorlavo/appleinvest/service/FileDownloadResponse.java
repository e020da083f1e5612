/*
 * Saves the update APK to a file and reports back to UpdateDownloadService. Success and failure
 * become messages 0 and 1 on the service's handler. Progress goes either to a notification or to a
 * broadcast, depending on the service's backgroundDownload flag. Reports are throttled to steps of
 * about 100 KB through lastProgress, which is reset when a response starts.
 */
package com.dorlavo.appleinvest.service;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.tools.NotificationHelper;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.TraceLog;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpResponse;

import java.io.File;

import org.json.JSONException;

public class FileDownloadResponse extends FileAsyncHttpResponseHandler {

    final UpdateDownloadService service;

    /**
     * Bytes written at the last report; no new report is made until more than progressStepBytes
     * have arrived since then.
     */
    long lastProgress = 0;

    /**
     * 1024 * 100 = 102400 bytes per reported step.
     */
    int progressStepBytes = 1024 * 100;

    public FileDownloadResponse(UpdateDownloadService updateDownloadService, File downloadFile) {
        super(downloadFile);
        this.service = updateDownloadService;
    }

    @Override
    public void onPreProcessResponse(ResponseHandlerInterface request, HttpResponse response) {
        super.onPreProcessResponse(request, response);
        lastProgress = 0;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        TraceLog.logError("file-success====" + file.getAbsolutePath());
        service.handler.sendEmptyMessage(0);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        TraceLog.logError("onFailure==下载失败--" + throwable.getMessage());
        // Only JSON errors show a toast; every failure still sends message 1.
        if (throwable instanceof JSONException) {
            ToastUtil.showToast(R.string.data_error);
        }
        service.handler.sendEmptyMessage(1);
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
        // The first report fires once more than 102400 bytes are written, and a report always
        // fires when bytesWritten equals totalSize, so 100% is sent even if the last step is
        // short.
        if (bytesWritten - lastProgress > progressStepBytes || bytesWritten == totalSize) {
            lastProgress = bytesWritten;
            // Example: 512000 of 1024000 bytes gives 0.5 and progress 50; the int cast truncates,
            // so 999 of 1000 shows 99.
            double dprogress = (bytesWritten * 1.0) / totalSize;
            int progress = (int) (dprogress * 100);
            if (service.backgroundDownload) {
                NotificationHelper.showDownloadNotification(3, null, progress);
            } else {
                // The broadcast carries raw byte counts under current and total, not the computed
                // percent.
                service.progressIntent.putExtra("current", bytesWritten);
                service.progressIntent.putExtra("total", totalSize);
                service.sendBroadcast(service.progressIntent);
            }
        }
    }

}
