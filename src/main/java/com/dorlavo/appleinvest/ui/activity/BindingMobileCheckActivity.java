/*
 * Shows the signed-in user's phone number in masked form, and opens
 * BindingMobileChangeAuthActivity when the change item is tapped. It stays registered with
 * EventBus from onCreate to onDestroy, so each posted Code event redraws the number from
 * App.getUserInfo().
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.cache.Code;
import com.dorlavo.appleinvest.ui.customview.CustomItemLayout;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

public class BindingMobileCheckActivity extends BaseTrackActivity {

	@InjectView(R.id.item_binding_mobile)
	CustomItemLayout itemBindingMobile;
	@InjectView(R.id.item_binding_mobile_change)
	CustomItemLayout itemBindingMobileChange;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_binding_mobile;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		showBindingMobile();
	}
	
	private void showBindingMobile(){
		// With no user info or no phone number, the method returns early and the right-hand text
		// keeps whatever the layout set.
		if(!ValueChecks.isNotEmpty(App.getUserInfo()) || !ValueChecks.isNotEmpty(App.getUserInfo().getPhonenum()))
			return;
		itemBindingMobile.setRightText(FormatUtils.maskPhoneNumber(App.getUserInfo().getPhonenum()));
	}
	
	@Override
	public void initViews() {
		itemBindingMobileChange.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.item_binding_mobile_change:
			IntentUtil.openActivity(context, BindingMobileChangeAuthActivity.class);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This registration is paired with unregister in onDestroy. Without that pairing, the bus
		// would keep delivering events to a finished activity.
		EventBus.getDefault().register(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * EventBus calls this on the main thread for each posted Code event, so updating the views
	 * here is allowed.
	 */
	public void onEventMainThread(Code code){
		showBindingMobile();
	}
}
