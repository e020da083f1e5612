/*
 * Logout button handler for the dialog shown when gesture attempts run out; it opens LoginActivity
 * and then finishes the verify screen, reaching it through the enclosing callback's activity.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.talraro.library.tools.IntentUtil;

class GesturePasswordVerifyLogoutListener implements DialogInterface.OnClickListener {

    final GesturePasswordVerifyCallback outer;

    GesturePasswordVerifyLogoutListener(GesturePasswordVerifyCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IntentUtil.openActivity(outer.activity.context, LoginActivity.class);
        ((Activity) outer.activity.context).finish();
    }
}
