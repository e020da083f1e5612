/*
 * Two-way pull handler for the coupon list that shares MyCouponsActivity's pageRequest. Pulling
 * down restarts at page 1 and reloads; pulling up advances the page and loads the next one through
 * initData.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;

class CouponRefreshListener implements
        OnRefreshListener2<ListView> {

    private final MyCouponsActivity activity;

    CouponRefreshListener(MyCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(App.getAppContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The page must be reset before initData reads it; the list mode then goes back to BOTH,
        // so pulling up for more pages is enabled again.
        activity.pageRequest.setPage(1);
        activity.initData();
        activity.ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.pageRequest.setPage(activity.pageRequest.getPage() + 1);
        activity.initData();
    }
}
