/*
 * Shows a screen whose single button opens VIPServiceChooseActivity. The button is bound into
 * btnJoinIn before initViews registers the activity itself as its click listener.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.tools.IntentUtil;

public class VIPServiceActivity extends BaseTrackActivity {

	@InjectView(R.id.btn_join_in)
	Button btnJoinIn;

	@Override
	public int getLayoutId() {
		return R.layout.activity_vip_server;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {

	}

	@Override
	public void initViews() {
		btnJoinIn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the join button is registered, so any other id falls to the default case and does
		// nothing.
		switch (v.getId()) {
		case R.id.btn_join_in:
			IntentUtil.openActivity(context, VIPServiceChooseActivity.class);
			break;

		default:
			break;
		}
	}

}
