/*
 * Reacts to the wealth plan list's pull gestures by setting the activity's pageRequest page and
 * then calling initData to load it. Pull-down also stamps the refresh header with the current date
 * and time and starts over from page 1.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;

/**
 * Refresh listener for the wealth plan list. Pull-down resets to page 1 and pull-up loads the next page.
 */
class WealthPlanListRefreshListener implements OnRefreshListener2<ListView> {


	final WealthPlanListActivity activity;
	
	WealthPlanListRefreshListener(WealthPlanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(App.getAppContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// The page must be set to 1 before initData so the reload asks for the first page, and the
		// mode then restores both pull directions.
		this.activity.pageRequest.setPage(1);
		this.activity.initData();
		this.activity.ptrListView.setMode(Mode.BOTH);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		// The page is bumped before loading, so with page 2 shown a pull-up loads page 3.
		this.activity.pageRequest.setPage(this.activity.pageRequest.getPage() + 1);
		this.activity.initData();
	}

}
