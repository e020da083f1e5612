/*
 * Downloads an app update APK and passes the result to DownloadHandler for install. onStartCommand
 * reads the backgroundDownload flag and, for a foreground start, downloads the url extra.
 * startDownload takes the file name from the URL, removes any old copy in the app root directory
 * and starts an HTTP GET handled by FileDownloadResponse. downloadFile, backgroundDownload,
 * progressIntent and handler are package-private so that the response and the handler can read and
 * change them.
 */
package com.dorlavo.appleinvest.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.MConstant;
import com.talraro.library.http.HttpManager;
import com.talraro.library.tools.StorageUtils;
import com.talraro.library.tools.ValueChecks;

import java.io.File;

public class UpdateDownloadService extends Service {
    /**
     * Stays null until startDownload picks a target; DownloadHandler reads it after a successful
     * download.
     */
    File downloadFile = null;

    private String fileName = "";
    private String downloadUrl = "";

    boolean backgroundDownload = false;

    /**
     * One intent reused for every progress broadcast; FileDownloadResponse overwrites its current
     * and total extras each time.
     */
    Intent progressIntent = new Intent(MConstant.progressAction);
    Handler handler = new DownloadHandler(this);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ValueChecks.isNotEmpty(intent)) {
            backgroundDownload = intent.getBooleanExtra("backgroundDownload", false);
            // When backgroundDownload is true, only the flag is recorded: the url extra is ignored
            // and no download starts here.
            if (!backgroundDownload) {
                String url = intent.getStringExtra("url");
                startDownload(url);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void startDownload(String url) {
        // Set before the URL is checked, so it stays true even when no file name comes out;
        // onDestroy and DownloadHandler clear it.
        App.initialized = true;
        // 得到文件名
        downloadUrl = url;
        if (ValueChecks.allNotEmpty(downloadUrl)) {
            // Example: a URL ending in /app.apk gives app.apk, while a URL ending in a slash gives
            // an empty name and nothing is downloaded.
            fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());
            if (ValueChecks.allNotEmpty(fileName)) {
                // 如果目标文件已经存在，则删除。产生覆盖旧文件的效果
                File file = StorageUtils.getAppRootDir();
                downloadFile = new File(file, fileName);
                if (downloadFile.exists()) {
                    downloadFile.delete();
                }
                downloadFile = new File(file, fileName);
                // 调取下载
                try {
                    downloadTo(downloadUrl, downloadFile);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A failure to start the request is reported like a failed download, through
                    // message 1.
                    handler.sendEmptyMessage(1);
                }
            }
        }
    }

    //下载
    public void downloadTo(String url, File downloadFile) {
        HttpManager.getInstance(App.getAppContext()).get(url, new FileDownloadResponse(this, downloadFile));
    }

    @Override
    public void onDestroy() {
        // Resets the same flags DownloadHandler clears, covering a stop that does not go through
        // the handler.
        HttpManager.getInstance(App.getAppContext()).enableLogging();
        backgroundDownload = false;
        App.initialized = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns a new DownloadBinder.
        return new DownloadBinder(this);
    }

}
