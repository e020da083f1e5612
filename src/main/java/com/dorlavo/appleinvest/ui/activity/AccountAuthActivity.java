/*
 * Confirms the user's login password before continuing. The click handler encrypts the typed
 * password into a request that initEvents prefilled with user data, and posts it as accountverify.
 * When the reply with code 20 arrives, navigateAfterAuth acts on the goToNext extra and then
 * closes this screen and GesturePasswordSetActivity. Loading is shown when the request is sent and
 * hidden on any reply.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.LoginPsw;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.FloatLabelEditText;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

/**
 * 账户安全认证
 */
public class AccountAuthActivity extends BaseTrackActivity {
    @InjectView(R.id.et_login_password)
    FloatLabelEditText etLoginPassword;
    @InjectView(R.id.btn_auth)
    Button btnAuth;

    private String password;
    /**
     * Stays -1 unless the opening bundle carries goToNext; AccountSecurityActivity passes 11.
     */
    private int goToNext = -1;
    private LoginPsw loginPsw;

    @Override
    public void initExtras() {
        super.initExtras();
        goToNext = bundle.getInt("goToNext", -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_auth;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {
        // loginPsw is built once here with the user's base fields. onClick only sets the password
        // on it, so it must exist before the first click.
        loginPsw = AppTools.fillUserBase(new LoginPsw());
    }

    @Override
    public void initViews() {
        etLoginPassword.getEditText().addTextChangedListener(new TextChangeWatcher(this));
        btnAuth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        password = etLoginPassword.getString();
        // An empty password only shows a toast; no request is sent.
        if (!ValueChecks.isNotEmpty(password)) {
            ToastUtil.showToast("请输入密码");
        } else {
            loginPsw.setPasswd(EncryptUtil.encrypt(password));
            requestAuth();
        }
    }

    private void requestAuth() {
        RequestUtil.sendPost("accountverify", loginPsw, handler, 20);
        showLoading();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Loading is hidden for every reply, including codes other than 20.
        hideLoading();
        switch (msg.what) {
            case 20:
                navigateAfterAuth();
                break;
        }
        return true;
    }

    /** 设置手势 */
    private void navigateAfterAuth() {
        // -1, the default, stores an empty gesturePsw, so AccountSecurityActivity shows its
        // gesture switch off on the next resume. 11 opens GesturePasswordAddActivity. Any other
        // value only closes screens.
        switch (goToNext) {
            case -1:
                PreferenceUtil.put("gesturePsw", "");
                break;
            case 11:
                IntentUtil.openActivity(context, GesturePasswordAddActivity.class);
                break;
        }
        // Runs for every goToNext value, after any new screen has been opened.
        ActivityStack.getInstance().finishActivities(getClass(), GesturePasswordSetActivity.class);
    }
}
