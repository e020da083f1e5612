/*
 * Shows the user's verified real name and ID number. initData posts the user base fields as a
 * "getauthinfo" request. A code 20 reply is parsed into AuthInfo and written into the two item
 * layouts, while 201 and 202 open an error dialog.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.response.AuthInfo;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.customview.CustomItemLayout;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.tools.JsonResultUtils;

public class CertificationPassedActivity extends BaseTrackActivity {

	@InjectView(R.id.item_user_name)
	CustomItemLayout itemUserName;
	@InjectView(R.id.item_id)
	CustomItemLayout itemId;
	
	private AuthInfo authInfo;
 
	@Override
	public int getLayoutId() {
		return R.layout.activity_certification_passed;
	}

	/**
	 * Nothing is prepared here; the items stay as the layout defines them until the reply arrives.
	 */
	@Override
	public void initPage(Bundle savedInstanceState) {
		
	}

	@Override
	public void initData() {
		RequestUtil.sendPost("getauthinfo", AppTools.fillUserBase(new UserBase()), handler, 20);
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 20:
			authInfo = JsonResultUtils.parseData(AuthInfo.class, msg);
			// A reply that does not parse leaves the items untouched.
			if(authInfo != null)
				showAuthInfo();
			break;
		case 201:
		case 202:
			AppTools.showErrorDialog(context, msg.what);
			break;
		default:
			break;
		}
		return true;
	}
	private void showAuthInfo(){
		// Only an isauth of 1 fills the items; any other value keeps the layout's defaults.
		if(authInfo.getIsauth() == 1){
			itemUserName.setCenterText(authInfo.getRealname());
			itemId.setCenterText(authInfo.getIdcard());
		}
	} 
}
