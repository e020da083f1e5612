/*
 * Shows the user's VIP membership and opens the renewal screen. Each onResume posts "getvipinfo"
 * with the user's base data. handleMessage then fills the views from the parsed VipInfo, or shows
 * an error dialog for codes 201 and 202. No loading indicator is shown for this request.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.response.VipInfo;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.CircleImageView;
import com.talraro.library.tools.DateFormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

/**
 * @description: 我的VIP资格
 * 
 */
public class MyVIPActivity extends BaseTrackActivity {

	@InjectView(R.id.tvExpireddate)
	TextView tvExpireddate;

	@InjectView(R.id.ivHead)
	CircleImageView ivHead;

	@InjectView(R.id.tvVipName)
	TextView tvVipName;

	@InjectView(R.id.tvVipNo)
	TextView tvVipNo;

	@InjectView(R.id.tvVipLine)
	TextView tvVipLine;

	@InjectView(R.id.btnExtend)
	Button btnExtend;

	/**
	 * Holds the last parsed reply and stays null until a non-empty one arrives.
	 */
	VipInfo vipInfo;

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_vip;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Placed in onResume, so each return to this screen, such as coming back from the renewal
		// screen, fetches the data again.
		RequestUtil.sendPost("getvipinfo", AppTools.fillUserBase(new UserBase()), handler, 20);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 20:
			vipInfo = JsonResultUtils.parseData(VipInfo.class, msg);
			if (ValueChecks.isNotEmpty(vipInfo))
				updateView();
			break;
		case 201:
		case 202:
			AppTools.showErrorDialog(context, msg.what);
			break;
		}
		return true;
	}

	private void updateView() {
		// The 1000L makes the multiplication run in long, so an expiry value of 3,000,000 becomes
		// 3,000,000,000 instead of wrapping past the int range.
		tvExpireddate.setText(DateFormatUtils.formatMillis(vipInfo.getExpireddate() * 1000L, DateFormatUtils.dateFormat));
		tvVipName.setText(vipInfo.getServicename());
		tvVipNo.setText(vipInfo.getBadgenum());
		// The line text comes from a fixed string resource, not from the reply.
		tvVipLine.setText(R.string.about_tel_no);
		IntentUtil.displayImage(vipInfo.getServiceicon(), ivHead);
	}

	@Override
	public void initViews() {
		btnExtend.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_extend: // 续费
			// bundle may be null here, so one is created before the flag is added; when it already
			// exists, its other extras are passed on to VIPJoinInActivity as well.
			if (bundle == null)
				bundle = new Bundle();
			bundle.putBoolean("isExtend", true);
			IntentUtil.openActivity(context, VIPJoinInActivity.class, bundle);
			break;
		}
	}

}
