/*
 * Reacts to the advisory list's pull gestures by setting the activity's advisoryPage counter and
 * then calling initData to fetch that page. Pull-down also stamps the refresh header with the
 * current date and time and starts over from page 1.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;

/**
 * Refresh listener for the advisory list. Pull-down resets to page 1 and pull-up loads the next page.
 */
class AdvisoryListRefreshListener implements OnRefreshListener2<ListView> {

	final AdvisoryListActivity activity;
	
	AdvisoryListRefreshListener(AdvisoryListActivity activity) {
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
		// The page must be reset before initData so the reload asks for page 1, and the mode then
		// restores both pull directions.
		this.activity.advisoryPage.setPage(1);
		this.activity.initData();
		this.activity.ptrListView.setMode(Mode.BOTH);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		// The counter is bumped before loading, so with page 2 shown a pull-up fetches page 3.
		this.activity.advisoryPage.setPage(this.activity.advisoryPage.getPage() + 1);
		this.activity.initData();
	}

}
