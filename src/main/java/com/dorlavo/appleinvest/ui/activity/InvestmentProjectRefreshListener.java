/*
 * Pull handler for the investment project list that works through InvestmentProjectListActivity's
 * projectPage. Pull-down shows the refresh time, restarts at page 1 and reloads; pull-up loads the
 * next page.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;

class InvestmentProjectRefreshListener implements OnRefreshListener2<ListView> {

    private final InvestmentProjectListActivity activity;

    InvestmentProjectRefreshListener(InvestmentProjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Formats the current time as an abbreviated date plus time for the header's last-updated
        // label.
        String label = DateUtils.formatDateTime(App.getAppContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Resetting projectPage before initData makes the reload start from the first page;
        // setting mode BOTH afterwards re-enables pulling up for more pages.
        activity.projectPage.setPage(1);
        activity.initData();
        activity.ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // The page number goes up before the load, so initData asks for the page after the one
        // already shown.
        activity.projectPage.setPage(activity.projectPage.getPage() + 1);
        activity.initData();
    }
}
