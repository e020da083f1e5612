/*
 * Shows the no-more-data toast when the wealth-plan list's last item becomes visible while the
 * activity's noMoreData flag is set.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.OnLastItemVisibleListener;
import com.talraro.library.tools.ToastUtil;

class MyWealthPlanRefreshListener implements OnLastItemVisibleListener {
	final MyWealthPlanActivity activity;

	MyWealthPlanRefreshListener(MyWealthPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		if (this.activity.noMoreData) {
			ToastUtil.showToast(R.string.str_no_more_data);
			// Clearing the flag limits the toast to one showing each time the flag is raised.
			this.activity.noMoreData = false;
		}
	}
}
