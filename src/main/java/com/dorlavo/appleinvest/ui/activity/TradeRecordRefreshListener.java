/*
 * When the last row of the trade-record list comes into view and endReached is set, shows the
 * no-more-data toast once.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.OnLastItemVisibleListener;
import com.talraro.library.tools.ToastUtil;

class TradeRecordRefreshListener implements OnLastItemVisibleListener {
	final TradeRecordActivity activity;

	TradeRecordRefreshListener(
			TradeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		if (this.activity.endReached) {
			ToastUtil.showToast(R.string.str_no_more_data);
			// Reset so the toast isn't repeated as the user keeps scrolling.
			this.activity.endReached = false;
		}
	}
}
