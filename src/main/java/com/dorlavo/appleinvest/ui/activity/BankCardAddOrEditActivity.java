/*
 * Lets the user add a bank card or, when the extras say so, change an existing one. In edit mode
 * the stored card is fetched and its bank, city and branch fill the form. Otherwise the user picks
 * each through three picker screens whose results arrive in onActivityResult. Submitting needs a
 * valid card number, a bank, a city, a branch and an SMS code. The code can be requested with the
 * resend button, or filled in by a receiver that is live between onStart and onStop. A success
 * reply returns RESULT_OK to the caller and closes the screen.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.City;
import com.dorlavo.appleinvest.model.bean.request.AddOrEditBankCard;
import com.dorlavo.appleinvest.model.bean.request.AuthCodeSendRequest;
import com.dorlavo.appleinvest.model.bean.request.BankInfoRequest;
import com.dorlavo.appleinvest.model.bean.response.Bank;
import com.dorlavo.appleinvest.model.bean.response.BankcardInfo;
import com.dorlavo.appleinvest.model.bean.response.BranchBank;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.customview.CustomItemLayout;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.customview.EditTextWithDel;
import com.talraro.library.customview.GroupingTextWatcher;
import com.talraro.library.tools.CountDownHelper;
import com.talraro.library.tools.Validator;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.SmsAuthCodeBroadcastReceiver;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

/**=====================================
 * 添加或修改 银行卡
 *======================================
 */
public class BankCardAddOrEditActivity extends BaseTrackActivity {
	/**
	 * Used as the reply code for the SMS-code request; handleMessage has no case for 2, so that
	 * reply only hides the loading indicator.
	 */
	private final int authCodeRequestType = 2;
	/**
	 * Request code for the branch picker; onActivityResult matches it as the literal 5.
	 */
	private final int branchBankRequestCode = 5;

	@InjectView(R.id.ib_warning)
	ImageButton ibWarning;
	@InjectView(R.id.item_bank_name)
	CustomItemLayout itemBankName;
	@InjectView(R.id.item_bank_address)
	CustomItemLayout itemBankAddress;
	@InjectView(R.id.item_bank_open)
	CustomItemLayout itemBankOpen;
	@InjectView(R.id.btn_resend_auth_code)
	Button btnResendAuthCode;
	@InjectView(R.id.btn_add)
	Button btnAdd;
	@InjectView(R.id.tv_realname)
	TextView tvRealname;
	@InjectView(R.id.et_cardno)
	EditTextWithDel etCardno;
	@InjectView(R.id.et_auth_code)
	EditTextWithDel etAuthCode;
	/**
	 * Switches the title, button text, card-number lock and endpoint, and decides whether the
	 * record id or the card number goes into the submit request.
	 */
	private boolean isEdit = false;
	private String bankRecordId;
	/**
	 * The three selections below come from the picker results, or from the fetched card info in
	 * edit mode; submit needs all three to be set.
	 */
	private Bank bank;
	private City city;
	private BranchBank branchBank;
	SmsAuthCodeBroadcastReceiver smsReceiver;

	BankInfoRequest bankInfoRequest;
	AuthCodeSendRequest authCodeRequest;
	AddOrEditBankCard addOrEditRequest;
	BankcardInfo bankcardInfo;

	/**
	 * Drives the countdown shown on the resend button; it is created in initPage, so
	 * requestAuthCode needs initPage to have run first.
	 */
	private CountDownHelper resendTimer;
	/**
	 * Values read in onClick and then sent by submitBankCard; in edit mode cardNo is also set from
	 * the fetched card info.
	 */
	String cardNo,authCode;

	@Override
	protected void onStart() {
		super.onStart();
		// A new receiver each time the screen starts, posting any extracted code to this handler
		// as message 99; onStop unregisters it, so the two must stay paired.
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
		// Missing extras give false and null, which leaves the screen in add mode.
		isEdit = bundle.getBoolean("isEdit");
		bankRecordId = bundle.getString("bankrecordid");
	}

	@Override
	public void initEvents() {
		// Card info is requested only when editing with a non-empty record id; otherwise
		// bankInfoRequest stays null and initData sends nothing.
		if (isEdit && ValueChecks.isNotEmpty(bankRecordId)) {
			bankInfoRequest = AppTools.fillUserBase(new BankInfoRequest());
			bankInfoRequest.setBankid(bankRecordId);
		}
		authCodeRequest = AppTools.fillUserBase(new AuthCodeSendRequest());

	}

