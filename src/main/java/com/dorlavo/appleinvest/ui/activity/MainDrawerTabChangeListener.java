/*
 * On each tab change in MainActivity_0928, records the selected index in App.tabIndex and lets the
 * left drawer open only on the first tab.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.Gravity;
import android.widget.TabHost;

import com.dorlavo.appleinvest.App;

class MainDrawerTabChangeListener implements TabHost.OnTabChangeListener {
    private final MainActivity_0928 activity;

    MainDrawerTabChangeListener(MainActivity_0928 activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
         if(activity.getString(activity.titles[0]).equals(tabId)){
            App.tabIndex = 0;
            // Lock mode 0 unlocks the left drawer and 1 below locks it closed, matching
            // DrawerLayout's LOCK_MODE_UNLOCKED and LOCK_MODE_LOCKED_CLOSED values.
            activity.mDrawerLayout.setDrawerLockMode(0, Gravity.LEFT);

        } else {
            activity.mDrawerLayout.setDrawerLockMode(1, Gravity.LEFT);
             if (activity.getString(activity.titles[1]).equals(tabId)) {
                 App.tabIndex = 1;
             } else if (activity.getString(activity.titles[2]).equals(tabId)) {
                 App.tabIndex = 2;
             }
         }
    }
}
