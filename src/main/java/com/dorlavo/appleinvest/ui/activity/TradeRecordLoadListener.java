/*
 * Drives paging for the trade-record list. Pulling down clears endReached, updates the
 * last-updated label, restarts at page 1, reloads and enables both pull directions. Pulling up
 * requests the next page of the shared pageRequest.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.widget.ListView;

import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.tools.IntentUtil;

class TradeRecordLoadListener implements
		OnRefreshListener2<ListView> {
	final TradeRecordActivity activity;

	TradeRecordLoadListener(TradeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		this.activity.endReached = false;
		IntentUtil.setLastUpdatedNow(refreshView);
		this.activity.pageRequest.setPage(1);
		this.activity.initData();
		this.activity.ptrListView.setMode(Mode.BOTH);
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Example: after page 1 has loaded, a pull-up asks for page 2.
		this.activity.pageRequest.setPage(1 + this.activity.pageRequest
				.getPage());
		this.activity.initData();
	}
}
