/*
 * Handles the prompt shown by checkLoginAndAuth. The positive button opens the real-name auth
 * screen when isauth is 0, otherwise the trade-password screen, passing goOnAuth true and the
 * caller's goToNext. Any button dismisses the dialog.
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
 * 未实名认证或未设置交易密码时提示框的点击事件
 */
final class AuthNextClickListener implements DialogInterface.OnClickListener {

    /**
     * Forwarded unchanged to the opened screen; checkLogin supplies -1.
     */
    final int goToNext;
    final Context c;

    AuthNextClickListener(int goToNext, Context c) {
        this.goToNext = goToNext;
        this.c = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                Bundle bundle = new Bundle();
                bundle.putBoolean("goOnAuth", true);
                bundle.putInt("goToNext", goToNext);
                IntentUtil.openActivity(c,
                        App.getUserInfo().getIsauth() == 0 ? CertificationAuthActivity.class : TradePasswordSetActivity.class, bundle);
                break;
        }
        dialog.dismiss();
    }
}
