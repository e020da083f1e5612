/*
 * Checks the withdrawal amount as it is typed. It cuts the input to two decimals, stores the
 * parsed amount on the activity, and then either warns about a limit, zeroes the fee when a coupon
 * is chosen, or posts a fee request whose reply goes to the activity's handler with code 27.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

class WithdrawAmountWatcher implements TextWatcher {

	final WithdrawActivity activity;
	
	WithdrawAmountWatcher(WithdrawActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		String text = editable.toString();
		if (ValueChecks.isNotEmpty(text)) {
			int dotPos = text.indexOf(".");
			if (dotPos > 0) {
				// len counts the characters after the first dot; for "12.345", dotPos is 2 and len
				// is 3, so the character at index 5 is deleted, giving "12.34".
				int len = text.length() - dotPos - 1;
				if (len > 2) {
					editable.delete(dotPos + 3, dotPos + 4);
					// Deleting changes the text, which runs this watcher again on the shorter
					// value, so this pass stops; a leading dot (dotPos 0) is not trimmed.
					return;
				}
			}
			// A lone "." or other text that is not a number makes parseDouble throw; the amount
			// is then taken as zero.
			try {
				activity.refundAmount = Double.parseDouble(text);
			} catch (NumberFormatException e) {
				activity.refundAmount = 0;
				return;
			}
			// The checks run in order, so an amount above 2000000 gets only the cap warning, even
			// if it also exceeds the balance.
			if (activity.refundAmount <= 2) {
				// amounts of 2 or less get no fee lookup
			} else if (activity.refundAmount > 2000000)
				ToastUtil.showToast("提现金额不能高于2,000,000元");
			else if (activity.refundAmount > activity.balance)
				ToastUtil.showToast("提现金额不能高于可用余额");
			else if (activity.selectedCouponId != -1) {
				// A chosen coupon (any id other than -1) makes the fee zero without asking the
				// server.
				activity.refundFee = 0;
				activity.tvRefundfee.setText("0.00");
			}
			else {
				activity.feeRequest.setAmount(activity.refundAmount);
				RequestUtil.sendPost("refundfee",
						activity.feeRequest, activity.handler,
						27);
			}

		} else {
			// Empty text resets both the amount and the fee, and the fee display shows the
			// formatted zero.
			activity.refundAmount = 0;
			activity.refundFee = 0;
			activity.tvRefundfee.setText(FormatUtils.formatDouble(activity.refundFee / 100));
		}
	}

}
