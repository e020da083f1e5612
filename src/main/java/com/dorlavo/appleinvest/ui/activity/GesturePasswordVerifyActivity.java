/*
 * Lock screen that checks the user's gesture against the password stored under "gesturePsw", using
 * a GesturePasswordView placed in the gesture container. Extras decide whether the back key may
 * leave the screen. Of the two text links, one clears the saved password and the other also clears
 * the saved account. Both then close the related settings screens, open the login screen and post
 * DataItem(false) on the default EventBus.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.bean.DataItem;
import com.talraro.library.customview.CircleImageView;
import com.talraro.library.customview.gesturespassword.GesturePasswordView;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

public class GesturePasswordVerifyActivity extends BaseTrackActivity {
    @InjectView(R.id.tv_username)
    TextView tvUserName;
    @InjectView(R.id.tv_tip)
    TextView tvTip;
    @InjectView(R.id.gesture_container)
    FrameLayout mGestureContainer;
    GesturePasswordView gesturePasswordView;
    @InjectView(R.id.tv_forget_gesture)
    TextView tvForgetGesture;
    @InjectView(R.id.tv_change_account)
    TextView tvChangeAccount;
    @InjectView(R.id.iv_item_icon)
    CircleImageView ivItemIcon;


    private String phoneNumber;
    int intentCode;
    /**
     * Loaded from the "errorCount" preference, or 5 when nothing is stored.
     */
    int errorCount;
    private boolean allowBack = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_password_verify;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // User details are optional; without them the avatar and name keep their layout defaults.
        if (ValueChecks.isNotEmpty(App.getUserInfo())) {
            if (ValueChecks.isNotEmpty(App.getUserInfo().getIconurl())) {
                IntentUtil.displayImage(App.getUserInfo().getIconurl(), ivItemIcon);
            }
            if (ValueChecks.isNotEmpty(App.getUserInfo().getUsername())) {
                tvUserName.setText(App.getUserInfo().getUsername());
            }
        }
        // This relies on initExtras having run first. Otherwise intentCode is still 0 and back
        // stays allowed.
        if (intentCode == 2) {
            allowBack = false;
        }
        //验证手势密码
        errorCount = PreferenceUtil.get("errorCount", 5);
        // Swiping back is turned off, so a swipe gesture can't dismiss this screen.
        swipeBackLayout.setEnableGesture(false);
        // The view gets the stored password to compare against and a callback object that holds
        // this activity.
        gesturePasswordView = new GesturePasswordView(this, true, PreferenceUtil.get("gesturePsw", ""), new GesturePasswordVerifyCallback(this));
        gesturePasswordView.setParentView(mGestureContainer);

    }

    @Override
    public void initExtras() {
        super.initExtras();
        phoneNumber = bundle.getString("PARAM_PHONE_NUMBER");
        // A missing key gives 0, which leaves the back key enabled.
        intentCode = bundle.getInt("PARAM_INTENT_CODE", 0);
    }

    @Override
    public void initViews() {
        tvForgetGesture.setOnClickListener(this);
        tvChangeAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_gesture:
                // Forgetting the gesture clears the login flag, the saved password and the gesture
                // password, but keeps the user name.
                PreferenceUtil.getEditor().remove("logined").remove("passwd").remove("gesturePsw").commit();
                break;
            case R.id.tv_change_account:
                // Changing account also removes the saved user name.
                PreferenceUtil.getEditor().remove("logined").remove("username").remove("passwd").remove("gesturePsw").commit();
                break;
        }

        // The tab reset, the closing of activities, the login launch and the event below run for
        // both links.
        App.tabIndex = 0;

        // Passing getClass() puts this screen in the list, so it closes along with the settings
        // screens.
        ActivityStack.getInstance().finishActivities(getClass(),
                SettingActivity.class,
                GesturePasswordSetActivity.class,
                AccountSecurityActivity.class);
        IntentUtil.openActivity(context, LoginActivity.class);
        EventBus.getDefault().post(new DataItem(false));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of the back key is swallowed; every other event goes through the
        // normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!allowBack) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }


}
