/*
 * Single-direction pull-to-refresh for the branch bank list. It stamps the refresh header with the
 * current date and time, then asks the activity to reload.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener;

class BranchBanksRefreshListener implements OnRefreshListener<ListView> {
	final BranchBanksActivity activity;
	BranchBanksRefreshListener(BranchBanksActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(App.getAppContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// The label is set first, so the new timestamp shows while initData runs.
		this.activity.initData();
	}

}
