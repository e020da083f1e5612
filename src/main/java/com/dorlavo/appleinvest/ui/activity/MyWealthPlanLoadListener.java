/*
 * Handles both pull directions of the wealth-plan list. Pulling down stamps the current time as
 * the last-updated label, restarts at page 1 and reloads. Pulling up advances the shared request
 * by one page and reloads.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;

class MyWealthPlanLoadListener implements
		OnRefreshListener2<ListView> {
	final MyWealthPlanActivity activity;

	MyWealthPlanLoadListener(MyWealthPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(App.getAppContext(),
				System.currentTimeMillis(), 524305);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		this.activity.request.setPage(1);
		this.activity.initData();
		// Both pull directions are enabled again, so the next page can be pulled up after a
		// restart.
		this.activity.ptrListView.setMode(Mode.BOTH);
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Example: from page 2, the next load asks for page 3.
		this.activity.request.setPage(1 + this.activity.request.getPage());
		this.activity.initData();
	}
}
