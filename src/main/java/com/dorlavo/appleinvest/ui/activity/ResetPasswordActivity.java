/*
 * Last step of a password reset. It takes the mobile and auth code from the bundle, asks for the
 * new password twice, and posts it with the password encrypted. On reply 20 it finishes and posts
 * the mobile and new password on EventBus. Focus changes show hints in tvInfo, and the password is
 * checked again when its field loses focus.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.bean.DataItem;
import com.talraro.library.customview.FloatLabelEditText;
import com.talraro.library.callback.SelectionListener;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.Validator;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

public class ResetPasswordActivity extends BaseTrackActivity implements SelectionListener{
	@InjectView(R.id.btnOk) Button btnOk;
	@InjectView(R.id.etPassword) FloatLabelEditText etPassword;
	@InjectView(R.id.etPasswordConfirm) FloatLabelEditText etPasswordConfirm;
    @InjectView(R.id.tvInfo)TextView  tvInfo;
	private String mobile, authCode, password;
	@Override
	public int getLayoutId() {
		return R.layout.activity_reset_password;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		
	}

	@Override
	public void initExtras() {
		super.initExtras();
		mobile = bundle.getString("mobile");
		authCode = bundle.getString("authcode");
	}
	
	@Override
	public void initViews() {
		btnOk.setOnClickListener(this);
		etPassword.setOnIFocus(this);
		etPasswordConfirm.setOnIFocus(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			InputMethodUtils.hideKeyboard(v, context);
			password = etPassword.getString();
			// Checks run in order: Validator rules, then a non-empty confirmation, then equal
			// texts. Only the first failure is acted on, and resetPassword runs only when all
			// pass. A password that Validator rejects gets no toast in this branch.
			if(!Validator.validatePassword(password)){
				
			}else if(!ValueChecks.isNotEmpty(etPasswordConfirm.getString())){
				ToastUtil.showToast("请输入确认密码");
			}else if(!password.equals(etPasswordConfirm.getString())){
				ToastUtil.showToast("两次密码输入不一致");
			}else{
				resetPassword();
			}
			break;
		}
	}
	
	/**
	 * The shared map is cleared before keys are added, so no earlier entry is posted. newpasswd
	 * carries EncryptUtil's result, not the typed text.
	 */
	private void resetPassword(){
	    attributes.clear();
		attributes.put("phonenum", mobile);
		attributes.put("authcode", authCode);
		attributes.put("newpasswd", EncryptUtil.encrypt(password));
		RequestUtil.sendPost("resetloginpasswd", attributes, handler, 20);
		showLoading();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Loading is hidden for any message. Only 20 closes the screen, so any other reply leaves
		// the user here to try again.
		hideLoading();
		switch (msg.what) {
		case 20:
			finish();
			EventBus.getDefault().post(new DataItem(mobile, password));
			break;
		}
		return true;
	}

	@Override
	public void onSelectedChanged(View view, boolean hasFocus) {
		if(hasFocus){
			switch(view.getId()){
			case R.id.et_password:
				tvInfo.setText("6-20个英文字母/数字/符号，建议组合使用");
				break;
			case R.id.et_password_confirm:
				tvInfo.setText("请再次输入新登录密码");
				break;
			}
		}else{
			tvInfo.setText("");
			switch(view.getId()){
			case R.id.et_password:
				password = etPassword.getString();
				// The result is not kept, and the click handler validates again before sending.
				Validator.validatePassword(password);
				break;
			}
		}
	}
}