	@Override
	public void initData() {
		if (ValueChecks.isNotEmpty(bankInfoRequest)) {
			// The reply arrives as message 27 and fills the form from the stored card.
			RequestUtil.sendPost("getbankinfo", bankInfoRequest,
					handler, 27);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_bankcard_add_or_edit;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		if (isEdit) {
			titleView.setTitleText(getString(R.string.title_modify_bank_card));
			btnAdd.setText(R.string.modify);
			// The card number is locked when editing, and submitBankCard leaves it out of a modify
			// request.
			etCardno.setEnabled(false);
		}

		resendTimer = new CountDownHelper(btnResendAuthCode);
		/**用户实名*/
		String realname = App.getUserInfo().getRealname();
		if (ValueChecks.isNotEmpty(realname)) {
			StringBuffer nameFormat = new StringBuffer();
			// Masks every character but the last: a three-character name shows as two asterisks
			// followed by its last character, and a one-character name is shown as it is.
			for (int i = 0; i < realname.length() - 1; i++) {
				nameFormat.append("*");
			}
			nameFormat.append(realname.charAt(realname.length() - 1));
			tvRealname.setText(nameFormat);
		}
		// onClick removes spaces from the card number before validating it, so spaces in the field
		// never reach the request.
		etCardno.addTextChangedListener(new GroupingTextWatcher(etCardno));
	}

	@Override
	public void initViews() {
		ibWarning.setOnClickListener(this);
		itemBankOpen.setOnClickListener(this);
		btnResendAuthCode.setOnClickListener(this);
		btnAdd.setOnClickListener(this);
		itemBankName.setOnClickListener(this);
		itemBankAddress.setOnClickListener(this);
	}

	/**请求发送短信验证码*/
	private void requestAuthCode() {
		if (ValueChecks.isNotEmpty(App.getUserInfo())) {
			// The countdown starts as the request goes out; a successful submit cancels and resets
			// it.
			resendTimer.start();
			authCodeRequest.setPhonenum(App.getUserInfo().getPhonenum());
			authCodeRequest
					.setRequesttype(1);
			RequestUtil.sendPost("getauthcode",
					authCodeRequest, handler, authCodeRequestType);
		} else {
			// Without user info there is no phone number to send the code to, so the login screen
			// opens instead.
			IntentUtil.openActivity(context, LoginActivity.class);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_warning:
			CustomDialog.show(context, "为保障账户资金安全，只能\n添加登录账户本人的银行卡", "确定",
					new BankCardAddOrEditCancelListener(this));
			break;
		case R.id.item_bank_name:
			if (ValueChecks.isNotEmpty(bank)) {
				// The current bank type goes into the shared bundle that is handed to the bank
				// picker, whose result comes back as request code 300.
				getBundle().putString("selectedBankType", bank.getBanktype());
			}
			// 选择银行
			IntentUtil.openActivityForResult((Activity) context, BankChooseActivity.class, bundle,
					300);
			break;
		case R.id.item_bank_address:
			// 选择所在城市
			IntentUtil.openActivityForResult((Activity) context, CitySelectActivity.class, null,
					20);
			break;
		case R.id.item_bank_open:
			// Branches depend on both the bank and the city, so each must be chosen before the
			// branch picker opens.
			if (!ValueChecks.isNotEmpty(bank)) {
				ToastUtil.showToast("请先选择银行");
				break;
			}
			if (!ValueChecks.isNotEmpty(city)) {
				ToastUtil.showToast("请先选择所在地");
				break;
			}
			getBundle().putString("selectedBankType", bank.getBanktype());
			bundle.putString("selectedCityId", city.getCityId());
			bundle.putString("selectedProvinceId", city.getProvinceId());

			// A branch chosen earlier is passed along by its name.
			if (ValueChecks.isNotEmpty(branchBank)) {
				bundle.putString("selectedBranchBankName", branchBank.getName());
			}
			// 选择支行
			IntentUtil.openActivityForResult((Activity) context, BranchBanksActivity.class, bundle,
					branchBankRequestCode);
			break;
		case R.id.btn_resend_auth_code:
			requestAuthCode();
			break;
		case R.id.btn_add:
			if (!ValueChecks.isNotEmpty(bank)) {
				ToastUtil.showToast("请先选择银行");
				break;
			}
			// Spaces are removed after trimming, so "6222 0211 0012" becomes "622202110012" before
			// validation.
			cardNo = etCardno.getText().toString().trim()
					.replace(" ", "");
			// An invalid number ends the handler with no message from this method; only a valid
			// one goes on to the city, branch and code checks.
			if (Validator.isValidBankCard(cardNo)) {
				if (!ValueChecks.isNotEmpty(city)) {
					ToastUtil.showToast("请先选择所在地");
					break;
				}
				if (!ValueChecks.isNotEmpty(branchBank)) {
					ToastUtil.showToast("请先选择支行");
					break;
				}
				authCode = etAuthCode.getText()
						.toString().trim();
				if (ValueChecks.isNotEmpty(authCode)) {
					// 验证完毕，提交
					submitBankCard();
					// After a submit the countdown is stopped and reset and the code field is
					// cleared, so another attempt needs a new code.
					resendTimer.cancel();
					resendTimer.reset();
					etAuthCode.setText("");//清空验证码
				} else {
					ToastUtil.showToast("请填写短信验证码");
				}
			}
			break;
		}
	}

	/**上传添加或修改的银行卡*/
	private void submitBankCard() {
		// A new request object on each submit, filled with the user's base fields by AppTools.
		addOrEditRequest = AppTools
				.fillUserBase(new AddOrEditBankCard());
		// A modify sends the record id and never the card number; an add sends the card number and
		// no record id.
		if (isEdit ) {
			addOrEditRequest.setRecordid(bankRecordId);
		}
		addOrEditRequest.setBanktype(bank.getBanktype());
		if(!isEdit){
			addOrEditRequest.setCardnum(cardNo);
		}
		addOrEditRequest.setProvinceid(city.getProvinceId());
		addOrEditRequest.setCityid(city.getCityId());
		addOrEditRequest.setBranch(branchBank.getName());
		addOrEditRequest.setAuthcode(authCode);
		
		// handleMessage hides the indicator again, whatever the reply code.
		showLoading();
		// Both endpoints reply with code 20, which handleMessage treats as success.
		RequestUtil.sendPost(
				isEdit ? "bankcardmodify"
						: "bankcardbind", addOrEditRequest,
				handler, 20);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Runs for every message, including 99 from the SMS receiver.
		hideLoading();
		switch (msg.what) {
		case 20:
			ToastUtil.showToast(isEdit ? "修改银行卡成功" : "添加银行卡成功");

			setResult(RESULT_OK);
			finish();
			break;
		case 27:// 查询银行卡信息
			// Rebuilds bank, city and branch from the stored card, so a modify can be sent without
			// opening the pickers again. The city gets only its ids, so the address line shows the
			// area text from the reply instead.
			bankcardInfo = JsonResultUtils.parseData(
					BankcardInfo.class, msg);
			if (ValueChecks.isNotEmpty(bankcardInfo)) {
				city = new City();
				city.setProvinceId(bankcardInfo.getProvince());
				city.setCityId(bankcardInfo.getCity());
				bank = new Bank();
				bank.setBankname(bankcardInfo.getBankname());
				bank.setBanktype(bankcardInfo.getBanktype());
				itemBankName.setCenterText(bank.getBankname());
				branchBank = new BranchBank();
				branchBank.setName(bankcardInfo.getBranchbank());
				cardNo = bankcardInfo.getCardnum();
				etCardno.setText(cardNo);
				itemBankAddress.setCenterText(bankcardInfo.getArea());
				showBranchBankName();
			}
			break;
		// The receiver passes the extracted code as the message object.
		case 99 :// 短信验证码提取
			etAuthCode.setText((String)msg.obj);
			break;
		}
		return true;
	}

	/**
	 * The branch belongs to the old bank and city pair, so clearing it makes submit ask for a new
	 * branch.
	 */
	private void clearBranchBank() {
		branchBank = null;
		itemBankOpen.setCenterText(getString(R.string.select_branch_bank));
	}

	/**
	 * Removes both company-form suffixes wherever they occur in the name, so "甲银行股份有限公司乙支行" shows
	 * as "甲银行乙支行". branchBank must be non-null when this runs.
	 */
	private void showBranchBankName() {
		/**隐藏所有银行的通用后缀*/
		String text = branchBank.getName()
				.replace("股份有限公司", "").replace("有限责任公司", "");
		itemBankOpen.setCenterText(text);
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// A cancelled picker changes nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 300:
				// Compares object references rather than bank types, so a returned bank that is a
				// different object from the one held clears the branch.
				if (bank != data.getSerializableExtra("bank")) {
					clearBranchBank();
				}
				bank = (Bank) data.getSerializableExtra("bank");
				itemBankName.setCenterText(bank.getBankname());
				break;
			case 20:
				if (city != data.getSerializableExtra("city")) {
					clearBranchBank();
				}
				city = (City) data.getSerializableExtra("city");
				// Shown as the province name, a space, then the city name.
				itemBankAddress.setCenterText(city.getProvinceName()
						+ " " + city.getCityName());
				break;
			case 5:
				branchBank = (BranchBank) data
						.getSerializableExtra("branchbank");
				showBranchBankName();
				break;
			}
		}
	}
}
