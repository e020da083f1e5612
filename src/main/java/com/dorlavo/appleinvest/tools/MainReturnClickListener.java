/*
 * Closes the login-invalid prompt from showErrorDialog. The positive button opens LoginActivity;
 * then any button selects tab 0, returns the activity stack to MainActivity and dismisses the
 * dialog.
 */
package com.dorlavo.appleinvest.tools;

import android.content.Context;
import android.content.DialogInterface;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.talraro.library.customview.TipDialog;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.IntentUtil;

/**
 * 登录失效提示框的点击事件
 */
final class MainReturnClickListener implements DialogInterface.OnClickListener {

    final Context c;

    MainReturnClickListener(Context c) {
        this.c = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                IntentUtil.openActivity(c,
                        LoginActivity.class);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
            default:
        }

        App.tabIndex = 0;
        ActivityStack.getInstance().returnTo(
                MainActivity.class);
        // After dismissing, currentCode is reset to 0 so showErrorDialog can show the next
        // positive error code.
        dialog.dismiss();
        // 重置已提示的错误码
        TipDialog.currentCode = 0;
    }

}
