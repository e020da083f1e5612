/*
 * Runs two flows on one screen: recovering a forgotten login password and, when an ID card number
 * is passed in, binding a new mobile number. The user requests an SMS code, which a receiver
 * registered between onStart and onStop can fill in, and then submits the number and the code.
 * Each reply reaches handleMessage under the request code it was sent with. Password recovery
 * moves on to ResetPasswordActivity with the number and code, while the phone change updates the
 * cached user and notifies other screens through EventBus.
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
import com.dorlavo.appleinvest.model.bean.request.AuthCodeSendRequest;
import com.dorlavo.appleinvest.model.bean.request.ChangePhonenum;
import com.dorlavo.appleinvest.model.bean.response.UserInfo;
import com.dorlavo.appleinvest.model.cache.Code;
import com.dorlavo.appleinvest.model.cache.Kind;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.callback.SelectionListener;
import com.talraro.library.customview.FloatLabelEditText;
import com.talraro.library.customview.GroupingTextWatcher;
import com.talraro.library.tools.CountDownHelper;
import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.SmsAuthCodeBroadcastReceiver;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.Validator;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

public class FindBackPasswordActivity extends BaseTrackActivity implements SelectionListener {

	@InjectView(R.id.tv_info) TextView tvInfo;
	@InjectView(R.id.et_mobile) FloatLabelEditText etMobile;
	@InjectView(R.id.et_auth_code) FloatLabelEditText etAuthCode;
	@InjectView(R.id.btn_resend_auth_code) Button btnResendAuthCode;
	@InjectView(R.id.btn_next_step) Button btnNextStep;

	private String mobile, authCode, idCard;

	/**
	 * True when an ID card was passed in. It selects the phone change flow, including its title,
	 * button text, prompts and the auth code request type.
	 */
	private boolean hasIdCard;
	private boolean mobileValid;

	private AuthCodeSendRequest authCodeRequest;
	private ChangePhonenum changePhone;

	/**
	 * Request codes tag each reply so handleMessage can tell them apart. Code 20 marks the reset
	 * verification reply and 99 marks a code read from SMS.
	 */
	private final int authCodeRequestCode = 2;
	private final int changePhoneRequestCode = 3;

	private CountDownHelper authCodeTimer;

	SmsAuthCodeBroadcastReceiver smsReceiver;//短信接收广播

	@Override
	protected void onStart() {
		super.onStart();
		// A new receiver is made and registered on every start so it can hand SMS codes to handler
		// as message 99; onStop unregisters it.
		smsReceiver = new SmsAuthCodeBroadcastReceiver(context, handler);
		smsReceiver.register();
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(smsReceiver);
	}

	@Override
	public void initExtras() {
		super.initExtras();
		idCard = bundle.getString("idcard");
		hasIdCard = ValueChecks.isNotEmpty(idCard);
	}

	@Override
	public void initEvents() {
		authCodeRequest = AppTools.fillUserBase(new AuthCodeSendRequest());
		// Falls back to an empty request when fillUserBase yields null, so sendAuthCode always has
		// an object to fill.
		if (authCodeRequest == null) authCodeRequest = new AuthCodeSendRequest();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_find_back_password;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		if (hasIdCard) {
			titleView.setTitleText(getString(R.string.app_name_change_bind_phone));
			btnNextStep.setText(getString(R.string.app_name_ok));
		}
		authCodeTimer = new CountDownHelper(btnResendAuthCode);
	}

	@Override
	public void initViews() {
		etMobile.setOnIFocus(this);
		etAuthCode.setOnIFocus(this);
		btnResendAuthCode.setOnClickListener(this);
		btnNextStep.setOnClickListener(this);
		etMobile.getEditText().addTextChangedListener(new GroupingTextWatcher(etMobile.getEditText(), 1));
	}

	private void sendAuthCode() {
		authCodeRequest.setPhonenum(mobile);
		// Request type 6 is sent in the phone change flow and 5 in password recovery.
		authCodeRequest.setRequesttype(hasIdCard ? 6 : 5);
		RequestUtil.sendPost("getauthcode", authCodeRequest, handler, authCodeRequestCode);
	}

	private void resetPassword() {
		showLoading();
		// attributes is cleared first so that only the number and the code go into this request.
		attributes.clear();
		attributes.put("phonenum", mobile);
		attributes.put("authcode", authCode);
		RequestUtil.sendPost("resetloginpasswdverify", attributes, handler, 20);
	}

	private void changePhone() {
		showLoading();
		changePhone = AppTools.fillUserBase(new ChangePhonenum());
		changePhone.setPhonenum(mobile);
		changePhone.setAuthcode(authCode);
		changePhone.setIdcard(idCard);
		RequestUtil.sendPost("changephonenum", changePhone, handler, changePhoneRequestCode);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_resend_auth_code:
				// Spaces inserted by the grouping watcher are stripped before validation, so a
				// grouped entry is checked as one run of digits.
				mobile = etMobile.getString().replace(" ", "");
				if (Validator.isValidPhone(mobile)) {
					mobileValid = true;
					// The prompt shows the characters at index 7 to 10, which are the last four
					// digits of an 11-digit number.
					tvInfo.setText("请输入手机尾号" + mobile.subSequence(7, 11) + "接收的短信验证码");
					// While the countdown is running, further taps update the prompt but send no
					// new code.
					if (authCodeTimer.isFinished()) {
						sendAuthCode();
						authCodeTimer.start();
					}
				}
				break;
			case R.id.btn_next_step:
				InputMethodUtils.hideKeyboard(v, context);
				mobile = etMobile.getString().replace(" ", "");
				authCode = etAuthCode.getString();
				// An invalid number ends the click without a toast.
				if (Validator.isValidPhone(mobile)) {
					if (!ValueChecks.isNotEmpty(authCode)) {
						ToastUtil.showToast("请填写验证码");
						break;
					}
					if (hasIdCard) {
						changePhone();
					} else {
						resetPassword();
					}
					// Reached only after a request is posted. An empty code leaves the countdown
					// running.
					authCodeTimer.cancel();
					authCodeTimer.reset();
				} else {
					break;
				}
				break;
		}
	}

	@Override
	public void onSelectedChanged(View v, boolean hasFocus) {
		if (hasFocus) {
			switch (v.getId()) {
				case R.id.et_mobile:
					if (hasIdCard) {
						tvInfo.setText("请输入需要绑定的手机");
					} else {
						tvInfo.setText("请输入正确手机号码");
					}
					break;
				case R.id.et_auth_code:
					// mobileValid is set only after a successful number check on resend; the
					// current text is checked again since it may have changed since then.
					String currentMobile = etMobile.getString().replace(" ", "");
					if (mobileValid && Validator.isValidPhone(currentMobile)) {
						tvInfo.setText("请输入手机尾号" + currentMobile.subSequence(7, 11) + "接收的短信验证码");
					} else {
						tvInfo.setText("请先获取验证码");
					}
					break;
			}
		} else {
			// Losing focus clears the info line, so it describes only the field being edited.
			tvInfo.setText("");
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// The loading indicator is hidden for every message, including code 99, for which no
		// request showed it.
		hideLoading();
		switch (msg.what) {
			case changePhoneRequestCode:
				// The cached user info gets the new number and is saved again before the other
				// screens are notified.
				// (getUserInfo reads a new copy from the cache each time: change and store one copy)
				UserInfo userInfo = App.getUserInfo();
				userInfo.setPhonenum(mobile);
				App.userCache.put("userInfo", userInfo);
				EventBus.getDefault().post(new Code());
				EventBus.getDefault().post(new Kind());
				ToastUtil.showToast("更换绑定手机成功");
				finish();
				break;
			// finish only marks the activity to close, so the lines after it still run and hand
			// the number and code to ResetPasswordActivity in the shared bundle.
			case 20:
				finish();
				bundle.putString("mobile", mobile);
				bundle.putString("authcode", authCode);
				IntentUtil.openActivity(context, ResetPasswordActivity.class, bundle);
				break;
			case 99://短信广播回传的验证码
				// msg.obj carries the code as a String, which fills the auth code field.
				etAuthCode.getEditText().setText((String) msg.obj);
				break;
		}
		return true;
	}

}
