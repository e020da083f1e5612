/*
 * Handles the trade password dialog. The positive button reads the trimmed password and, if it is
 * empty, shows a toast and goes no further; otherwise it submits the withdrawal, then hides the
 * keyboard and dismisses the dialog. Any other button only hides the keyboard and dismisses.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

class WithdrawPasswordDialogListener implements DialogInterface.OnClickListener {
	
	final WithdrawActivity activity;
	
	WithdrawPasswordDialogListener(WithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int suj) {

		switch (suj) {
		case DialogInterface.BUTTON_POSITIVE:
			activity.tradePassword = activity.tradePasswordInput.getText().toString().trim();
			if (!ValueChecks.isNotEmpty(activity.tradePassword)) {
				ToastUtil.showToast("密码不能为空！");
				// This break skips the keyboard hiding and the dismiss call below.
				break;
			}
			activity.submitWithdraw();
			// falls through to hide the keyboard and close the dialog
		default:
			InputMethodUtils.hideKeyboard(this.activity.dialogView, activity.context);
			dialog.dismiss();
			break;
		}

	}

}
