/*
 * Drives paging of the debt-transfer list. Pull-down reloads page 1 and pull-up asks for the next
 * page, both through the fragment's shared requestPage and requestData.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.widget.ListView;

import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.tools.IntentUtil;

class DebtTransferRefreshListener implements OnRefreshListener2<ListView>{
    final DebtTransferListFragment fragment;
    DebtTransferRefreshListener(DebtTransferListFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // Clearing endReached lets the last-page toast appear again after a fresh load.
        fragment.endReached = false;
        IntentUtil.setLastUpdatedNow(refreshView);
        fragment.requestPage.setPage(1);
        fragment.requestData();
        // Mode.BOTH turns pull-up loading back on alongside pull-down.
        fragment.ptrListView.setMode(Mode.BOTH);
    }
    
    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // The page is raised before requestData reads it, so page 2 leads to a request for page 3.
        fragment.requestPage.setPage(fragment.requestPage.getPage() + 1);
        fragment.requestData();
    }
}
