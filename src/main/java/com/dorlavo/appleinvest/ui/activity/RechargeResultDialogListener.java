/*
 * Closes the recharge result dialog on any button. When the listener was built with goToFunds set,
 * it first asks ActivityStack to return to FundsManagementActivity from RechargeActivity.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.talraro.library.tools.ActivityStack;

/**
 * 充值结果对话框回调
 */
class RechargeResultDialogListener implements
		DialogInterface.OnClickListener {
	final RechargeActivity activity;
	final boolean goToFunds;

	RechargeResultDialogListener(RechargeActivity activity,
			boolean goToFunds) {
		this.activity = activity;
		this.goToFunds = goToFunds;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// The positive case shares the default branch, so it makes no difference which button was
		// pressed.
		case -1:
		default:
			if (this.goToFunds) {
				ActivityStack instance = ActivityStack.getInstance();
				instance.returnTo(RechargeActivity.class, FundsManagementActivity.class);
			}
			 dialog.dismiss();
			break;
		}
	}
}
