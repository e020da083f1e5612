/*
 * Closes the error dialog after an investment join-in attempt. Unless queryInvestResponse's
 * message is exactly "交易密码错误", it also finishes the screen and posts a Flag event, so only that
 * message keeps the user on the screen.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.dorlavo.appleinvest.model.cache.Flag;

import de.greenrobot.event.EventBus;

class InvestProjectJoinInPasswordErrorDialogListener implements DialogInterface.OnClickListener {

    final InvestProjectJoinInActivity activity;

    InvestProjectJoinInPasswordErrorDialogListener(InvestProjectJoinInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!activity.queryInvestResponse.getMsg().equals("交易密码错误")) {
            activity.finish();
            EventBus.getDefault().post(new Flag());
        }
    }
}
