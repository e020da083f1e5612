/*
 * Settings screen whose switch row shows whether a gesture password is stored under the
 * "gesturePsw" preference, and whose modify row opens AccountAuthActivity. Each resume re-reads
 * that preference and sets the switch to match.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.customview.CustomItemLayout;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ValueChecks;

public class GesturePasswordSetActivity extends BaseTrackActivity {
    @InjectView(R.id.item_gesture_password)
    CustomItemLayout itemGesturePassword;


    @InjectView(R.id.item_modify)
    CustomItemLayout itemModify;

    /**
     * This class sets it to false only around the setSBCheck call in syncGestureSwitch, so while
     * it is false the switch is being changed by code rather than by the user.
     */
    boolean suppressSwitchCallback = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_password_set;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Starts checked; syncGestureSwitch later replaces this with the stored state.
        itemGesturePassword.setSBCheck(true);
    }

    @Override
    public void initViews() {
        itemModify.setOnClickListener(this);
        itemGesturePassword.setOnSBCheckChange(new GesturePasswordSetSwitchListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        syncGestureSwitch();
    }

    private void syncGestureSwitch() {
        suppressSwitchCallback = false;
        // A missing or empty stored password turns the switch off, and any non-empty value turns
        // it on.
        itemGesturePassword.setSBCheck(ValueChecks.isNotEmpty(PreferenceUtil.get("gesturePsw", "")));
        suppressSwitchCallback = true;
    }

    @Override
    public void onClick(View v) {
        // Only itemModify gets this listener, so every click handled here comes from the modify
        // row.
        getBundle().putInt("goToNext", 11);
        IntentUtil.openActivity(context, AccountAuthActivity.class, bundle);
    }

}
