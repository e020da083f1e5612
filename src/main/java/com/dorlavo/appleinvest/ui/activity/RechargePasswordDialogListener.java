/*
 * Handles the recharge password dialog. The positive button takes the trimmed password, shows
 * loading and commits the order. An empty password shows a toast and returns before dismiss, and
 * every other path hides the keyboard and dismisses the dialog.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

/**
 * 充值密码对话框监听
 */
class RechargePasswordDialogListener implements DialogInterface.OnClickListener {
	final RechargeActivity activity;

	RechargePasswordDialogListener(RechargeActivity activity) {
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
			// Loading is shown before commitOrder, and then the case falls through into default to
			// close the keyboard and the dialog.
			this.activity.showLoading();
			this.activity.commitOrder();
		default:
			InputMethodUtils.hideKeyboard(this.activity.dialogView,
					this.activity.context);
			dialog.dismiss();
			break;
		}
	}
}
