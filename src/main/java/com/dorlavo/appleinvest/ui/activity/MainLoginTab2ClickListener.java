/*
 * Switches a logged-in user (preference logined true and a non-empty App.getUserInfo()) to tab
 * index 2, keeping App.tabIndex in step. Anyone else gets goToNext = 1 in the activity bundle and
 * is sent to LoginActivity.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import com.dorlavo.appleinvest.App;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ValueChecks;

class MainLoginTab2ClickListener implements View.OnClickListener {
    private final MainActivity activity;

    MainLoginTab2ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PreferenceUtil.get("logined", false)
                && ValueChecks.isNotEmpty(App.getUserInfo())) {
            App.tabIndex = 2;
            activity.mTabHost.setCurrentTab(App.tabIndex);
        } else {
            activity.getBundle().putInt("goToNext", 1);
            IntentUtil.openActivity(activity.context, LoginActivity.class,
                    activity.bundle);
        }
    }
}
