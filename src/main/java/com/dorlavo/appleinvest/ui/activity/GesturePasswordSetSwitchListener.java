/*
 * Turns the gesture-password switch's check change into opening AccountAuthActivity, with
 * "goToNext" set to 11 when checked and -1 when unchecked. Navigation is gated by
 * suppressSwitchCallback, which every call sets to true.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.widget.CompoundButton;

import com.dorlavo.appleinvest.ui.customview.CustomItemCheckedListener;
import com.talraro.library.tools.IntentUtil;

class GesturePasswordSetSwitchListener implements CustomItemCheckedListener {

    final GesturePasswordSetActivity activity;

    GesturePasswordSetSwitchListener(GesturePasswordSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChecked(CompoundButton button, boolean isChecked) {
        if (activity.suppressSwitchCallback) { // 首次回调不跳转
            activity.getBundle().putInt("goToNext", isChecked ? 11 : -1);
            IntentUtil.openActivity(activity.context, AccountAuthActivity.class, activity.bundle);
        }
        activity.suppressSwitchCallback = true;
    }

}
