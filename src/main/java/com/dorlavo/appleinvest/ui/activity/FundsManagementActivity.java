/*
 * Shows the user's money figures from the cached user info, with a header fragment that holds the
 * total amount and avatar, and offers withdraw and recharge. initPage fills the four amount fields
 * and creates or updates the header. Withdraw needs login, authentication and a nonzero hasbank
 * value; recharge goes straight to AppTools. While the activity lives it is registered on
 * EventBus, where a Scope event shows the no-recharge dialog.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.cache.Scope;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.ui.fragment.MyAccountHeadFragment;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.AutoScaleTextView;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.customview.wrapper.ContextWrapperHelper;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

public class FundsManagementActivity extends BaseTrackActivity {

    private MyAccountHeadFragment accountHeadFragment;

	@InjectView(R.id.tv_moneyavailable) AutoScaleTextView tvMoneyavailable;
	@InjectView(R.id.tv_total_earning) AutoScaleTextView tvTotalearning;
	@InjectView(R.id.tv_moneyfreeze) AutoScaleTextView tvMoneyfreeze;
	@InjectView(R.id.tv_moneyfund) AutoScaleTextView tvDsbenjin;

	@InjectView(R.id.btn_withdraw) Button btnWithdraw;
	@InjectView(R.id.btn_recharge) Button btnRecharge;

	private double amount;
	private String iconUrl;

	@Override
	public int getLayoutId() {
		return R.layout.activity_funds_management;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		// Nothing is filled when no user info is cached, so the fields keep their layout defaults.
		if (ValueChecks.isNotEmpty(App.getUserInfo())) {
			// Every amount taken from the user info is divided by 100 before it is displayed or
			// passed on.
			amount = App.getUserInfo().getTotalamount() / 100;
			tvMoneyavailable.setText(FormatUtils.formatDouble(App.getUserInfo().getMoneyavailable() / 100));
			tvMoneyfreeze.setText(FormatUtils.formatDouble(App.getUserInfo().getMoneyfreeze() / 100));
			tvTotalearning.setText(FormatUtils.formatDouble(App.getUserInfo().getTotalearning() / 100));
			tvDsbenjin.setText(FormatUtils.formatDouble(App.getUserInfo().getDsbenxi() / 100));
			// 默认头像，有头像地址时使用头像地址
			iconUrl = Scheme.DRAWABLE.wrap(com.dorlavo.appleinvest.R.drawable.my_account_head_btn_default + "");
			if (ValueChecks.isNotEmpty(App.getUserInfo().getIconurl())) {
				iconUrl = App.getUserInfo().getIconurl();
			}
			// The header fragment is added only once. A later initPage on the same instance passes
			// it new values instead of adding a second fragment.
			if (accountHeadFragment == null) {
				accountHeadFragment = MyAccountHeadFragment.newInstance(amount,iconUrl);
				fragmentManager.beginTransaction().add(R.id.fragment, accountHeadFragment).commit();
			}else {
                accountHeadFragment.updateAmount(amount,iconUrl);
            }
		}
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(ContextWrapperHelper.wrap(newBase));
	}

	@Override
	public void initViews() {
		btnWithdraw.setOnClickListener(this);
		btnRecharge.setOnClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {//注册eventbus
		super.onCreate(savedInstanceState);
		// Registering here pairs with unregistering in onDestroy, so Scope events reach only a
		// screen that still exists.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls this on the main thread for each posted Scope event, which lets it show a
	 * dialog directly.
	 */
	public void onEventMainThread(Scope state){
			CustomDialog.show(context, "您尚未在客户端进行过充值\n暂时无法在客户端提现", getString(R.string.app_name_ok), new FundsManagementDismissListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_withdraw:
				// Withdraw goes ahead only when checkLoginAndAuth returns true for this request
				// code 10.
				if(AppTools.checkLoginAndAuth(context, getString(R.string.app_name_please_auth), 10)) {
					if(App.getUserInfo().getHasbank() == 0){
						CustomDialog.show(context, "您尚未在客户端进行过充值\n暂时无法在客户端提现", getString(R.string.app_name_ok), new FundsManagementCancelListener(this));
					}else {
						IntentUtil.openActivity(context, WithdrawActivity.class);
					}
				}
				break;
			case R.id.btn_recharge:
				AppTools.goToRecharge(context);
				break;
		}
	}

}
