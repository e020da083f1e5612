/*
 * Lets a user buy a debt offered for transfer. The DebtTransfer from the extras fills the name,
 * price, rate, unpaid periods and pay amount. onResume shows the available balance, and initData
 * fetches the agreement URL that the agreement link opens. Pressing OK runs the agreement, balance
 * and login checks in onClick before showing the password dialog. submitInvest posts an invest
 * request for the price, and the reply with tag 20 posts a Level event and opens
 * JoinSuccessActivity.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.Invest;
import com.dorlavo.appleinvest.model.bean.response.Agreement;
import com.dorlavo.appleinvest.model.bean.response.DebtTransfer;
import com.dorlavo.appleinvest.model.cache.Level;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.customview.EditTextWithDel;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

/**
 * 债权转让 - 购买
 */
public class DebtTransferBuyActivity extends BaseTrackActivity {
	@InjectView(R.id.cb_accept)
	CheckBox cbAccept;
	@InjectView(R.id.btn_ok)
	Button btnOk;
	@InjectView(R.id.tv_name)
	TextView tvName;
	@InjectView(R.id.tv_income_percent)
	TextView tvIncomePercent;
	@InjectView(R.id.tv_month_limit)
	TextView tvMonthLimit;
	@InjectView(R.id.tv_unit)
	TextView tvUnit;
	@InjectView(R.id.tv_agreement)
	TextView tvAgreement;
	@InjectView(R.id.tv_left_money)
	TextView tvLeftMoney;
	@InjectView(R.id.tv_real_pay_amount)
	TextView tvRealPayAmount;
	@InjectView(R.id.tv_balance)
	TextView tvBalance;
	@InjectView(R.id.tv_price)
	TextView tvPrice;

	DebtTransfer transfer;
	private String investId;
	private double price;
	double income;
	String unpaidDuration;
	String investName;
	Invest investRequest;
	View dialogView;
	EditTextWithDel passwordInput;
	String tradePassword;

	/**
	 * Stays 0 until onResume finds a logged-in user with user info. With 0, any positive price
	 * takes the insufficient-balance branch in onClick.
	 */
	double balance = 0;
	/**
	 * Empty until the registeragreement reply supplies a URL. While it is empty, tapping the
	 * agreement link does nothing.
	 */
	private String agreementUrl = "";

	@Override
	public void initExtras() {
		super.initExtras();
		transfer = (DebtTransfer) bundle.getSerializable("debttransfer");
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_debttransfer_buy;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		IntentUtil.show(cbAccept);
		// The dialog view is inflated once and reused. showPasswordDialog clears its input before
		// each show.
		dialogView = getLayoutInflater().inflate(R.layout._dialog_pay_password, null);
		passwordInput = (EditTextWithDel) dialogView.findViewById(R.id.et_password);

		if (ValueChecks.isNotEmpty(transfer)) {
			investName = transfer.getInvestname();
			investId = transfer.getInvestid();
			// The price is divided by 100, so 250000 becomes 2500.0. That value is used for
			// display, for the balance comparison and as the join amount in submitInvest.
			price = transfer.getPrice() / 100d;
			income = transfer.getIncome();
			unpaidDuration = transfer.getUnpay();
			tvName.setText(investName);
			tvLeftMoney.setText(FormatUtils.getFormattedString(R.string.debt_transfer_buy_left, FormatUtils.formatDouble(price)));
			tvPrice.setText(FormatUtils.formatDouble(price));
			tvIncomePercent.setText(FormatUtils.formatPercent(income));
			tvMonthLimit.setText(unpaidDuration);
			tvUnit.setText(R.string.period);
			tvRealPayAmount.setText(FormatUtils.getFormattedString(R.string.invest_real_amount, FormatUtils.formatDouble(price)));
		}
	}

	/**
	 * Shows the shared dialog with cancel and ok buttons handled by DebtTransferBuyDialogListener,
	 * then opens the keyboard on the dialog view.
	 */
	private void showPasswordDialog() {
		passwordInput.setText("");
		CustomDialog.showDialog(context, dialogView,
		getString(R.string.debt_transfer_buy_hint),
		null, getString(R.string.cancel), getString(R.string.ok),
		new DebtTransferBuyDialogListener(this));
		InputMethodUtils.showKeyboard(dialogView, context);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (PreferenceUtil.get("logined", false) && ValueChecks.isNotEmpty(App.getUserInfo())) {
			// Refreshed on every resume, so the balance reflects user info updated elsewhere. Like
			// the price, it is divided by 100, so the two compare in the same units.
			balance = App.getUserInfo().getMoneyavailable() / 100d;
			IntentUtil.show(tvBalance);
			tvBalance.setText(FormatUtils.getFormattedString(R.string.balance, FormatUtils.formatDouble(balance)));
		}
	}

