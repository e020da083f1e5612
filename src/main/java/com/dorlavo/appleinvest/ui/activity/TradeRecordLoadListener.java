package com.dorlavo.appleinvest.ui.activity;

import android.widget.ListView;

import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.tools.IntentUtil;

/**
 * Pull-down reloads page 1; pull-up loads the next page.
 */
class TradeRecordLoadListener implements
		OnRefreshListener2<ListView> {
	final TradeRecordActivity activity;

	TradeRecordLoadListener(TradeRecordActivity paramTradeRecordActivity) {
		this.activity = paramTradeRecordActivity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> paramPullToRefreshBase) {
		// The end flag is cleared so a fresh reload can show the toast again.
		this.activity.endReached = false;
		IntentUtil.setLastUpdatedNow(paramPullToRefreshBase);
		// Page is reset before initData reads it.
		this.activity.pageRequest.setPage(1);
		this.activity.initData();
		// Re-enables pull-up after an earlier load may have limited it.
		this.activity.ptrListView.setMode(Mode.BOTH);
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> paramPullToRefreshBase) {
		// Page is advanced before initData builds the request.
		this.activity.pageRequest.setPage(1 + this.activity.pageRequest
				.getPage());
		this.activity.initData();
	}
}
