/*
 * Single-direction pull-to-refresh handler for the help center list that stamps the refresh time
 * on the header and then reloads the data.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;

class HelpCenterRefreshListener implements OnRefreshListener<ListView> {

    final HelpCenterActviity activity;

    HelpCenterRefreshListener(HelpCenterActviity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Date and time of this refresh in abbreviated form, formatted by DateUtils with the app
        // context.
        String label = DateUtils.formatDateTime(App.getAppContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        activity.initData();
    }

}
