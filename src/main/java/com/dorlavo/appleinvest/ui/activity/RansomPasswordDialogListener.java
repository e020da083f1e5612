/*
 * Handles the redemption password dialog. The positive button reads the trimmed password and
 * submits the redemption. Every path except an empty password hides the keyboard and dismisses the
 * dialog.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

/**
 * 活期赎回密码对话框回调
 */
class RansomPasswordDialogListener implements DialogInterface.OnClickListener {
	final RansomActivity activity;

	RansomPasswordDialogListener(RansomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case -1:
			this.activity.tradePassword = this.activity.dialogPasswordInput
					.getText().toString().trim();
			if (!ValueChecks.isNotEmpty(this.activity.tradePassword)) {
				ToastUtil.showToast("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				return;
			}
			// There is no break here: after submitting, control falls into default, so the
			// keyboard and the dialog close too.
			this.activity.submitRefund();
		default:
			InputMethodUtils.hideKeyboard(this.activity.dialogView,
					this.activity.context);
			dialog.dismiss();
			break;
		}
	}
}
