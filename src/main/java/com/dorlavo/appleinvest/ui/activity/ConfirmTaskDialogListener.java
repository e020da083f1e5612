/*
 * On the dialog's positive button, starts a fresh InitTask for the settings activity and keeps it
 * in the activity's helper field. Every button then dismisses the dialog.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.dorlavo.appleinvest.tools.InitTask;

class ConfirmTaskDialogListener implements
		DialogInterface.OnClickListener {
	final SettingActivity activity;

	ConfirmTaskDialogListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// -1 is DialogInterface.BUTTON_POSITIVE.
		case -1:
			this.activity.helper = new InitTask(this.activity.context,
					this.activity);
			this.activity.helper.execute(new String[] { "" });

		}
		dialog.dismiss();
	}
}
