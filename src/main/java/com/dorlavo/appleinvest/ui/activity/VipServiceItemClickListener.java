/*
 * Opens VIPJoinInActivity only when the clicked item is the one the services gallery has selected.
 * Clicks on other items do nothing here.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.talraro.library.tools.IntentUtil;

class VipServiceItemClickListener implements
		AdapterView.OnItemClickListener {
	final VIPOnlyServiceChooseActivity activity;

	VipServiceItemClickListener(VIPOnlyServiceChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (this.activity.gyServices.getSelectedItemPosition() == position) {
			IntentUtil.openActivity(this.activity.context, VIPJoinInActivity.class);
		}
	}
}
