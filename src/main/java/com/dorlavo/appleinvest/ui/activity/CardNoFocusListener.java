/*
 * Checks the bank card number when its field loses focus, unless the activity already has a saved
 * record. A valid number starts one verification, and an invalid one resets the card state.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import com.talraro.library.tools.BankCardUtil;

/**
 * 银行卡号输入框失去焦点时校验卡号
 */
class CardNoFocusListener implements View.OnFocusChangeListener {
	final RechargeActivity activity;

	CardNoFocusListener(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			if (!this.activity.hasRecord) {
				// Spaces inside the number are removed as well, so "1234 5678" is checked as
				// "12345678".
				this.activity.cardNo = this.activity.etCardno.getText()
						.toString().trim().replace(" ", "");
				if (BankCardUtil.isValid(this.activity.cardNo)) {
					if (!this.activity.bankVerified)
						this.activity.verifyBankCard();
				} else {
					this.activity.resetBankCard();
				}
			}
		}
	}
}
