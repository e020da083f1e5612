/*
 * Pull-to-refresh handler for the project detail scroll view: pulling down stamps the current date
 * and time on the header and reloads the detail, while pulling up does nothing.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;

class InvestmentProjectDetailRefreshListener implements OnRefreshListener2<ScrollView> {

    final InvestmentProjectDetailActivity activity;

    InvestmentProjectDetailRefreshListener(InvestmentProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Abbreviated date and time of this refresh, shown as the header's last-updated label.
        String label = DateUtils.formatDateTime(App.getAppContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        activity.initData();
    }

    /**
     * Pulling up triggers no load.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }

}
