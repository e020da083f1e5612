/*
 * Handles the update-now button: it calls startDownload with the APK URL, marks an optional update
 * as seen in not_tip_update, then dismisses the prompt.
 */
package com.dorlavo.appleinvest.tools;

import android.app.Dialog;
import android.view.View;

import com.talraro.library.tools.PreferenceUtil;

/**
 * 立即更新apk的点击事件
 */
class UpdateNowClickListener implements View.OnClickListener {

    final Dialog dialog;

    final AppUpdateManager owner;

    final String url;

    UpdateNowClickListener(AppUpdateManager owner, String url, Dialog dialog) {
        this.owner = owner;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // The progress dialog and service start while the prompt is still open; the prompt is
        // dismissed afterwards.
        owner.startDownload(url);

        if (!owner.forceUpdate) {
            PreferenceUtil
                    .put("not_tip_update", true);
        }
        dialog.dismiss();

    }

}
