/*
 * Drives paging of the debt list. Pull-down reloads page 1 and pull-up asks for the next page,
 * both through the fragment's shared wealthPlanRequest and requestDebtList.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.widget.ListView;

import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.tools.IntentUtil;

class MyDebtRefreshListener implements OnRefreshListener2<ListView>{
    final MyDebtFragment fragment;
    MyDebtRefreshListener(MyDebtFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // Clearing lastPageReached lets the last-page toast appear again after a fresh load.
        fragment.lastPageReached = false;
        IntentUtil.setLastUpdatedNow(refreshView);
        fragment.wealthPlanRequest.setPage(1);
        fragment.requestDebtList();
        // Mode.BOTH turns pull-up loading back on alongside pull-down.
        fragment.ptrListView.setMode(Mode.BOTH);
    }
    
    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // The page is raised before requestDebtList reads it, so page 2 leads to a request for
        // page 3.
        fragment.wealthPlanRequest.setPage(fragment.wealthPlanRequest.getPage() + 1);
        fragment.requestDebtList();
    }    
}
