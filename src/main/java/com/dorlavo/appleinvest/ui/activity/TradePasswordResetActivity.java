/*
 * Takes a new trade password twice and submits it encrypted, together with the verification code
 * passed in from the earlier verification screen. initExtras reads that code from the bundle, and
 * initEvents prepares the request once. onClick checks the two inputs, and handleMessage closes
 * the screen when reply 20 arrives. Focus changes on the two fields swap the hint text below them.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.ChangeTradePasswd;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.callback.SelectionListener;
import com.talraro.library.customview.FloatLabelEditText;
import com.talraro.library.tools.Validator;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

public class TradePasswordResetActivity extends BaseTrackActivity implements SelectionListener {

    @InjectView(R.id.etPassword)
    FloatLabelEditText etPassword;
    @InjectView(R.id.etPasswordConfirm)
    FloatLabelEditText etPasswordConfirm;
    @InjectView(R.id.tvInfo)
    TextView tvInfo;
    @InjectView(R.id.btnOk)
    Button btnOk;

    private String password;
    /** 上一步认证通过的验证码 */
    private String authCode;

    private ChangeTradePasswd changeTradePasswordRequest;

    @Override
    public void initExtras() {
        super.initExtras();
        // The code arrives under the key authcode, which TradePasswordResetAuthActivity puts in
        // the bundle before it opens this screen.
        authCode = bundle.getString("authcode");
    }

    @Override
    public void initEvents() {
        // The request is built once with the user base. Each submit overwrites only its new
        // password and code.
        changeTradePasswordRequest = AppTools.fillUserBase(new ChangeTradePasswd());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_password_reset;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        
    }

    @Override
    public void initViews() {
        etPassword.setOnIFocus(this);
        etPasswordConfirm.setOnIFocus(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                password = etPassword.getString();
                // An empty confirmation stops here, before the password itself is validated.
                if (!ValueChecks.isNotEmpty(etPasswordConfirm.getString())) {
                    ToastUtil.showToast("请输入确认密码");
                    return;
                }
                // Only a password that passes Validator.validatePassword reaches the match check.
                // A valid one that differs from the confirmation shows a toast and is not sent.
                if (Validator.validatePassword(password))
                    if (!password.equals(etPasswordConfirm.getString())) {
                        ToastUtil.showToast("两次密码输入不一致");
                    } else {
                        resetTradePassword();
                    }
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        hideLoading();
        switch (msg.what) {
        case 20:
            ToastUtil.showToast("交易密码重置成功");
            finish();
            break;
        }
        return true;
    }

    private void resetTradePassword() {
        showLoading();
        // The password is encrypted with EncryptUtil before it goes into the request.
        changeTradePasswordRequest.setNewpasswd(EncryptUtil.encrypt(password));
        changeTradePasswordRequest.setAuthcode(authCode);
        RequestUtil.sendPost("resettradepasswd", changeTradePasswordRequest, handler, 20);
    }

    @Override
    public void onSelectedChanged(View v, boolean hasFocus) {
        // Focus on either field shows its rule or prompt in tvInfo, and losing focus clears the
        // text.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.et_password:
                    tvInfo.setText("6-10个英文字母/数字/符号，交易密码不能与登录密码相同");
                    break;
                case R.id.et_password_confirm:
                    tvInfo.setText("请再次输入交易密码");
                    break;
            }
        } else {
            tvInfo.setText("");
        }
    }

}
