/*
 * Switches the detail screen's title bar between two looks as the scroll state changes. State 0
 * shows the up arrow with a blue bar, the normal back icon and title color; any other state hides
 * the arrow and uses a translucent bar with a white back icon and title.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.ScrollStateListener;
import com.talraro.library.tools.IntentUtil;

class WealthPlanDetailOffsetListener implements ScrollStateListener {

	final WealthPlanDetailActivity activity;
	
	WealthPlanDetailOffsetListener(WealthPlanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged(int state) {
		// Only 0 selects the opaque style; every other state value gets the translucent one.
		if (state == 0) {
			IntentUtil.show(this.activity.ivArrowUp);
			this.activity.titleView.setTitleBarColor(activity.getResources()
					.getDrawable(R.color.app_theme_blue));
			this.activity.titleView.setBackBtnIcon(R.drawable.ic_action_back);
			this.activity.titleView.setTitleColor(activity.getResources()
					.getColor(R.color.app_font_13));
		} else {
			IntentUtil.invisible(this.activity.ivArrowUp);
			this.activity.titleView
					.setTitleBarColor(activity.getResources().getDrawable(
							R.color.translucent));
			this.activity.titleView.setBackBtnIcon(R.drawable.ic_action_back_white);
			this.activity.titleView.setTitleColor(activity.getResources().getColor(
					R.color.white));
		}
	}

}
