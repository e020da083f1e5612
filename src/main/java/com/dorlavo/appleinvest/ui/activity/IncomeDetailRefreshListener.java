/*
 * Pages the income detail list. Pulling down stamps the refresh time, resets requestParams to page
 * 1 and reloads, while pulling up advances the page by one and loads again.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;

class IncomeDetailRefreshListener implements OnRefreshListener2<ListView> {

    final IncomeDetailActivity activity;

    IncomeDetailRefreshListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Abbreviated date and time of this refresh, used as the header's last-updated label.
        String label = DateUtils.formatDateTime(App.getAppContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        activity.requestParams.setPage(1);
        activity.initData();
        // BOTH turns pull-up paging back on alongside pull-down after a fresh load.
        activity.ptrListView.setMode(Mode.BOTH);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is advanced before initData runs, so page 1 becomes 2.
        activity.requestParams.setPage(activity.requestParams.getPage() + 1);
        activity.initData();
    }

}
