/*
 * Drives paging for the commission detail list through the activity's shared pageRequest. A pull
 * down stamps the refresh header with the current date and time, resets pageRequest to page 1 and
 * reloads. A pull up advances pageRequest by one page and reloads. Both paths depend on initData
 * reading pageRequest when it runs.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;

class CommissionDetailRefreshListener implements OnRefreshListener2<ListView>
{

    final CommissionDetailActivity commissionDetailActivity;

    CommissionDetailRefreshListener(CommissionDetailActivity commissiondetailactivity)
    {
        commissionDetailActivity = commissiondetailactivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        String label = DateUtils.formatDateTime(App.getAppContext(), System.currentTimeMillis(),
                android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The page has to be set before initData so that the reload asks for the first page.
        commissionDetailActivity.pageRequest.setPage(1);
        commissionDetailActivity.initData();
        // Mode.BOTH allows both pull directions after a reload.
        commissionDetailActivity.ptrListView.setMode(Mode.BOTH);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Example: from page 3, the next request asks for page 4.
        commissionDetailActivity.pageRequest.setPage(commissionDetailActivity.pageRequest.getPage() + 1);
        commissionDetailActivity.initData();
    }
}
