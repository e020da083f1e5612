/*
 * Receives progress broadcasts from the update download and mirrors them into AppUpdateManager's
 * static progress dialog, which startDownload must have created first. When current reaches total
 * it closes the dialog and, unless the manager's activity is MainActivity, finishes every
 * activity.
 */
package com.dorlavo.appleinvest.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.FormatUtils;

/**
 * 下载进度广播接收者
 */
class DownloadProgressReceiver extends BroadcastReceiver {

    final AppUpdateManager owner;

    DownloadProgressReceiver(AppUpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Byte counts arrive as long extras and are narrowed to int for the dialog.
        int current = (int) intent.getLongExtra("current", -1);
        int total = (int) intent.getLongExtra("total", -1);
        AppUpdateManager.progressDialog.setMax(total);
        AppUpdateManager.progressDialog.setProgress(current);
        // The label shows megabytes using a 1,000,000 divisor; for example, 2,500,000 of
        // 10,000,000 bytes gives 2.5 and 10 before FormatUtils formats them.
        AppUpdateManager.progressDialog.setProgressNumberFormat(FormatUtils.getFormattedString(
                R.string.text_data_show_fmt,
                FormatUtils.formatDouble((double) current / 1000 / 1000),
                FormatUtils.formatDouble((double) total / 1000 / 1000)));
        if (current == total) {
            AppUpdateManager.progressDialog.dismiss();
            if (!(owner.activity instanceof MainActivity)) {
                ActivityStack.getInstance().finishAll();
            }
        }
    }
}
