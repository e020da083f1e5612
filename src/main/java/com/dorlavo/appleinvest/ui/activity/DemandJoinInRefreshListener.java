/*
 * Refresh callback for a pull-to-refresh ScrollView. A pull down labels the header with the
 * current date and time and reloads the activity's data through initData. The pull-up handler is
 * empty, so only a pull down triggers a reload.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;

class DemandJoinInRefreshListener implements OnRefreshListener2<ScrollView>
{
    final DemandJoinInActivity demandJoinInActivity;

    DemandJoinInRefreshListener(DemandJoinInActivity demandjoininactivity)
    {
        demandJoinInActivity = demandjoininactivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView)
    {
        String label = DateUtils.formatDateTime(App.getAppContext(), System.currentTimeMillis(),
                android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_ABBREV_ALL);
        // The label is set before initData so the header shows the time of this refresh.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        demandJoinInActivity.initData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshview)
    {
    }
}
