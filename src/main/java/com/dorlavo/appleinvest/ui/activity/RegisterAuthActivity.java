/*
 * Second registration step: requests an SMS code for the mobile passed in, lets the user type the
 * code or fills it from an incoming SMS, then posts the registration. initExtras reads the mobile,
 * password and recommend code that RegisterActivity put in the bundle. initPage sends the code
 * request and starts the resend countdown. The register reply finishes this screen and
 * RegisterActivity, and posts the mobile and password on EventBus.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.Register;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.bean.DataItem;
import com.talraro.library.customview.FloatLabelEditText;
import com.talraro.library.callback.SelectionListener;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.CountDownHelper;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.SmsAuthCodeBroadcastReceiver;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.Validator;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

public class RegisterAuthActivity extends BaseTrackActivity implements SelectionListener {
    @InjectView(R.id.etAuthCode)
    FloatLabelEditText etAuthCode;
    @InjectView(R.id.tvInfo)
    TextView tvInfo;
    @InjectView(R.id.btnResendAuthCode)
    Button btnResendAuthCode;
    @InjectView(R.id.btnOk)
    Button btnOk;
    private final int authCodeLength = 2;
    private String mobile, authCode, password, recommendCode;
    private CountDownHelper countDownHelper;
    SmsAuthCodeBroadcastReceiver smsReceiver;

    /**
     * The SMS receiver is registered in onStart and unregistered in onStop. It reports to the
     * shared handler, which puts the code into the field on message 99.
     */
    @Override
    protected void onStart() {
        super.onStart();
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
        mobile = bundle.getString("mobile");
        password = bundle.getString("passwd");
        recommendCode = bundle.getString("recommendCode");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_auth;
    }

    /**
     * requestAuthCode posts the mobile field that initExtras fills from the bundle. The countdown
     * starts at once, so the resend button has to wait before a second request.
     */
    @Override
    public void initPage(Bundle savedInstanceState) {
        requestAuthCode();
        countDownHelper = new CountDownHelper(btnResendAuthCode);
        countDownHelper.start();
    }

    @Override
    public void initViews() {
        etAuthCode.setOnIFocus(this);
        btnResendAuthCode.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        TextWatcher textWatcher = new AuthCodeWatcher(this);
        etAuthCode.getEditText().addTextChangedListener(textWatcher);
    }

    /**
     * The request is sent with requesttype 4 and request code 2. handleMessage has no case for 2,
     * so this reply only hides the loading indicator.
     */
    private void requestAuthCode() {
        attributes.clear();
        attributes.put("phonenum", mobile);
        attributes.put("requesttype", 4);
        RequestUtil.sendPost("getauthcode", attributes, handler, 2);
    }

    /**
     * The password goes out as EncryptUtil's result, not as typed text. The recommend code is
     * forwarded as received and may be empty.
     */
    private void register() {
        Register request = new Register();
        request.setPhonenum(mobile);
        request.setAuthcode(authCode);
        request.setPasswd(EncryptUtil.encrypt(password));
        request.setRecommendcode(recommendCode);
        RequestUtil.sendPost("register", request, handler, 20);
        showLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_resend_auth_code:
            if (Validator.isValidPhone(mobile)) {
                // subSequence(7, 11) gives the last four digits of an 11-digit number, so
                // 13912345678 shows 5678. A new code is requested only after the countdown has
                // finished; before that, the click only updates the hint.
                tvInfo.setText("请输入手机尾号" + mobile.subSequence(7, 11) + "接收的短信验证码");
                if (countDownHelper.isFinished()) {
                    requestAuthCode();
                    countDownHelper.start();
                }
            }
            break;
        case R.id.btn_ok:
            InputMethodUtils.hideKeyboard(v, context);
            authCode = etAuthCode.getString();
            // Only emptiness is checked here. The code's length and format are not checked before
            // register().
            if (!ValueChecks.isNotEmpty(authCode)) {
                ToastUtil.showToast("请填写验证码");
            } else {
                register();
            }
            break;
        }
    }

    @Override
    public void onSelectedChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            switch (view.getId()) {
            case R.id.et_auth_code:
                tvInfo.setText("请输入手机尾号" + mobile.replace(" ", "").subSequence(7, 11) + "接收的短信验证码");
                break;
            }
        } else {
            tvInfo.setText("");
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Loading is hidden for every message, including the SMS code message 99 and the
        // code-request reply.
        hideLoading();
        switch (msg.what) {
        case 20:
            // Reply 20 is the result of register(). It stores a preference flag, finishes both
            // registration screens through ActivityStack, and posts the mobile and typed password
            // as a DataItem.
            PreferenceUtil.put("registerAuth", true);
            ActivityStack.getInstance().finishActivities(this.getClass(), RegisterActivity.class);
            EventBus.getDefault().post(new DataItem(mobile, password));
            break;
        case 99:
            // verification code read from an incoming SMS
            etAuthCode.getEditText().setText((String)msg.obj);
            break;
        }
        return true;
    }
    
}
