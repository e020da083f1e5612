/*
 * When the last list row becomes visible and the activity's noMoreData flag is set, shows a
 * no-more-data toast once.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.OnLastItemVisibleListener;
import com.talraro.library.tools.ToastUtil;

class WealthPlanListPullListener implements OnLastItemVisibleListener {

	final WealthPlanListActivity activity;
	
	WealthPlanListPullListener(WealthPlanListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLastItemVisible() {
		if (activity.noMoreData) {
			ToastUtil.showToast(R.string.no_more_data);
			// Clearing the flag stops the toast from repeating each time the last row comes back
			// into view.
			activity.noMoreData = false;
		}		
	}

}
