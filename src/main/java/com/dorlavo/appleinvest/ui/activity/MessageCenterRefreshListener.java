/*
 * Two-way pull handler for the message list that uses MessageCenterActivity's shared pageRequest.
 * Pull-down clears noMoreData, stamps the header, returns to page 1 and reloads; pull-up moves to
 * the next page and loads it.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.widget.ListView;

import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.tools.IntentUtil;

class MessageCenterRefreshListener implements
        OnRefreshListener2<ListView> {

    private final MessageCenterActivity activity;

    MessageCenterRefreshListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clearing noMoreData first means a fresh load starts without the end-of-list toast
        // pending.
        activity.noMoreData = false;
        IntentUtil.setLastUpdatedNow(refreshView);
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
