/*
 * Collects a real name and an ID-card number, checks them, and posts them as an "authenticate"
 * request. A success reply marks the cached user as authenticated, posts a Kind event and closes
 * the screen. It then either shows CertificationPassedActivity or, when goOnAuth is set, leads to
 * setting a trade password or to the recharge, withdraw or redeem step chosen by nextStep. Focus
 * changes on the two fields swap a hint in tvInfo, and codes 201 and 202 open an error dialog.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.Authenticate;
import com.dorlavo.appleinvest.model.bean.response.UserInfo;
import com.dorlavo.appleinvest.model.cache.Kind;
import com.dorlavo.appleinvest.model.cache.Scope;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.callback.SelectionListener;
import com.talraro.library.customview.FloatLabelEditText;
import com.talraro.library.customview.NoUnderlineSpan;
import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.Validator;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

public class CertificationAuthActivity extends BaseTrackActivity implements SelectionListener {

	@InjectView(R.id.et_realname)
	FloatLabelEditText etRealName;
	@InjectView(R.id.et_id)
	FloatLabelEditText etId;
	@InjectView(R.id.tv_info)
	TextView tvInfo;
	@InjectView(R.id.btn_ok)
	Button btnOk;
	@InjectView(R.id.tv_tip)
	TextView tvTip;	
 
	private String realName;
	private String idNumber;
	private Authenticate authenticate; 
	private boolean goOnAuth; // 是否继续下一步
	/**
	 * Forwarded to TradePasswordSetActivity or used to pick the next screen; it is -1 when the
	 * caller passed none.
	 */
	private int nextStep;
	
	@Override
	public void initExtras() {
		super.initExtras();
		// Both extras have defaults. A caller that passes neither gets goOnAuth false, so a
		// success leads straight to CertificationPassedActivity.
		goOnAuth = bundle.getBoolean("goOnAuth", false);
		nextStep = bundle.getInt("goToNext", -1);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_certification_auth;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		PreferenceUtil.put("registerAuth", false);
		// The tip must be a Spannable at least 18 characters long, because both spans run from
		// offset 18 to its end. The tail gets no underline and is coloured red.
		if(tvTip.getText() instanceof Spannable){
			Spannable sp = (Spannable) tvTip.getText();  
			sp.setSpan(new NoUnderlineSpan(), 18, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			sp.setSpan(new ForegroundColorSpan(Color.RED), 18, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// 认证成功并且没有设置交易密码的情况
		if(App.getUserInfo().getIstradepasswdset() == 0 && goOnAuth)
			btnOk.setText(getString(R.string.text_auth_ok));
		InputMethodUtils.showKeyboard(etRealName, context);
	}

	@Override
	public void initViews() {
		etRealName.setOnIFocus(this);
		etId.setOnIFocus(this);
		btnOk.setOnClickListener(this);
	}
	@Override
	public void initEvents() {
		// authenticate is created once here with the user base fields. submitAuth only adds the
		// name and ID, so it relies on this object already existing.
		authenticate = AppTools.fillUserBase(new Authenticate());
	}
	private void submitAuth() {
		authenticate.setRealname(realName);
		authenticate.setIdcard(idNumber);
		// Code 20 in handleMessage is the success reply to this request. The loading indicator
		// stays up until a message arrives.
		RequestUtil.sendPost("authenticate", authenticate, handler, 20);
		showLoading();
	}
	@Override
	public boolean handleMessage(Message msg) {
		// Every reply, success or error, hides the loading indicator first.
		hideLoading();
		switch (msg.what) {
		case 20:
			// The user info is cloned, changed and set back, so the cached object is replaced
			// rather than edited in place.
			UserInfo info = App.getUserInfo().clone();
			info.setIsauth(1);
			App.setUserInfo(info);
			EventBus.getDefault().post(new Kind());
			// finish runs before the next screen opens, so pressing back from that screen does not
			// return here.
			finish();
			if(!goOnAuth)
				IntentUtil.openActivity(context, CertificationPassedActivity.class);
			else{ // 实名认证成功后继续检验交易密码
				// While the trade password is still unset, nextStep is forwarded as goToNext with
				// TradePasswordSetActivity.
				if(App.getUserInfo().getIstradepasswdset() == 0){
					getBundle().putInt("goToNext", nextStep);
					IntentUtil.openActivity(context, TradePasswordSetActivity.class, bundle);
				}else{
					// Example: nextStep 10 with hasbank 0 posts a Scope event instead of opening
					// WithdrawActivity. A nextStep of -1, or any other unlisted value, opens
					// nothing.
					switch (nextStep) {
					case 3: // 充值
						AppTools.openRechargeActivity(context);
						break;
					case 10: // 提现
						if(App.getUserInfo().getHasbank() == 0)
							EventBus.getDefault().post(new Scope());
						else
							IntentUtil.openActivity(context, WithdrawActivity.class);
						break;
					case 12: // 赎回
						IntentUtil.openActivity(context, RansomActivity.class);
						break;
					default:
						break;
					}
				}
			}
			break;
		case 201:
		case 202:
			AppTools.showErrorDialog(context, msg.what);
			break;
		default:
			break;
		}
		return true;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_ok:
			// Both values are kept in fields because submitAuth reads them after validation.
			realName = etRealName.getString();
			idNumber = etId.getString();
			// Name must not be empty; the ID number is checked next by Validator, which gives
			// its own feedback.
			if (!ValueChecks.isNotEmpty(realName)) {
				ToastUtil.showToast("请填写真实姓名");
				return;
			}
			// When the ID check fails, the keyboard stays open and nothing is sent.
			if(!Validator.isValidIdCard(idNumber))
				return;
			InputMethodUtils.hideKeyboard(view, context);
			submitAuth();
			break;
		default:
			break;
		}
	}

	@Override
	public void onSelectedChanged(View view, boolean hasFocus) {
		// Gaining focus shows that field's hint in tvInfo, and losing focus clears it. A focused
		// view with an unlisted id leaves the text unchanged.
		if (hasFocus) {
			switch (view.getId()) {
			case R.id.et_real_name:
				tvInfo.setText("请输入您的真实姓名");
				break;
			case R.id.et_id:
				tvInfo.setText("请输入真实身份证号");
				break;
			}
		} else {
			tvInfo.setText("");
		}
	}
}
