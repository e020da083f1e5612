/*
 * Changes either the login password or the trade password, chosen by the "isChangeLoginPassword"
 * extra that initExtras reads. initPage relabels the screen for the login case, and initEvents
 * prepares a ChangeLoginPasswd request filled with the user's base data. onClick checks the input,
 * encrypts both passwords into that request and posts it as "changeloginpasswd" or
 * "changetradepasswd". handleMessage reports success and closes the screen, and the focus callback
 * swaps the hint text under the fields.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.ChangeLoginPasswd;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.FloatLabelEditText;
import com.talraro.library.customview.TitleView;
import com.talraro.library.callback.SelectionListener;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.Validator;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

/**
 * @description: 密码修改
 * 
 */
public class PasswordChangeActivity extends BaseTrackActivity implements SelectionListener {

	@InjectView(R.id.tvInfo)
	TextView tvInfo;

	@InjectView(R.id.etPasswordOld)
	FloatLabelEditText etPasswordOld;

	@InjectView(R.id.etPassword)
	FloatLabelEditText etPassword;

	@InjectView(R.id.etPasswordConfirm)
	FloatLabelEditText etPasswordConfirm;

	@InjectView(R.id.btnOk)
	Button btnOk;

	@InjectView(R.id.tvForgetTradePassword)
	TextView tvForgetTradePassword;

	/**
	 * False unless the extra says otherwise, which selects the trade-password texts and request
	 * name.
	 */
	private boolean isLoginPassword;

	@Override
	public void initExtras() {
		super.initExtras();
		isLoginPassword = bundle.getBoolean("isChangeLoginPassword", false);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_password_change;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		if (isLoginPassword) {
			((TitleView) findViewById(R.id.titleView)).setTitleText("修改登录密码");
			// The forgot link leads only to trade-password recovery, so it is hidden in the login
			// case.
			IntentUtil.hide(tvForgetTradePassword);
			etPasswordOld.setLabel("原登录密码");
			etPassword.setLabel("新登录密码");
			etPasswordConfirm.setLabel("确认新登录密码");
		}

		// Opens the keyboard on the old-password field so typing can start at once.
		InputMethodUtils.showKeyboard(etPasswordOld, context);
	}

	private ChangeLoginPasswd request;

	@Override
	public void initEvents() {
		request = AppTools.fillUserBase(new ChangeLoginPasswd());
	}

	@Override
	public void initViews() {
		etPasswordOld.setOnIFocus(this);
		etPassword.setOnIFocus(this);
		etPasswordConfirm.setOnIFocus(this);
		btnOk.setOnClickListener(this);
		tvForgetTradePassword.setOnClickListener(this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Any reply hides the loading shown in onClick; only code 20 shows the success toast and
		// closes the screen, and other codes leave the form as it is.
		hideLoading();
		switch (msg.what) {
		case 20:
			ToastUtil.showToast(isLoginPassword ? "修改登录密码成功" : "修改交易密码成功");
			finish();
			break;
		}
		return true;
	}

	private String oldPassword;
	private String newPassword;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok: // 确定
			InputMethodUtils.hideKeyboard(v, context);
			// Each press reads the fields once, so the checks below and the request use the same
			// text.
			oldPassword = etPasswordOld.getString();
			newPassword = etPassword.getString();

			if (!ValueChecks.isNotEmpty(oldPassword)) {
				ToastUtil.showToast(isLoginPassword ? "请输入原登录密码" : "请输入原交易密码");
				return;
			}

			// When validatePassword rejects the new password, this branch ends and no request is
			// sent.
			if (Validator.validatePassword(newPassword, "新")) {
				if (!ValueChecks.isNotEmpty(etPasswordConfirm.getString())) {
					ToastUtil.showToast("请输入确认密码");
					return;
				}

				// Exact string comparison, so a trailing space in only one field counts as a
				// mismatch.
				if (!newPassword.equals(etPasswordConfirm.getString())) {
					ToastUtil.showToast("新密码两次输入不一致");
					return;
				}

				// Both passwords are passed through EncryptUtil before being set on the request.
				request.setOldpasswd(EncryptUtil.encrypt(oldPassword));
				request.setNewpasswd(EncryptUtil.encrypt(newPassword));
				// The same request object is reused on each press, so its passwords are
				// overwritten every time.
				RequestUtil.sendPost(isLoginPassword ? "changeloginpasswd"
						: "changetradepasswd", request, handler, 20);
				showLoading();
			}
			break;
		case R.id.tv_forget_trade_password: // 忘记交易密码
			// This screen finishes before the next one opens, so going back from there does not
			// return here.
			finish();
			// Only a loaded user whose isauth is 0 is sent to certification; a missing user object
			// falls through to the trade-password reset screen.
			if (ValueChecks.isNotEmpty(App.getUserInfo())
					&& App.getUserInfo().getIsauth() == 0) {
				// 未实名认证
				ToastUtil.showToast("请先完成实名认证才能找回交易密码哦");
				IntentUtil.openActivity(context, CertificationAuthActivity.class);
			} else
				// 已实名认证
				IntentUtil.openActivity(context,  TradePasswordResetAuthActivity.class);
			break;
		}
	}

	@Override
	public void onSelectedChanged(View id, boolean hasFocus) {
		// Gaining focus shows the hint for that field, with none for the old-password field;
		// losing focus on any field clears the hint.
		if (hasFocus) {
			switch (id.getId()) {
			case R.id.et_password_old:
				tvInfo.setText("");
				break;
			case R.id.et_password:
				tvInfo.setText(isLoginPassword ? "6-20个英文字母/数字/符号，建议组合使用"
						: "6-20个英文字母/数字/符号，交易密码不能与登录密码相同");
				break;
			case R.id.et_password_confirm:
				tvInfo.setText(isLoginPassword ? "请再次输入登录密码" : "请再次输入交易密码");
				break;
			default:
				break;
			}
		} else
			tvInfo.setText("");
	}

}
