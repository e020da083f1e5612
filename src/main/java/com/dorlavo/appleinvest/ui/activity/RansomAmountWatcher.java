/*
 * Reacts to each edit of the redemption amount. A positive number within the fixed cap and the
 * available balance is sent off to ask for the redemption fee. A value that is too large only
 * shows a toast. Clearing the field resets the amount, the fee and both labels.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

class RansomAmountWatcher implements TextWatcher {
	final RansomActivity activity;

	RansomAmountWatcher(RansomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString();
		if (ValueChecks.isNotEmpty(text)) {
			// Text that is not a number, such as a lone dot, is taken as zero.
			try {
				this.activity.refundAmount = Double.parseDouble(text);
			} catch (NumberFormatException e) {
				this.activity.refundAmount = 0.0D;
				return;
			}
			// Zero or negative values return quietly and leave the fee and value labels as they
			// were.
			if (this.activity.refundAmount <= 0.0D) {
				return;
			}
			// The parsed value stays in refundAmount even when a limit rejects it. For example,
			// 3000000 shows the cap toast and sends nothing.
			if (this.activity.refundAmount > 2000000.0D) {
				ToastUtil.showToast("\u8d4e\u56de\u91d1\u989d\u4e0d\u80fd\u9ad8\u4e8e2,000,000\u5143");
				return;
			}
			if (this.activity.refundAmount > this.activity.availableValue) {
				ToastUtil.showToast("\u8d4e\u56de\u91d1\u989d\u4e0d\u80fd\u9ad8\u4e8e\u53ef\u8d4e\u56de\u4f59\u989d");
				return;
			}
			this.activity.refundFeeRequest
					.setMoney(this.activity.refundAmount);
			RequestUtil.sendPost("huoqirefundfee", this.activity.refundFeeRequest,
					this.activity.handler, 26);
			return;
		}
		this.activity.refundAmount = 0.0D;
		this.activity.ransomFee = 0.0D;
		this.activity.tvRansomFee.setText("- -");
		this.activity.tvBookValue.setText("- -");
	}

	@Override
	public void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
	}
}
