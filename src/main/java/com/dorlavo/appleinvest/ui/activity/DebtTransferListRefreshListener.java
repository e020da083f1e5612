/*
 * Drives paging for the debt transfer list through the activity's shared requestPage. A pull down
 * labels the header with the current date and time, resets requestPage to page 1 and reloads. A
 * pull up advances requestPage by one and reloads. Both paths depend on initData reading
 * requestPage when it runs.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;

class DebtTransferListRefreshListener implements OnRefreshListener2<ListView>
{
    final DebtTransferListActivity debtTransferListActivity;

    DebtTransferListRefreshListener(DebtTransferListActivity debttransferlistactivity)
    {
        debtTransferListActivity = debttransferlistactivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        String label = DateUtils.formatDateTime(App.getAppContext(), System.currentTimeMillis(),
                android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The page has to be reset before initData so that the reload fetches the first page.
        debtTransferListActivity.requestPage.setPage(1);
        debtTransferListActivity.initData();
        // Mode.BOTH allows pulling in both directions after the reload.
        debtTransferListActivity.ptrListView.setMode(Mode.BOTH);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Example: from page 2, the next request asks for page 3.
        debtTransferListActivity.requestPage.setPage(debtTransferListActivity.requestPage.getPage() + 1);
        debtTransferListActivity.initData();
    }
}
