/*
 * Collects a mobile number, a password and an optional recommend code, checks them locally and
 * with the server, and then passes them to RegisterAuthActivity. A register click validates the
 * fields, sets submitting and posts a phone check. handleMessage then chains a recommend-code
 * check when a code was entered, and opens the next screen when the last reply arrives. When a
 * field loses focus, the same checks run but nothing navigates, because replies advance the flow
 * only while submitting is true. All requests share the inherited attributes map and handler, and
 * handleMessage tells replies apart by msg.what.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.Agreement;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.FloatLabelEditText;
import com.talraro.library.customview.GroupingTextWatcher;
import com.talraro.library.callback.SelectionListener;
import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.SystemUtil;
import com.talraro.library.tools.Validator;
import com.talraro.library.tools.ValueChecks;

public class RegisterActivity extends BaseTrackActivity implements CompoundButton.OnCheckedChangeListener, SelectionListener {
    @InjectView(R.id.btnRegister)
    Button btnRegister;
    @InjectView(R.id.etMobile)
    FloatLabelEditText etMobile;
    @InjectView(R.id.etPassword)
    FloatLabelEditText etPassword;
    @InjectView(R.id.etRecommendCode)
    FloatLabelEditText etRecommendCode;
    @InjectView(R.id.cbEye)
    CheckBox cbEye;
    @InjectView(R.id.tvRegisterUserAgreement)
    TextView tvRegisterUserAgreement;
    @InjectView(R.id.tvSignAgreement)
    TextView tvSignAgreement;
    @InjectView(R.id.tvInfo)
    TextView tvInfo;
    @InjectView(R.id.tvErrorMobile)
    TextView tvErrorMobile;
    @InjectView(R.id.tvErrorPassword)
    TextView tvErrorPassword;
    @InjectView(R.id.tvErrorRecommendCode)
    TextView tvErrorRecommendCode;
    /**
     * These hold the last values sent for a server check on focus loss. If a field loses focus
     * again with the same text, no new request is sent.
     */
    private String lastRecommendCode = "";
    private String lastMobile = "";
    /**
     * Both are filled from the registeragreement reply. While a value is empty, tapping its
     * agreement link does nothing.
     */
    private String userAgreementUrl = "";
    private String signAgreementUrl = "";
    private String mobile, password, recommendCode;
    /**
     * These request codes are passed to sendPost and matched against msg.what in handleMessage. In
     * the 911 case, 91 and 93 are compared with msg.arg1 instead.
     */
    private final int checkMobileRequest = 91;
    private final int agreementRequest = 92;
    private final int checkRecommendRequest = 93;
    /**
     * True from a register click until the final check reply or a 911 reply. It stops replies to
     * focus-loss checks from opening the next screen.
     */
    private boolean submitting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        IntentUtil.setDrawableSize(cbEye, SystemUtil.dipToPx(context, 25), SystemUtil.dipToPx(context, 25));
    }

    @Override
    public void initViews() {
        btnRegister.setOnClickListener(this);
        tvRegisterUserAgreement.setOnClickListener(this);
        tvSignAgreement.setOnClickListener(this);
        etMobile.setOnIFocus(this);
        etPassword.setOnIFocus(this);
        etRecommendCode.setOnIFocus(this);
        // Every read of the mobile text below strips spaces, so a grouped display such as "139
        // 1234 5678" is checked as "13912345678".
        etMobile.getEditText().addTextChangedListener(new GroupingTextWatcher(etMobile.getEditText(), 1));
        cbEye.setOnCheckedChangeListener(this);
        TextWatcher textWatcher = new RegisterMobileWatcher(this);
        etMobile.getEditText().addTextChangedListener(textWatcher);
        textWatcher = new RegisterPasswordWatcher(this);
        etPassword.getEditText().addTextChangedListener(textWatcher);
        textWatcher = new RegisterRecommendCodeWatcher(this);
        etRecommendCode.getEditText().addTextChangedListener(textWatcher);
    }

    @Override
    public void initEvents() {
        // type=1 sits in the shared attributes map that initData sends with the agreement request.
        // checkPhoneNum and checkRecommendCode clear the map first, so type is not sent with their
        // checks.
        attributes.put("type", 1);
    }

    @Override
    public void initData() {
        RequestUtil.sendPost("registeragreement", attributes, handler, agreementRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_register_user_agreement:
            if (ValueChecks.isNotEmpty(userAgreementUrl)) {
                getBundle().putString("title", "示例金融会员服务协议");
                bundle.putString("url", userAgreementUrl + "?h=1");
                IntentUtil.openActivity(context, WebviewActivity.class, bundle);
            }
            break;
        case R.id.tv_sign_agreement:
            if (ValueChecks.isNotEmpty(signAgreementUrl)) {
                getBundle().putString("title", "签约协议");
                bundle.putString("url", signAgreementUrl + "?h=1");
                IntentUtil.openActivity(context, WebviewActivity.class, bundle);
            }
            break;
        case R.id.btn_register:
            // Spaces are removed from the mobile before validation, while the password and
            // recommend code are used as typed.
            InputMethodUtils.hideKeyboard(v, context);
            mobile = etMobile.getString().replace(" ", "");
            password = etPassword.getString();
            recommendCode = etRecommendCode.getString();
            // validatePassword runs only when the mobile passes, so a click that fails on the
            // mobile does not update the password error.
            if (validateMobile(tvErrorMobile, mobile) && validatePassword(tvErrorPassword, password)) {
                // recommend code is optional; if given it must be 5, 6 or 11 characters
                if (!ValueChecks.isNotEmpty(recommendCode)
                        || recommendCode.length() == 5
                        || recommendCode.length() == 6
                        || recommendCode.length() == 11) {
                    // submitting is set before the request because handleMessage uses this flag to
                    // route the reply into the register flow. The loading indicator stays shown
                    // until handleMessage ends the chain.
                    submitting = true;
                    checkPhoneNum();
                    showLoading();
                } else {
                    IntentUtil.animateText(tvErrorRecommendCode, "推荐码不正确");
                }
            }
            break;
        }
    }

    /**
     * Returns true only for an 11-character string made of a 1, a second character from the listed
     * set, then nine digits. For example, 13912345678 passes, while 12912345678 fails on its
     * second digit and gets the input-error text. It is static and touches only the error view it
     * is given.
     */
    public static boolean validateMobile(TextView tvErrorMobile, String mobile) {
        boolean result = false;
        if (!ValueChecks.isNotEmpty(mobile)) {
            IntentUtil.animateText(tvErrorMobile, "手机号不能为空");
        } else if (!mobile.matches("^1[3|4|5|7|8][0-9]\\d{8}$")) {
            IntentUtil.animateText(tvErrorMobile, "手机号输入有误");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Rules are checked in order: empty, shorter than 6, longer than 20, contains Chinese. The
     * first rule that fails writes its message and the method returns false. For example, "abc12"
     * has 5 characters and fails the length rule before the Chinese rule is reached.
     */
    public static boolean validatePassword(TextView tvErrorPassword, String password) {
        boolean result = false;
        if (!ValueChecks.isNotEmpty(password)) {
            IntentUtil.animateText(tvErrorPassword, "密码不能为空");
        } else if (password.length() < 6) {
            IntentUtil.animateText(tvErrorPassword, "密码长度不能小于6位");
        } else if (password.length() > 20) {
            IntentUtil.animateText(tvErrorPassword, "密码长度不能大于20位");
        }else if(Validator.containsChinese(password)){
        	IntentUtil.animateText(tvErrorPassword, "密码不能包含中文");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * The shared map is cleared first, so earlier keys such as type or recommendcode are not
     * posted with this check.
     */
    private void checkPhoneNum() {
        attributes.clear();
        attributes.put("phonenum", mobile);
        RequestUtil.sendPost("checkregisterphonenum", attributes, handler, checkMobileRequest);
    }

    private void checkRecommendCode() {
        attributes.clear();
        attributes.put("recommendcode", recommendCode);
        RequestUtil.sendPost("checkrecommendcode", attributes, handler, checkRecommendRequest);
    }


    @Override
    public void onSelectedChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            switch (view.getId()) {
            case R.id.et_mobile:
                tvInfo.setText("请输入手机号，可使用手机号直接登录");
                break;
            case R.id.et_password:
                tvInfo.setText("6-20个英文字母/数字/符号，建议组合使用");
                break;
            case R.id.et_recommend_code:
                tvInfo.setText("如有推荐码，请输入推荐人的手机号或推荐码");
                break;
            case R.id.etPasswordConfirm:
                tvInfo.setText("请再次输入登录密码");
                break;
            case R.id.etAlias:
                tvInfo.setText("4-20位字符，可使用字母、数字及“-”、“_”");
                break;
            }
        } else {
            switch (view.getId()) {
            case R.id.et_mobile:
                // lastMobile is updated before validation. A number that failed is therefore not
                // checked again on the next focus loss unless its text changes: leaving the field
                // twice with "123" runs validatePhone only once.
                mobile = etMobile.getString().replace(" ", "");
                if(!lastMobile.equals(mobile)){
                    lastMobile = mobile;
                    if(Validator.validatePhone(tvErrorMobile, mobile)){
                        checkPhoneNum();
                    }
                }
                break;
            case R.id.et_password:
                password = etPassword.getString();
                // The result is not kept, and the register click validates again on its own.
                Validator.validatePassword(tvErrorPassword, password);
                break;
            case R.id.et_recommend_code:
                recommendCode = etRecommendCode.getString();
                // An empty code is skipped. A code whose length is not 5, 6 or 11 gets an error
                // without any request. A code of valid length is sent only when it differs from
                // the last one sent.
                if(ValueChecks.isNotEmpty(recommendCode)){
                    if(recommendCode.length() != 5 && recommendCode.length() != 6 && recommendCode.length() != 11){
                        IntentUtil.animateText(tvErrorRecommendCode, "推荐码不正确");
                    }else if(!lastRecommendCode.equals(recommendCode)){
                        lastRecommendCode = recommendCode;
                        checkRecommendCode();
                    }
                }
                break;
            }
            tvInfo.setText("");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        // Outside a submission, this reply comes from a focus-loss check and changes nothing here.
        // Any text the server returns for it is shown by the 911 case.
        case checkMobileRequest:
            if(submitting){
                if(ValueChecks.isNotEmpty(recommendCode)){
                    checkRecommendCode();
                }else{
                    hideLoading();
                    submitting = false;
                    goToRegisterAuth();
                }
            }
            break;
        case checkRecommendRequest:
            if(submitting){
                hideLoading();
                submitting = false;
                goToRegisterAuth();
            }
            break;
        case agreementRequest:
            // The agreement URL field holds comma-separated addresses. The first is the user
            // agreement. The sign agreement is set only when there are exactly two parts, so with
            // one or three parts signAgreementUrl stays empty.
            Agreement agreement = JsonResultUtils.parseData(Agreement.class, msg);
            if(ValueChecks.isNotEmpty(agreement)){
                String[] urls = agreement.getAgreementurl().split(",");
                userAgreementUrl = urls[0];
                if(urls.length == 2){
                    signAgreementUrl = urls[1];
                }
            }
            break;
        // Shows msg.obj as an error under the field whose request code is in arg1 (91 for mobile,
        // 93 for recommend code). It also ends any submission, so the next click starts the chain
        // over.
        case 911:
            if(msg.arg1==91){
                IntentUtil.animateText(tvErrorMobile, (String)msg.obj);
            }else if(msg.arg1==93){
                IntentUtil.animateText(tvErrorRecommendCode, (String)msg.obj);
            }
            hideLoading();
            submitting = false;
            break;
        }
        return true;
    }

    private void goToRegisterAuth(){
        // These keys are the ones RegisterAuthActivity.initExtras reads. Renaming a key on only
        // one side breaks the hand-off.
        getBundle().putString("mobile", mobile);
        bundle.putString("passwd", password);
        bundle.putString("recommendCode", recommendCode);
        IntentUtil.openActivity(context, RegisterAuthActivity.class, bundle);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            etPassword.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            etPassword.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        etPassword.getEditText().requestFocus();
        // setSelection is skipped when the text is empty.
        if (ValueChecks.isNotEmpty(etPassword.getString())) {
            etPassword.getEditText().setSelection(etPassword.getString().length());
        }
    }

}
