/*
 * Closes the error dialog after a demand join-in attempt. Unless the query response message is
 * exactly "交易密码错误", it also finishes the screen and posts a Flag event, so only that message keeps
 * the user on the screen.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.dorlavo.appleinvest.model.cache.Flag;

import de.greenrobot.event.EventBus;

class DemandJoinInPasswordErrorDialogListener implements DialogInterface.OnClickListener {

    final DemandJoinInActivity activity;

    DemandJoinInPasswordErrorDialogListener(DemandJoinInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!activity.queryResponse.getMsg().equals("交易密码错误")) {
            activity.finish();
            EventBus.getDefault().post(new Flag());
        }
    }
}
