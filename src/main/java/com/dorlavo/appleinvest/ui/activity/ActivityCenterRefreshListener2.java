/*
 * Reacts to the activity center list's pull gestures by moving the activity's shared page counter
 * and then calling initData to load that page. Pull-down also stamps the refresh header with the
 * current date and time and resets to page 1.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;

/**
 * Listener for the activity center list: onPullDownToRefresh reloads page 1 and onPullUpToRefresh
 * loads the next page.
 */
class ActivityCenterRefreshListener2 implements com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2<ListView> {

	final ActivityCenterActviity activity;
	
	ActivityCenterRefreshListener2(ActivityCenterActviity activity) {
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
		// The page must be reset before initData runs so the reload asks for page 1, and the mode
		// then restores both pull directions.
		this.activity.page.setPage(1);
		this.activity.initData();
		this.activity.ptrListView.setMode(Mode.BOTH);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		// The page is advanced before initData, so with page 3 shown a pull-up requests page 4.
		this.activity.page.setPage(this.activity.page.getPage() + 1);
		this.activity.initData();
	}

}
