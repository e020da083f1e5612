package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.talraro.library.tools.IntentUtil;

class VipServiceItemClickListener implements
		AdapterView.OnItemClickListener {
	final VIPOnlyServiceChooseActivity activity;

	VipServiceItemClickListener(VIPOnlyServiceChooseActivity paramVIPOnlyServiceChooseActivity) {
		this.activity = paramVIPOnlyServiceChooseActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// Opens the join screen only for a tap on the selected item; other taps just scroll the
		// gallery.
		if (this.activity.gyServices.getSelectedItemPosition() == paramInt) {
			IntentUtil.openActivity(this.activity.context, VIPJoinInActivity.class);
		}
	}
}
