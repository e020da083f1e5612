/*
 * Shows the current user's demand-account figures and links to join, redeem and record screens.
 * initData requests "userhuoqiinfo" only when user info exists, and handleMessage fills the views
 * through showHuoqiInfo once the reply carries a non-empty hqid. Join depends on that loaded hqid.
 * Redeem first passes a login and authorization check.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.response.UserHuoqiInfoResponse;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.AutoScaleTextView;
import com.talraro.library.customview.wrapper.ContextWrapperHelper;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

public class DemandIncomeActivity extends BaseTrackActivity {

	@InjectView(R.id.btnRansom)
	Button btnRansom;
	
	@InjectView(R.id.btnJoinIn)
	Button btnJoinIn;
	
	/**
	 * 年化收益
	 */
	@InjectView(R.id.tvAverageYield)
	AutoScaleTextView tvAverageYield;
	/**
	 * 收益（每万元），单位：分，需要转成元显示
	 */
	@InjectView(R.id.tvIncomePerWan)
	AutoScaleTextView tvIncomePerWan;
	
	/**
	 * 总加入，单位：分
	 */
	@InjectView(R.id.tvTotalJoin)
	AutoScaleTextView tvTotalJoin;
	
	/**
	 * 累计收益，单位：分
	 */
	@InjectView(R.id.tvTotalearning)
	AutoScaleTextView tvTotalearning;
	/**
	 * 昨日收益
	 */
	@InjectView(R.id.tvIncomeYesterday)
	AutoScaleTextView tvIncomeYesterday;
	
	/**
	 * 总额，单位：元
	 */
	@InjectView(R.id.tvTotalMoney)
	TextView tvTotalMoney;
	
	@InjectView(R.id.rlHead)
	RelativeLayout rlHead;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_demand_income;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {

	}

	@Override
	public void initData() {
		// With no user info no request is sent, and the figures keep their layout text.
		if (ValueChecks.isNotEmpty(App.getUserInfo())) {
			// 请求活期信息
			RequestUtil.sendPost("userhuoqiinfo",
					AppTools.fillUserBase(new UserBase()),
					handler, 27);
			showLoading();
		}
	}

	UserHuoqiInfoResponse huoqiInfo;

	@Override
	public boolean handleMessage(Message msg) {
		// Hides the loading indicator for every message, including error codes and codes not
		// handled below.
		hideLoading();
		switch (msg.what) {
		case 27:
			huoqiInfo = JsonResultUtils.parseData(UserHuoqiInfoResponse.class,
					msg);
			// A reply without an hqid leaves the views as they were and keeps join inactive.
			if (ValueChecks.isNotEmpty(huoqiInfo)
					&& ValueChecks.isNotEmpty(huoqiInfo.getHqid())) {

				showHuoqiInfo();
			}
			break;
		case 201:
		case 202:
			AppTools.showErrorDialog(context, msg.what);
			break;
		}

		return true;
	}

	/**
	 * Kept as a field, but only showHuoqiInfo writes it.
	 */
	private double totalValue;

	private void showHuoqiInfo() {
		// The amounts are divided by 100.0 as doubles, so 123456 becomes 1234.56 before
		// formatting.
		totalValue = huoqiInfo.getAccounttotal() / 100.0;

		tvTotalMoney.setText("当前价值 (元) "
				+ FormatUtils.formatDouble(totalValue));

		tvIncomePerWan.setText(FormatUtils.formatDouble(huoqiInfo.getEarn() / 100.0));

		// The yield is not divided; it is formatted with formatDecimal and a percent sign is
		// appended.
		tvAverageYield.setText(FormatUtils.formatDecimal(huoqiInfo.getIncome()) + "%");

		tvTotalearning.setText(FormatUtils.formatDouble(huoqiInfo.getTotalearn() / 100.0));
		
		tvTotalJoin.setText(FormatUtils.formatDouble(huoqiInfo.getTotalinput() / 100.0));
		
		// Zero or negative values leave the view with its previous text.
		if (huoqiInfo.getYesterdayincome() > 0) {
			tvIncomeYesterday.setText(FormatUtils.formatDouble(huoqiInfo.getYesterdayincome() / 100.0));
		}
		
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(ContextWrapperHelper.wrap(base));
	}
	
	@Override
	public void initViews() {
		btnRansom.setOnClickListener(this);
		btnJoinIn.setOnClickListener(this);
		rlHead.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Taps before a reply with an hqid arrives do nothing.
		case R.id.btn_join_in:
			if (ValueChecks.isNotEmpty(huoqiInfo)
					&& ValueChecks.isNotEmpty(huoqiInfo.getHqid())) {
				getBundle().putString("hqid", huoqiInfo.getHqid());
				IntentUtil.openActivity(context, DemandJoinInActivity.class,
						bundle);
			}
			break;
		case R.id.btn_ransom:
			// Opens the redeem screen only if the login and authorization check passes; the
			// message and code 12 are handed to that check.
			if (AppTools.checkLoginAndAuth(context, getString(R.string.info_not_auth_ransom),
					12)) {
				IntentUtil.openActivity(context, RansomActivity.class);
			}
			break;
		case R.id.rl_head:
			IntentUtil.openActivity(context, DemandRecordActivity.class);
			break;
		}

	}
}
