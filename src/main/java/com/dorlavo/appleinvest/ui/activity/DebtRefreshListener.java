/*
 * Pull handler for the debt list that drives MyDebtActivity's shared pageRequest. Pull-down stamps
 * the header time, returns to page 1 and reloads; pull-up raises the page by one and loads it.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;

class DebtRefreshListener implements
        OnRefreshListener2<ListView> {

    private final MyDebtActivity activity;

    DebtRefreshListener(MyDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(App.getAppContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The page is reset before initData so the reload reads page 1; mode BOTH afterwards
        // allows pulling up again.
        activity.pageRequest.setPage(1);
        activity.initData();
        activity.ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // Incrementing before initData means the request asks for the page after the current one,
        // for example page 2 after the first load.
        activity.pageRequest.setPage(activity.pageRequest.getPage() + 1);
        activity.initData();
    }
}
