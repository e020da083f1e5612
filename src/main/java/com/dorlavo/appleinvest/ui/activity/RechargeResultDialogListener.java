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

	RechargeResultDialogListener(RechargeActivity paramRechargeActivity,
			boolean paramBoolean) {
		this.activity = paramRechargeActivity;
		this.goToFunds = paramBoolean;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// Every button takes the same path; -1 only marks the positive button.
		switch (paramInt) {
		case -1:
		default:
			// When set, the back stack is unwound from RechargeActivity to FundsManagementActivity
			// before the dialog closes.
			if (this.goToFunds) {
				ActivityStack instance = ActivityStack.getInstance();
				instance.returnTo(RechargeActivity.class, FundsManagementActivity.class);
			}
			 paramDialogInterface.dismiss();
			break;
		}
	}
}
