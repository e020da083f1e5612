/*
 * Handles both pull directions on the bank card list by scheduling a handler message 1.5 seconds
 * later. Pull-down goes to BankcardsRefreshHandler, which appends rows and ends the refresh, and
 * pull-up goes to BankcardsLoadMoreHandler, which only ends it.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;

class BankcardsChooseRefreshListener implements OnRefreshListener2<ListView> {
		
	final BankcardsChooseActivity activity;
	
	BankcardsChooseRefreshListener(BankcardsChooseActivity activity) {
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

		// Do work to refresh the list here.
		new BankcardsRefreshHandler(this).sendEmptyMessageDelayed(0, 1500);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Each pull creates a new Handler; without a Looper argument it binds to the Looper of the
		// thread that fires the pull callback, so handleMessage runs on that thread.
		new BankcardsLoadMoreHandler(this).sendEmptyMessageDelayed(0, 1500);
	}

}
