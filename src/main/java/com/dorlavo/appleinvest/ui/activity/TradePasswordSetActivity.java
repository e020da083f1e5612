/*
 * Sets a trade password in two network rounds. On OK, the entered password is checked locally and
 * sent encrypted for verification. When that reply arrives, a dialog opens for an SMS code, and
 * setTradePassword then sends the password together with authCode. All replies and the SMS code
 * return through handleMessage, keyed by msg.what. The password field is shared state: it is read
 * on the last OK tap and reused by both requests.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.AuthCodeSendRequest;
import com.dorlavo.appleinvest.model.bean.request.SetTradePasswd;
import com.dorlavo.appleinvest.model.bean.request.VerifyTradePasswd;
import com.dorlavo.appleinvest.model.bean.response.UserInfo;
import com.dorlavo.appleinvest.model.cache.Kind;
import com.dorlavo.appleinvest.model.cache.Scope;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.callback.SelectionListener;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.customview.EditTextWithDel;
import com.talraro.library.customview.FloatLabelEditText;
import com.talraro.library.tools.CountDownHelper;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.Validator;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.SmsAuthCodeBroadcastReceiver;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

public class TradePasswordSetActivity extends BaseTrackActivity implements SelectionListener {
	@InjectView(R.id.et_tradepassword)
	FloatLabelEditText etPassword;
	@InjectView(R.id.et_password_confirm)
	FloatLabelEditText etPasswordConfirm;
	@InjectView(R.id.tv_info)
	TextView tvInfo;
	@InjectView(R.id.btn_ok)
	Button btnOk;
	private String password;
	private SetTradePasswd setTradePasswdRequest;
	private VerifyTradePasswd verifyTradePasswdRequest;
	private AuthCodeSendRequest authCodeSendRequest;
	/**
	 * authCodeStep is sent as the request type of the code request and is also the what of its
	 * reply. verifyStep is the what that handleMessage turns into the code dialog.
	 */
	private final int authCodeStep = 2;
	private final int verifyStep = 3;
	private String phoneNum;
	View authCodeView;
	EditTextWithDel authCodeInput;
	Button getAuthCodeButton;
	private CountDownHelper countdownHelper;
	String authCode;
	/**
	 * Selects which screen opens after success. It is -1 when the extra is absent, and then no
	 * screen opens.
	 */
	private int goToNext;

	@Override
	public void initExtras() {
		super.initExtras();
		goToNext = bundle.getInt("goToNext", -1);
	}

	SmsAuthCodeBroadcastReceiver smsReceiver;

	@Override
	protected void onStart() {
		super.onStart();
		// A new receiver is made on each start and posts the received code to the same handler as
		// what 99. Because onStop unregisters it, codes are caught only while the screen is
		// visible.
		smsReceiver = new SmsAuthCodeBroadcastReceiver(context, handler);
		smsReceiver.register();
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(smsReceiver);

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_tradepasswordset;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		// The dialog view is inflated once and reused on every showing, so the typed code and the
		// running countdown survive closing and reopening the dialog.
		authCodeView = LayoutInflater.from(context).inflate(R.layout.dialog_authcode, null);
		authCodeInput = (EditTextWithDel) authCodeView.findViewById(R.id.et_authcode);
		getAuthCodeButton = (Button) authCodeView.findViewById(R.id.btn_getauthcode);
		countdownHelper = new CountDownHelper(getAuthCodeButton);
		phoneNum = App.getUserInfo().getPhonenum();
		InputMethodUtils.showKeyboard(etPassword, context);
	}

	@Override
	public void initViews() {
		etPassword.setOnIFocus(this);
		etPasswordConfirm.setOnIFocus(this);
		btnOk.setOnClickListener(this);
		getAuthCodeButton.setOnClickListener(this);
	}

	@Override
	public void initEvents() {
		// Each request object is built once and then mutated and resent on every attempt.
		verifyTradePasswdRequest = AppTools.fillUserBase(new VerifyTradePasswd());
		setTradePasswdRequest = AppTools.fillUserBase(new SetTradePasswd());
		authCodeSendRequest = AppTools.fillUserBase(new AuthCodeSendRequest());
	}

	private void sendAuthCode() {
		authCodeSendRequest.setRequesttype(authCodeStep);
		// The reply comes back with what 2, for which handleMessage has no case, so only
		// hideLoading runs.
		RequestUtil.sendPost("getauthcode", authCodeSendRequest, handler, authCodeStep);

	}

	private void verifyTradePassword() {
		showLoading();
		verifyTradePasswdRequest.setTradepasswd(EncryptUtil.encrypt(password));
		RequestUtil.sendPost("verifytradepasswd", verifyTradePasswdRequest, handler, verifyStep);
	}

	final void setTradePassword() {
		showLoading();
		setTradePasswdRequest.setTradepasswd(EncryptUtil.encrypt(password));
		setTradePasswdRequest.setAuthcode(authCode);
		// A reply with what 20 is handled as success.
		RequestUtil.sendPost("settradepasswd", setTradePasswdRequest, handler, 20);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			InputMethodUtils.hideKeyboard(v, context);
			password = etPassword.getString();
			// The checks run in order: format, confirmation present, match, then phone number.
			// Only when all of them pass is the verify request sent. With an empty phoneNum
			// nothing is sent and no message shows.
			if (Validator.validatePassword(password)) {
				if (!ValueChecks.isNotEmpty(etPasswordConfirm.getString())) {
					ToastUtil.showToast("请输入确认密码");
				} else if (!password.equals(etPasswordConfirm.getString())) {
					ToastUtil.showToast("两次密码输入不一致");
				} else if (ValueChecks.isNotEmpty(phoneNum)) {
					verifyTradePassword();
				}
			}
			break;
		case R.id.btn_getauthcode:
			sendAuthCode();
			countdownHelper.start();
			break;
		default:
			break;
		}
	}

	@Override
	public void onSelectedChanged(View view, boolean hasFocus) {
		if (hasFocus) {
			switch (view.getId()) {
			case R.id.et_tradepassword:
				tvInfo.setText("6-20个英文字母/数字/符号，交易密码不能与登录密码相同");
				break;
			case R.id.et_password_confirm:
				tvInfo.setText("请再次输入交易密码");
				break;
			default:
				break;
			}
		} else {
			// Losing focus clears the hint that the focused field showed.
			tvInfo.setText("");
		}
	}

	private void showAuthCodeDialog() {
		// substring(7, 11) takes the last four digits of an 11-digit number, for example
		// "12345678901" gives "8901". A number shorter than 11 characters throws
		// StringIndexOutOfBoundsException.
		CustomDialog.show(context, authCodeView, FormatUtils.getFormattedString(R.string.confirm_register_info,
				phoneNum.substring(7, 11)), null, getString(R.string.ok), getString(R.string.cancel),
				new TradePasswordDialogListener(this));
		// A code is requested automatically only when no countdown is running, so reopening the
		// dialog during the countdown sends no second code.
		if (countdownHelper.isFinished()) {
			sendAuthCode();
			countdownHelper.start();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Runs for every message, including the SMS code with what 99.
		hideLoading();
		switch (msg.what) {
		case verifyStep:
			showAuthCodeDialog();
			break;
		case 20:
			ToastUtil.showToast("交易密码设置成功");
			// The copy is flagged and then stored in App in place of the current user info, and a
			// Kind event is posted.
			UserInfo temp = App.getUserInfo().clone();
			temp.setIstradepasswdset(1);
			App.setUserInfo(temp);
			EventBus.getDefault().post(new Kind());
			finish();
			// 10 opens WithdrawActivity, or posts a Scope event when getHasbank() is 0. 3 opens
			// recharge and 12 opens RansomActivity. Any other value, including -1, opens nothing.
			switch (goToNext) {
			case 10:
				if (App.getUserInfo().getHasbank() == 0) {
					EventBus.getDefault().post(new Scope());
				} else {
					IntentUtil.openActivity(context, WithdrawActivity.class);
				}
				break;
			case 3:
				AppTools.openRechargeActivity(context);
				break;
			case 12:
				IntentUtil.openActivity(context, RansomActivity.class);
				break;
			}
			break;
		case 99:
			// The SMS receiver delivers the code string as msg.obj.
			authCodeInput.setText((String) msg.obj);
			break;
		case 201:
		case 202:
			AppTools.showErrorDialog(context, msg.what);
			break;
		}
		return true;
	}

}
