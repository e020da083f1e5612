package com.dorlavo.appleinvest.ui.activity;

import android.widget.TabHost;

import com.dorlavo.appleinvest.App;

/**
 * Keeps App.tabIndex equal to the index of the tab whose title matches the new tab id.
 */
class MainTabChangeListener implements TabHost.OnTabChangeListener {
    private final MainActivity activity;

    MainTabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Tab ids are the tab title strings, so a match by title gives the index; with no match
        // currentTab stays unchanged.
        for (int i = 0; i < activity.titles.length; i++) {
            if (activity.getString(activity.titles[i]).equals(tabId)) {
                App.tabIndex = i;
                break;
            }
        }
    }
}
