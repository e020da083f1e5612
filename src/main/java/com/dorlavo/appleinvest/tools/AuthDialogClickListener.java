/*
 * Handles the prompt shown by goToRechargeWithMessage when the user lacks real-name auth or a
 * trade password. The positive button opens the auth screen if isauth is 0, otherwise the
 * trade-password screen, passing goOnAuth true and goToNext 3. Every button dismisses the dialog.
 */
package com.dorlavo.appleinvest.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.ui.activity.CertificationAuthActivity;
import com.dorlavo.appleinvest.ui.activity.TradePasswordSetActivity;
import com.talraro.library.tools.IntentUtil;

/**
 * 充值前未实名认证或未设置交易密码时提示框的点击事件
 */
final class AuthDialogClickListener implements DialogInterface.OnClickListener {

    final Context c;

    AuthDialogClickListener(Context c) {
        this.c = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                Bundle bundle = new Bundle();
                bundle.putBoolean("goOnAuth", true);
                bundle.putInt("goToNext", 3);
                // The flags are read at click time, not when the dialog was built.
                IntentUtil.openActivity(c, App.getUserInfo().getIsauth() == 0 ? CertificationAuthActivity.class : TradePasswordSetActivity.class, bundle);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
            default:
        }
        dialog.dismiss();
    }
}
