/*
 * Checks the user's SMS code and ID card number before a trade password reset, then hands the
 * checked code to TradePasswordResetActivity. The resend button requests a code and starts a
 * countdown. An SMS receiver alive between onStart and onStop can fill the code field through
 * message 99, and next step sends both values for checking. Reply 20 closes this screen and opens
 * the reset screen with the code in the bundle.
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
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.callback.SelectionListener;
import com.talraro.library.customview.FloatLabelEditText;
import com.talraro.library.tools.CountDownHelper;
import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.Validator;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.SmsAuthCodeBroadcastReceiver;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

/**
 * 修改交易密码第一步，认证手机和身份证
 * 
 */
public class TradePasswordResetAuthActivity extends BaseTrackActivity implements SelectionListener {

    @InjectView(R.id.etAuthCode)
    FloatLabelEditText etAuthCode;
    @InjectView(R.id.etId)
    FloatLabelEditText etId;
    @InjectView(R.id.tvInfo)
    TextView tvInfo;
    @InjectView(R.id.btnResendAuthCode)
    Button btnResendAuthCode;
    @InjectView(R.id.btnNextStep)
    Button btnNextStep;

    private String phoneNumber;
    /** 验证码 */
    private String authCode;
    /** 身份证号 */
    private String idCard;
    
    /** 是否请求过验证码 */
    private boolean authCodeSent;

    /** 验证请求 */
	private ChangePhonenum verifyRequest;
	/** 获取验证码请求 */
	private AuthCodeSendRequest authCodeSendRequest;

	private CountDownHelper authCodeCountDown;
	
    private final int smsRequestType = 2;
    
    /** 短信接收器 */
    SmsAuthCodeBroadcastReceiver smsReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_password_reset_auth;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // The phone number is taken only when the user info and its phone number are both present.
        // The hint texts below slice it.
        if (ValueChecks.isNotEmpty(App.getUserInfo()) && ValueChecks.isNotEmpty(App.getUserInfo().getPhonenum())) {
            phoneNumber = App.getUserInfo().getPhonenum();
        }
        authCodeCountDown = new CountDownHelper(btnResendAuthCode);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh receiver is created and registered on every start and unregistered in onStop, so
        // it listens only between those two calls.
        smsReceiver = new SmsAuthCodeBroadcastReceiver(context, handler);
        smsReceiver.register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(smsReceiver);
    }

    @Override
    public void initEvents() {
        verifyRequest = AppTools.fillUserBase(new ChangePhonenum());
        authCodeSendRequest = AppTools.fillUserBase(new AuthCodeSendRequest());
    }

    @Override
    public void initViews() {
        etId.setOnIFocus(this);
        etAuthCode.setOnIFocus(this);
        btnResendAuthCode.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_resend_auth_code:
                // The sent flag is set on every tap, even while the countdown is still running and
                // no new request goes out.
                authCodeSent = true;
                if (etAuthCode.hasFocus()) {
                    // subSequence(7, 11) takes characters 7 to 10, the last four of an 11-digit
                    // number; for example, 12345678901 shows 8901.
                    tvInfo.setText("请输入手机尾号" + phoneNumber.subSequence(7, 11) + "接收的短信验证码");
                }
                // A new code is requested only after the previous countdown has finished, which
                // limits how often getauthcode is called.
                if(authCodeCountDown.isFinished()){
            		sendAuthCode();
                    authCodeCountDown.start();
                }
                break;

            case R.id.btn_next_step:
                InputMethodUtils.hideKeyboard(v, context);
                idCard = etId.getString();
                authCode = etAuthCode.getString();
                // An invalid ID number ends the tap with no toast from this method. The checks for
                // a requested and an entered code come only after the ID check.
                if (Validator.isValidIdCard(idCard)) {
                    if (!authCodeSent) {
                        ToastUtil.showToast("请先获取验证码");
                        return;
                    }
                    if (!ValueChecks.isNotEmpty(authCode)) {
                        ToastUtil.showToast("请填写验证码");
                        return;
                    }
        			verifyAuthCode();
                    // The countdown is stopped and reset and the code field emptied right after
                    // sending. The request and the authCode field still hold the code, which reply
                    // 20 passes on.
                    authCodeCountDown.cancel();
                	authCodeCountDown.reset();
                    etAuthCode.getEditText().setText("");
                }
                break;
        }
    }

	/** 发送验证码 */
	private void sendAuthCode() {
		authCodeSendRequest.setRequesttype(3);
		// Reply code 2 has no case in handleMessage, so its reply only hides loading.
		RequestUtil.sendPost("getauthcode",
				authCodeSendRequest, handler, 2);
	}

    /** 验证验证码 */
	private void verifyAuthCode() {
		showLoading();
		verifyRequest.setAuthcode(authCode);
		verifyRequest.setIdcard(idCard);
		RequestUtil.sendPost("resettradepasswdverify", verifyRequest, handler, 20);
	}

    @Override
    public boolean handleMessage(Message msg) {
        hideLoading();
        switch (msg.what) {
	        case 20:
	            finish();
	            // finish() runs first, but the bundle is still filled and the next activity opened
	            // in the same call.
	            bundle.putString("authcode", authCode);
	            IntentUtil.openActivity(context, TradePasswordResetActivity.class, bundle);
	            break;
	        case 99:
        		// Message 99 carries the code text in obj. The SMS receiver created in onStart is
        		// given this handler.
        		etAuthCode.getEditText().setText((String) msg.obj);
	            break;
        }
        return true;
    }

	@Override
	public void onSelectedChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.et_id:
                    tvInfo.setText("请输入身份证号");
                	break;
                case R.id.et_auth_code:
                	// Before any resend tap, the code field asks the user to request a code first.
                	if (authCodeSent) {
                        tvInfo.setText("请输入手机尾号" + phoneNumber.subSequence(7, 11) + "接收的短信验证码");
                	} else {
                        tvInfo.setText("请先获取验证码");
                	}
                    break;
            }
        } else {
            tvInfo.setText("");
        }
	}

}
