/*
 * Routes left-menu taps by row position: 0 account security, 1 recharge, 2 settings, 3 VIP pages,
 * 4 help center and 5 logout. Rows that need a session check the "logined" preference; when it is
 * false they open LoginActivity instead, with their own goToNext value in the fragment's bundle.
 * Positions above 5 do nothing.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.view.View;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.ui.activity.AccountSecurityActivity;
import com.dorlavo.appleinvest.ui.activity.HelpCenterActviity;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.MyVIPActivity;
import com.dorlavo.appleinvest.ui.activity.SettingActivity;
import com.dorlavo.appleinvest.ui.activity.VIPServiceActivity;
import com.talraro.library.baseview.ItemClickListener;
import com.talraro.library.bean.DataItem;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

class LeftMenuClickListener implements ItemClickListener {

	final LeftMenuAdapter adapter;

	LeftMenuClickListener(LeftMenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(View clickView, int position) {
		switch (position) {
		// 基本信息/登录
		case 0:
			// The default passed here is false, so a missing flag is read as logged out.
			if (PreferenceUtil.get("logined", false)) {
				IntentUtil.openActivity(adapter.fragment.activity,
						AccountSecurityActivity.class);
			} else {
				// Row 0 puts goToNext 2, row 2 puts 4 and row 3 puts 5, so each gated row hands
				// the login screen its own value.
				adapter.fragment.getBundle().putInt("goToNext", 2);
				IntentUtil.openActivity(adapter.fragment.activity,
						LoginActivity.class, adapter.fragment.bundle);
			}
			break;
		// 充值
		case 1:
			AppTools.goToRecharge(adapter.fragment.activity);
			break;
		// 设置/登录
		case 2:
			if (PreferenceUtil.get("logined", false)) {
				IntentUtil.openActivity(adapter.fragment.activity,
						SettingActivity.class);
			} else {
				adapter.fragment.getBundle().putInt("goToNext", 4);
				IntentUtil.openActivity(adapter.fragment.activity,
						LoginActivity.class, adapter.fragment.bundle);
			}
			break;
		case 3:
			// Both the login flag and the cached user info are required, because the next line
			// reads isvip from that user info. isvip 1 opens MyVIPActivity and any other value
			// opens VIPServiceActivity.
			if(!PreferenceUtil.get("logined", false) || !ValueChecks.isNotEmpty(App.getUserInfo())){
				adapter.fragment.getBundle().putInt("goToNext", 5);
				IntentUtil.openActivity(adapter.fragment.activity,
						LoginActivity.class, adapter.fragment.bundle);
				break;
			}
			IntentUtil.openActivity(adapter.context,App.getUserInfo().getIsvip()==1 ? MyVIPActivity.class:VIPServiceActivity.class);
			break;
		case 4:
			IntentUtil.openActivity(adapter.context,
					HelpCenterActviity.class);
			break;
		case 5:
			// The fragment's own logout runs first. After it, the flag and the cached "userInfo"
			// are removed and a DataItem(false) is posted on EventBus for its subscribers.
			adapter.fragment.logout();
			PreferenceUtil.getEditor().remove("logined").commit();
			App.userCache.remove("userInfo");
			EventBus.getDefault().post(new DataItem(false));
			break;
		}
	}
}
