/*
 * Switches a running update download to background mode from the progress dialog's positive
 * button, which startDownload adds only for optional updates.
 */
package com.dorlavo.appleinvest.tools;

import android.content.DialogInterface;

import com.dorlavo.appleinvest.ui.activity.MainActivity;

/**
 * “后台下载”按钮的点击事件
 */
class BackgroundDownloadClickListener implements DialogInterface.OnClickListener {

    final AppUpdateManager owner;

    BackgroundDownloadClickListener(AppUpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Starting the service again with the same intent delivers the changed extra to the
        // running service.
        owner.serviceIntent.putExtra("backgroundDownload", true);
        owner.activity.startService(owner.serviceIntent);
        if (!(owner.activity instanceof MainActivity)) {
            owner.handler
                    .sendEmptyMessage(-1);
        }
    }
}
