package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class VipServiceSelectedListener implements
		AdapterView.OnItemSelectedListener {
	final VIPOnlyServiceChooseActivity activity;

	VipServiceSelectedListener(VIPOnlyServiceChooseActivity paramVIPOnlyServiceChooseActivity) {
		this.activity = paramVIPOnlyServiceChooseActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// Lets the cover-flow adapter rescale items around the new selection.
		this.activity.adapter.setPosition(paramInt);
	}

	@Override
	public void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
