/*
 * Dialog button handler that only dismisses the dialog; the stored activity is not used in this
 * code.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

class BankCardAddOrEditCancelListener implements DialogInterface.OnClickListener {

	final BankCardAddOrEditActivity activity;
	
	BankCardAddOrEditCancelListener(BankCardAddOrEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
