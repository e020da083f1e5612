/*
 * Shows one of the user's held debts and submits its transfer. The debt passed in the extras fills
 * the name, rate, remaining amount and unit. initEvents builds a single request from the user's
 * base data and the debt's invest id. That same request is posted first to fetch the fee and
 * later, on OK after a login check, to commit the transfer. handleMessage receives both replies by
 * their tags 27 and 20, filling the fee views or opening JoinSuccessActivity with a summary of the
 * debt.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.DebtTransferFeeRequest;
import com.dorlavo.appleinvest.model.bean.response.DebtTransferFee;
import com.dorlavo.appleinvest.model.bean.response.MyDebt;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.ProgressWebView;
import com.talraro.library.customview.ScrollViewContainer;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

/**
 * 债权转让详情
 */
public class DebtTransferActivity extends BaseTrackActivity {
	@InjectView(R.id.tv_name)
	TextView tvName;
	@InjectView(R.id.tv_income_percent)
	TextView tvIncomePercent;
	@InjectView(R.id.tv_month_limit)
	TextView tvMonthLimit;
	@InjectView(R.id.tv_unit)
	TextView tvUnit;
	@InjectView(R.id.tv_left_money)
	TextView tvLeftMoney;
	@InjectView(R.id.tv_balance)
	TextView tvBalance;
	@InjectView(R.id.tv_transfer_amount)
	TextView tvTransferAmount;
	@InjectView(R.id.tv_quitfee)
	TextView tvQuitfee;
	@InjectView(R.id.svc_content)
	ScrollViewContainer svcContent;
	@InjectView(R.id.btn_ok)
	Button btnOk;
	@InjectView(R.id.iv_arrow_up)
	ImageView ivArrowUp;

	@InjectView(R.id.wv_product_introduction)
	ProgressWebView wvProductIntroduction;

	/**
	 * Read from the "selectedDebt" extra. initExtras dereferences it at once, so that extra must
	 * be present.
	 */
	private MyDebt selectedDebt;
	String investId;
	String investName;
	double income;
	private DebtTransferFeeRequest transferRequest;
	private DebtTransferFee transferFee;

	LinkedList<String> history = new LinkedList<String>();

	/**
	 * Set only when a fee reply with data arrives, from its uncount value. It is then passed on in
	 * the success bundle.
	 */
	String duration;
	/**
	 * Held in display units after division by 100, not in the raw value from the debt.
	 */
	double amount;

	@Override
	public void initExtras() {
		super.initExtras();
		selectedDebt = (MyDebt) bundle.getSerializable("selectedDebt");
		investId = selectedDebt.getInvestid();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_debttransfer;
	}

	@Override
	public void initEvents() {
		// The request must exist before initData posts it. The same object is reused for the
		// commit in onClick.
		transferRequest = AppTools.fillUserBase(new DebtTransferFeeRequest());
		transferRequest.setInvestid(investId);
	}

	@Override
	public void initData() {
		// Tag 27 routes the fee reply back to handleMessage, where it fills the fee views.
		RequestUtil.sendPost("debttransferfee", transferRequest, handler, 27);
		showLoading();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Loading is hidden before the switch, so it closes for every reply tag, including tags no
		// case handles.
		hideLoading();
		switch (msg.what) {
			case 27:
				transferFee = JsonResultUtils.parseData(DebtTransferFee.class, msg);
				if (ValueChecks.isNotEmpty(transferFee)) {
					// Fee values arrive scaled by 100, so a quitfee of 1250 is shown as
					// formatDouble(12.5). The same scaling applies to amount and dsbenxi below.
					tvQuitfee.setText(FormatUtils.formatDouble(transferFee.getQuitfee() / 100d));
					tvTransferAmount.setText(FormatUtils.formatDouble(transferFee.getAmount() / 100d));
					// Builds the detail URL by appending the user's token and h=1.
					// App.getUserInfo() must be non-null here.
					wvProductIntroduction.loadUrl(transferFee.getDebtdetail() + "&token=" + App.getUserInfo().getToken() + "&h=1");
					duration = transferFee.getUncount() + "";
					tvMonthLimit.setText(duration);
					// tvBalance is made visible only after a fee reply with data.
					IntentUtil.show(tvBalance);
					tvBalance.setText(FormatUtils.getFormattedString(R.string.debt_due_principal_interest, FormatUtils.formatDouble(transferFee.getDsbenxi() / 100d)));
				}
				break;
			case 20:
				// Builds the success summary from fields set earlier: name, income and amount come
				// from fillDebtInfo, and duration comes from the fee reply.
				getBundle().putInt("flag", 1);
				bundle.putString("investname", investName);
				bundle.putDouble("income", income);
				bundle.putString("duration", duration);
				bundle.putString("unit", "期");
				bundle.putDouble("amount", amount);
				// finish is called before openActivity, and the prepared bundle is still handed to
				// the new screen.
				finish();

				IntentUtil.openActivity(context, JoinSuccessActivity.class, bundle);
				break;
			case 201:
			case 202:
				// Both error tags share one dialog, keyed by the tag value.
				AppTools.showErrorDialog(context, msg.what);
				break;
		}
		return true;
	}

	/**
	 * Does nothing when selectedDebt is empty, which leaves these views and the summary fields
	 * unset. The amount is divided by 100, so 500000 becomes 5000.0 in the debt_left_money text.
	 */
	private void fillDebtInfo() {
		if (ValueChecks.isNotEmpty(selectedDebt)) {
			income = selectedDebt.getIncome();
			investName = selectedDebt.getInvestname();
			amount = selectedDebt.getAmount() / 100d;

			tvName.setText(investName);
			tvLeftMoney.setText(FormatUtils.getFormattedString(R.string.debt_left_money, FormatUtils.formatDouble(amount)));
			tvIncomePercent.setText(FormatUtils.formatPercent(income));
			tvUnit.setText(R.string.period);
		}
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		fillDebtInfo();
	}

	@Override
	public void initViews() {
		btnOk.setOnClickListener(this);
		svcContent.setOnContainerChange(new DebtTransferArrowListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_ok: // 确定
				// Commits only for a logged-in user. The loading shown here is hidden by
				// handleMessage when the reply with tag 20 arrives.
				if (AppTools.checkLogin(context, getString(R.string.login_to_continue))) {
					showLoading();
					RequestUtil.sendPost("debttransfercommit", transferRequest, handler, 20);
				}
				break;
		}
	}
}
