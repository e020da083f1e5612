/*
 * On a dialog button, asks the app's activity stack to finish WithdrawActivity instances, then
 * dismisses the dialog.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.talraro.library.tools.ActivityStack;

class WithdrawFinishDialogListener implements DialogInterface.OnClickListener {

	final WithdrawActivity activity;
	
	WithdrawFinishDialogListener(WithdrawActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ActivityStack.getInstance().finishActivities(new Class[]{WithdrawActivity.class});
		dialog.dismiss();
	}

}
