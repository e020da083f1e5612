/*
 * Shows the user's referral details and lets the user share or copy the referral link. initPage
 * first fills the screen from App.appCache under "myrecommend". initData posts a request under the
 * same name and shows a loading indicator. handleMessage parses the reply, redraws the screen and
 * writes the reply back to the cache. updateView also replaces the share link with the one in the
 * reply, and showShare uses that link.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.response.MyRecommend;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.tools.BitmapUtils;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

/**
 * @description: 我的推荐
 * 
 */
public class MyRecommendActivity extends BaseTrackActivity implements View.OnLongClickListener {

	@InjectView(R.id.tvRecommendNo)
	TextView tvRecommendNo;

	@InjectView(R.id.tvLevel)
	TextView tvLevel;

	@InjectView(R.id.tvPersonCount)
	TextView tvPersonCount;

	@InjectView(R.id.tvCommissionNum)
	TextView tvCommissionNum;

	@InjectView(R.id.rlLevel)
	RelativeLayout rlLevel;

	@InjectView(R.id.btnCopy)
	Button btnCopy;

	MyRecommend recommend;
	
	/**
	 * Serves both as the App.appCache key and as the request name sent by initData, so cached and
	 * fresh data sit under one name.
	 */
	private final String cacheKey = "myrecommend";
	
	private String shareUrl = "http://share.example";
	/**
	 * Static, so the path written by initPage is shared by every instance of this activity and is
	 * the image showShare hands to OnekeyShare.
	 */
	public static String shareImagePath = "";

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_recommend;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		// Cached data is shown at once, before any network reply arrives; when nothing usable is
		// cached, updateView is skipped and the views keep their layout text.
		recommend = (MyRecommend) App.appCache.get(cacheKey);
		if (ValueChecks.isNotEmpty(recommend))
			updateView();
		// Saves the launcher icon to a file named share_logo.png and keeps the returned path for
		// the share dialog.
		shareImagePath  =  BitmapUtils.saveResourceBitmap(R.mipmap.ic_launcher, "/share_logo.png",
				false);
	}

	private void updateView() {
		// An empty link in the reply leaves the previous share URL in place.
		if (ValueChecks.isNotEmpty(recommend.getRecommendurl()))
			shareUrl = recommend.getRecommendurl();
		tvRecommendNo.setText(FormatUtils.getFormattedString(R.string.myrecommend_no, new Object[]{recommend.getRecommendcode() + " 或 " + App.getUserInfo().getPhonenum()}));
		tvLevel.setText(recommend.getLevel());
		tvPersonCount.setText(FormatUtils.getFormattedString(R.string.myrecommend_person_count, new Object[]{recommend.getPersoncount()}));
		// The commission is divided by 100 before formatting, so a value of 12345 is shown as the
		// formatted form of 123.45.
		tvCommissionNum.setText(FormatUtils.getFormattedString(R.string._price, new Object[]{FormatUtils.formatDouble(recommend.getCommission() / 100.00)}));
	}

	@Override
	public void initData() {
		RequestUtil.sendPost(cacheKey, AppTools.fillUserBase(new UserBase()), handler, 20);
		showLoading();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Hidden first for any message code, so the indicator from initData goes away even when
		// the code is not 20.
		hideLoading();
		switch (msg.what) {
		case 20:
			recommend = JsonResultUtils.parseData(MyRecommend.class, msg);
			if (ValueChecks.isNotEmpty(recommend)) {
				updateView();
				// Only a non-empty parse result is cached, so a failed reply keeps the last good
				// data for the next visit.
				App.appCache.put(cacheKey, recommend);
			}
			break;
		}
		return true;
	}

	@Override
	public void initViews() {
		btnCopy.setOnLongClickListener(this);
		// The title bar's right button and the level row both report to onClick, which picks the
		// action by view id.
		titleView.setRightButtonListener(this);
		rlLevel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_right: // 分享
			showShare();
			break;
		case R.id.rl_level: // 我的佣金
			IntentUtil.openActivity(context, CommissionDetailActivity.class);
			break;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Copies the link from the latest loaded data, not shareUrl; with no data yet the press
		// does nothing. Returning false leaves the long press unconsumed.
		if (ValueChecks.isNotEmpty(recommend) && ValueChecks.isNotEmpty(recommend.getRecommendurl()))
			IntentUtil.copyToClipboard(recommend.getRecommendurl());
		return false;
	}

	private void showShare() {
		OnekeyShare oks = new OnekeyShare();
		oks.setSilent(false);
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		oks.setTitle("示例金融Android客户端");
		oks.setTitleUrl(shareUrl);
		oks.setText("示例金融-专业的互联网+供应链金融平台，实现财富增值，更加安全可靠！" + shareUrl);
		 oks.setImagePath(shareImagePath);
		oks.setUrl(shareUrl);
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(shareUrl);
		oks.show(context);
	}

}
