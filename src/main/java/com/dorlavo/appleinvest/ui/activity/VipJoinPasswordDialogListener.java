/*
 * Handles the VIP join password dialog. The positive button reads the trimmed password and calls
 * submitJoin, then falls through to hide the keyboard and dismiss. An empty password shows a toast
 * and returns first.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

class VipJoinPasswordDialogListener implements DialogInterface.OnClickListener{
	final VIPJoinInActivity activity;

	VipJoinPasswordDialogListener(VIPJoinInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case -1:
			this.activity.tradePassword = activity.passwordInput
					.getText().toString().trim();
			if (!ValueChecks.isNotEmpty(activity.tradePassword)) {
				ToastUtil.showToast("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				return;
			}
			activity.submitJoin();
		default:
			InputMethodUtils.hideKeyboard(activity.dialogView,
					activity.context);
			dialog.dismiss();
			break;
		}
	}
}
