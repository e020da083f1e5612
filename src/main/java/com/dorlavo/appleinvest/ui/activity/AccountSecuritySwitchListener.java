/*
 * Turns the account-security switch's check change into opening AccountAuthActivity, with
 * "goToNext" set to 11 when checked and -1 when unchecked. The activity's suppressGestureCallback
 * flag gates the navigation: while it is false, a callback only sets it to true.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.widget.CompoundButton;

import com.dorlavo.appleinvest.ui.customview.CustomItemCheckedListener;
import com.talraro.library.tools.IntentUtil;

class AccountSecuritySwitchListener implements CustomItemCheckedListener {

    final AccountSecurityActivity activity;

    AccountSecuritySwitchListener(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChecked(CompoundButton button, boolean isChecked) {
        if (activity.suppressGestureCallback) { // 首次回调不跳转
            activity.getBundle().putInt("goToNext", isChecked ? 11 : -1);
            IntentUtil.openActivity(activity.context, AccountAuthActivity.class, activity.bundle);
        }
        activity.suppressGestureCallback = true;
    }
}