	@Override
	public void initEvents() {
		// Must be put into attributes before initData posts them with the agreement request.
		attributes.put("type", 4);
	}

	@Override
	public void initData() {
		// Tag 27 brings the agreement reply back to handleMessage, which stores its URL.
		RequestUtil.sendPost("registeragreement", attributes, handler, 27);
	}

	@Override
	public boolean handleMessage(Message msg) {
		hideLoading();
		switch (msg.what) {
			case 27:
				Agreement agreement = JsonResultUtils.parseData(Agreement.class, msg);
				if (ValueChecks.isNotEmpty(agreement)) {
					agreementUrl = agreement.getAgreementurl();
				}
				break;
			case 20:
				// The Level event is posted before this screen finishes and the success screen
				// opens.
				EventBus.getDefault().post(new Level());
				getBundle().putInt("flag", 4);
				bundle.putString("investname", investName);
				bundle.putDouble("income", income);
				bundle.putString("duration", unpaidDuration);
				bundle.putString("unit", "期");
				bundle.putDouble("amount", price);
				finish();
				IntentUtil.openActivity(context, JoinSuccessActivity.class, bundle);
				break;
		}
		return true;
	}

	@Override
	public void initViews() {
		btnOk.setOnClickListener(this);
		tvAgreement.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Order of checks: the agreement box must be ticked, then the balance must cover the
		// price, then login is checked (also before the recharge prompt), and only then is the
		// password dialog shown.
		final boolean checked = cbAccept.isChecked();
		switch (v.getId()) {
			case R.id.btn_ok:
				if (!checked) {
					ToastUtil.showToast("\u60a8\u5fc5\u987b\u5148\u540c\u610f\u300a\u9879\u76ee\u8f6c\u8ba9\u534f\u8bae\u300b\u8303\u672c\u624d\u80fd\u6536\u8d2d\uff01");
				} else if (price > balance) {
					if (!AppTools.checkLogin(context, getString(R.string.login_to_continue))) {
						break;
					}
					// The first message is chosen if either the auth flag or the trade-password
					// flag is 0.
					boolean notAuthorized = App.getUserInfo().getIsauth() == 0 || App.getUserInfo().getIstradepasswdset() == 0;
					String message = notAuthorized
							? "\u60a8\u7684\u4f59\u989d\u4e0d\u8db3\u4e14\u672a\u8fdb\u884c\u5b89\u5168\u8bbe\u7f6e\uff0c\u8bf7\u5148\u8bbe\u7f6e"
							: "\u60a8\u7684\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u5148\u5145\u503c";
					AppTools.goToRechargeWithMessage(context, message);
				} else {
					if (AppTools.checkLogin(context, getString(R.string.login_to_continue))) {
						showPasswordDialog();
					}
				}
				break;
			case R.id.tv_agreement: // 读协议
				if (ValueChecks.isNotEmpty(agreementUrl)) {
					getBundle().putString("title", "项目转让协议（范本）");
					// Adds ?h=1 to the stored URL before opening it in WebviewActivity.
					bundle.putString("url", agreementUrl + "?h=" + 1);
					IntentUtil.openActivity(context, WebviewActivity.class, bundle);
				}
				break;
		}
	}

	/**
	 * Builds the request from the user's base data with type 3, an empty coupon, the price as the
	 * join amount and the trade password passed through EncryptUtil. It posts with tag 20 so that
	 * handleMessage can open the success screen.
	 */
	final void submitInvest() {
		investRequest = AppTools.fillUserBase(new Invest());
		if (ValueChecks.isNotEmpty(investRequest)) {
			if (ValueChecks.isNotEmpty(investRequest)) {
				investRequest.setType(3);
				investRequest.setInvestid(investId);
				investRequest.setCouponnum("");
				investRequest.setJoinamount(price);
				investRequest.setTradepasswd(EncryptUtil.encrypt(tradePassword));
				RequestUtil.sendPost("invest", investRequest, handler, 20);
				showLoading();
			}
		}
	}
}
