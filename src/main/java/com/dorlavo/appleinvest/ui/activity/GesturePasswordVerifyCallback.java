/*
 * Reacts to gesture verification results. Success resets the stored error count and moves on
 * according to intentCode, each failure spends one attempt, and running out removes the stored
 * login data and offers only a logout dialog.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.customview.gesturespassword.GestureCallback;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.IntentUtil;

class GesturePasswordVerifyCallback implements GestureCallback {

    final GesturePasswordVerifyActivity activity;

    GesturePasswordVerifyCallback(GesturePasswordVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerifySuccess() {
        // A success restores the stored count to 5 before this screen closes.
        PreferenceUtil.put("errorCount", 5);
        ((Activity) activity.context).finish();
        // intentCode 0 opens MainActivity and 1 opens GesturePasswordAddActivity; any other value
        // only closes this screen.
        if (activity.intentCode == 0) {
            IntentUtil.openActivity(activity.context, MainActivity.class);
        } else if (activity.intentCode == 1) {
            IntentUtil.openActivity(activity.context, GesturePasswordAddActivity.class);
        }
    }

    @Override
    public void onGestureInput(String gesture) {
    }

    @Override
    public void onVerifyFail() {
        // The decremented count is persisted at once, so it survives leaving the screen; starting
        // from 5, the fifth failure in a row reaches 0.
        activity.errorCount--;
        PreferenceUtil.put("errorCount", activity.errorCount);
        if (activity.errorCount < 1) {
            // commit writes the three removals synchronously before the logout dialog appears.
            PreferenceUtil.getEditor().remove("logined").remove("passwd").remove("gesturePsw").commit();
            CustomDialog.show(activity.context, activity.getString(R.string.pwd_error), activity.getString(R.string.logout), new GesturePasswordVerifyLogoutListener(this));
        } else {
            // The hint shows the attempts left, e.g. 3 after two failures starting from 5.
            activity.gesturePasswordView.clearPassword(500L);
            activity.tvTip.setVisibility(View.VISIBLE);
            activity.tvTip.setText(Html.fromHtml("<font color='#ff573c'>" +
                    FormatUtils.getFormattedString(R.string.pwd_error_and_count, activity.errorCount) + "</font>"));
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.shake);
            activity.tvTip.startAnimation(animation);
        }
    }
}
