/*
 * Forwards each newly selected gallery position to the activity's adapter through setPosition.
 * Losing the selection leaves the adapter as it was.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class VipServiceSelectedListener implements
		AdapterView.OnItemSelectedListener {
	final VIPOnlyServiceChooseActivity activity;

	VipServiceSelectedListener(VIPOnlyServiceChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent,
			View view, int position, long id) {
		this.activity.adapter.setPosition(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
