/*
 * Stops the update download from the progress dialog's negative button. A forced update then
 * finishes every activity, while an optional one sends -1 to the manager's handler unless the
 * activity is MainActivity.
 */
package com.dorlavo.appleinvest.tools;

import android.content.DialogInterface;

import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.talraro.library.tools.ActivityStack;

/**
 * 给进度条注册取消下载的事件监听
 */
class CancelDownloadClickListener implements DialogInterface.OnClickListener {

    final AppUpdateManager owner;

    CancelDownloadClickListener(AppUpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.stopService(owner.serviceIntent);
        // Dismisses the static dialog created by the latest startDownload.
        AppUpdateManager.progressDialog.dismiss();

        if (owner.forceUpdate) {
            ActivityStack.getInstance().finishAll();
        } else {
            if (!(owner.activity instanceof MainActivity)) {
                owner.handler
                        .sendEmptyMessage(-1);
            }
        }
    }
}
