/*
 * Runs the two-step gesture password setup: the first valid drawing is kept as confirmPath, and
 * the next valid drawing must match it. A match stores the encrypted path under "gesturePsw",
 * posts a Mode event and leaves the screen. Only onGestureInput does work here; both verify
 * callbacks are empty.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.Html;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.cache.Mode;
import com.talraro.library.customview.gesturespassword.GestureCallback;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ToastUtil;

import de.greenrobot.event.EventBus;

class GesturePasswordAddCallback implements GestureCallback {

    final GesturePasswordAddActivity activity;

    GesturePasswordAddCallback(GesturePasswordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerifySuccess() {
    }

    @Override
    public void onGestureInput(String gesture) {
        // Drawings that isValidPath rejects show a red hint and are cleared at once, without
        // advancing the step.
        if (!activity.isValidPath(gesture)) {
            activity.tvTip.setText(Html.fromHtml("<font color='#ff5050'>至少连续绘制四个点</font>"));
            activity.gesturePasswordView.clearPassword(0L);
        } else {
            if (activity.firstStep) {
                activity.confirmPath = gesture;
                activity.setPath(gesture);
                activity.gesturePasswordView.clearPassword(0L);
                activity.btnReset.setClickable(true);
                IntentUtil.show(activity.btnReset);
                activity.tvTip.setText(R.string.re_gesture_pw_tip);
                activity.btnReset.setText(R.string.reset);
            } else {
                if (gesture.equals(activity.confirmPath)) {
                    ToastUtil.showToast("手势密码设置成功");
                    activity.gesturePasswordView.clearPassword(0L);
                    // Only the encrypted form of the confirmed path is persisted.
                    PreferenceUtil.put("gesturePsw", EncryptUtil.encrypt(activity.confirmPath));
                    EventBus.getDefault().post(new Mode());
                    activity.finish();
                    // MainActivity is opened only when it is not already in the activity stack, so
                    // finishing here does not start a second copy.
                    if (!ActivityStack.getInstance().contains(MainActivity.class)) {
                        IntentUtil.openActivity(activity.context, MainActivity.class);
                    }
                } else {
                    activity.tvTip.setText(Html.fromHtml("<font color='#ff5050'>与上一次绘制不一致，请重新绘制</font>"));
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.shake);
                    activity.tvTip.startAnimation(animation);
                    // The 500 ms delay leaves the mismatched drawing visible while the hint
                    // shakes; confirmPath is kept, so the next drawing is compared with it again.
                    activity.gesturePasswordView.clearPassword(500L);
                }
            }
            // Cleared after every valid drawing, so after a mismatch the user stays in the confirm
            // step.
            activity.firstStep = false;
        }
    }

    @Override
    public void onVerifyFail() {
    }
}
