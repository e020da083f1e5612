/*
 * Handles the ignore button of the update prompt. A forced update finishes every activity. An
 * optional one sends -1 to the handler outside MainActivity and sets not_tip_update, then the
 * prompt is dismissed.
 */
package com.dorlavo.appleinvest.tools;

import android.app.Dialog;
import android.view.View;

import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.PreferenceUtil;

/**
 * “忽略此次”按钮的点击事件
 */
class UpdateLaterClickListener implements View.OnClickListener {

    final AppUpdateManager owner;

    final Dialog dialog;

    UpdateLaterClickListener(AppUpdateManager owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // 强制更新时忽略即退出全部Activity
        if (owner.forceUpdate) {
            ActivityStack.getInstance().finishAll();
        } else {
            if (!(owner.activity instanceof MainActivity)) {
                owner.handler
                        .sendEmptyMessage(-1);
            }
        }

        // 版本警告忽略
        if (!owner.forceUpdate) {
            // Forced updates never set this flag, so they are not marked as seen.
            PreferenceUtil
                    .put("not_tip_update", true);
        }
        dialog.dismiss();
    }
}
