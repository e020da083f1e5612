/*
 * Checks the user's identity before a phone-number change. The user types an ID card number and a
 * trade password, and both must pass local validation before anything is sent. The pair then goes
 * to the server with the password encrypted. On the success reply this screen closes and
 * FindBackPasswordActivity opens with the ID card number in its extras.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.ChangePhonenumVerify;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.FloatLabelEditText;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.Validator;
import com.talraro.library.tools.IntentUtil;

/**=====================================
 * 手机号变更界面 验证本人身份
 *======================================
 */
public class BindingMobileChangeAuthActivity extends BaseTrackActivity {
	private String idCard;
	private String password;
	private ChangePhonenumVerify verifyRequest;

	@InjectView(R.id.btn_next_step)
	Button btnNextStep;
	@InjectView(R.id.et_id)
	FloatLabelEditText etId;
	@InjectView(R.id.et_password)
	FloatLabelEditText etPassword;


	@Override
	public int getLayoutId() {
		return R.layout.activity_binding_mobile_change_auth;
	}


	@Override
	public void initPage(Bundle savedInstanceState) {

	}

	@Override
	public void initEvents() {
		// Built once with the user's base fields; each submit overwrites only the password and ID
		// card.
		verifyRequest = AppTools.fillUserBase(new ChangePhonenumVerify());
	}

	/**验证身份信息*/
	private void submitVerify() {
		showLoading();
		// 校验提交的身份信息
		verifyRequest
				.setTradepasswd(EncryptUtil
						.encrypt(password));
		verifyRequest.setIdcard(idCard);
		RequestUtil.sendPost("changephonenumverify",
				verifyRequest, handler, 20);
	}

	@Override
	public boolean handleMessage(Message msg) {
		hideLoading();
		switch (msg.what) {
		case 20:
			// finish() only marks the activity to close, so the next lines still run and start the
			// next screen.
			finish();
			getBundle().putString("idcard", idCard);
			IntentUtil.openActivity(context, FindBackPasswordActivity.class, bundle);
			break;
		}
		return true;
	}

	@Override
	public void initViews() {
		btnNextStep.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next_step:
			idCard = etId.getString();
			password = etPassword.getString();
			// Both checks must pass; otherwise nothing is sent and this method shows no message.
			if (Validator.isValidIdCard(idCard)
					&& Validator.validatePassword(password)) {
				submitVerify();
			}
			break;
		}
	}
}
