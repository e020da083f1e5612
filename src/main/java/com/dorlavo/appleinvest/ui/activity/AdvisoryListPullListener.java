/*
 * When the last list row becomes visible and the activity has flagged the end of the data, shows a
 * no-more-data toast once.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.OnLastItemVisibleListener;
import com.talraro.library.tools.ToastUtil;

class AdvisoryListPullListener implements OnLastItemVisibleListener {
	
	final AdvisoryListActivity activity;
	AdvisoryListPullListener(AdvisoryListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLastItemVisible() {
		if (activity.reachedEnd) {
			ToastUtil.showToast(R.string.no_more_data);
			// Clearing the flag stops the toast from repeating each time the last row scrolls back
			// into view.
			activity.reachedEnd = false;
		}		
	}

}
