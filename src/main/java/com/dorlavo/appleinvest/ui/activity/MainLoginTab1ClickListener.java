/*
 * Opens the tab at index 1, keeping App.tabIndex in step, only when the preference logined is true
 * and App.getUserInfo() is not empty. Otherwise it puts goToNext = 1 into the activity's bundle
 * and starts LoginActivity with that bundle.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import com.dorlavo.appleinvest.App;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ValueChecks;

class MainLoginTab1ClickListener implements View.OnClickListener {
    private final MainActivity_0928 activity;

    MainLoginTab1ClickListener(MainActivity_0928 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PreferenceUtil.get("logined", false)
                && ValueChecks.isNotEmpty(App.getUserInfo())) {
            App.tabIndex = 1;
            activity.mTabHost.setCurrentTab(App.tabIndex);
        } else {
            activity.getBundle().putInt("goToNext", 1);
            IntentUtil.openActivity(activity.context, LoginActivity.class,
                    activity.bundle);
        }
    }
}
