/*
 * Acts on a finished update download. FileDownloadResponse posts message 0 on success and 1 on
 * failure, and this handler responds using state held in the UpdateDownloadService that created
 * it. On success it opens the downloaded APK with the package installer. Every branch stops the
 * service and kills the app process, so nothing in this process should rely on running after
 * handleMessage.
 */
package com.dorlavo.appleinvest.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Process;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.tools.NotificationHelper;
import com.talraro.library.http.HttpManager;
import com.talraro.library.tools.ActivityStack;

class DownloadHandler extends Handler {

    final UpdateDownloadService service;

    DownloadHandler(UpdateDownloadService updateDownloadService) {
        this.service = updateDownloadService;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // downloadFile is set by startDownload before any request starts, and message 0 is
                // sent only after a successful download.
                Uri uri = Uri.fromFile(service.downloadFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
                // Only background downloads get a completion notification, with the install intent
                // as its tap action and 100 as the percent.
                if(service.backgroundDownload) NotificationHelper.showDownloadNotification(1, intent, 100);
                App.initialized = false;
                service.backgroundDownload = false;
                // All tracked activities are finished before stopSelf and killProcess end the
                // service and then the whole process.
                ActivityStack.getInstance().finishAll();
                service.stopSelf();
                Process.killProcess(Process.myPid());
                break;
            case 1:
                HttpManager.getInstance(App.getAppContext()).enableLogging();
                // A failed background download gets a failure notification, which has no intent
                // and so opens the fallback activity.
                if(service.backgroundDownload) NotificationHelper.showDownloadNotification(2, null, 100);
                App.initialized = false;
                service.backgroundDownload = false;
                service.stopSelf();
                Process.killProcess(Process.myPid());
                break;
            // Any other what code skips the notifications and flag resets but still ends the
            // service and the process.
            default:
                service.stopSelf();
                Process.killProcess(Process.myPid());
                break;
        }
        super.handleMessage(msg);
    }

}
