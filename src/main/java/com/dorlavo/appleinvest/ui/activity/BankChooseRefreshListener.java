/*
 * Single-direction pull-to-refresh for the bank list. It stamps the refresh header with the
 * current date and time, then asks the activity to reload through initData.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener;

class BankChooseRefreshListener implements OnRefreshListener<ListView> {
	final BankChooseActivity activity;
	BankChooseRefreshListener(BankChooseActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// These flags give the date and time together, with month and weekday names abbreviated.
		String label = DateUtils.formatDateTime(App.getAppContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		this.activity.initData();
	}

}
