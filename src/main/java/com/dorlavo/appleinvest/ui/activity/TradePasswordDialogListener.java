/*
 * Reads the trimmed verification code from the trade-password dialog on the positive button. An
 * empty code shows a toast and returns without dismissing. Otherwise setTradePassword runs and the
 * case falls through to dismiss.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

class TradePasswordDialogListener implements
		DialogInterface.OnClickListener {
	final TradePasswordSetActivity activity;

	TradePasswordDialogListener(
			TradePasswordSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case -1:
			this.activity.authCode = this.activity.authCodeInput.getText()
					.toString().trim();
			if (!ValueChecks.isNotEmpty(this.activity.authCode)) {
				ToastUtil.showToast("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				return;
			}
			this.activity.setTradePassword();
		default:
			dialog.dismiss();
		}
	}
}
