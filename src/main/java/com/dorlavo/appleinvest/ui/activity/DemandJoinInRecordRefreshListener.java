/*
 * Drives paging of the join-in record list: pulling down reloads from page 1, and pulling up asks
 * initData for the next page of recordRequest.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.widget.ListView;

import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.tools.IntentUtil;

class DemandJoinInRecordRefreshListener implements OnRefreshListener2<ListView> {

    final DemandJoinInRecordActivity activity;

    DemandJoinInRecordRefreshListener(DemandJoinInRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clearing allLoaded here keeps an earlier end-of-list state from firing the toast on the
        // reloaded list.
        activity.allLoaded = false;

        IntentUtil.setLastUpdatedNow(refreshView);

        activity.recordRequest.setPage(1);
        activity.initData();

        // BOTH turns pull-up paging back on along with pull-down.
        activity.ptrListView.setMode(Mode.BOTH);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is advanced before initData runs, so page 2 becomes 3.
        activity.recordRequest.setPage(activity.recordRequest.getPage() + 1);
        activity.initData();
    }

}
