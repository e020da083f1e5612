package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.dorlavo.appleinvest.tools.InitTask;

class ConfirmTaskDialogListener implements
		DialogInterface.OnClickListener {
	final SettingActivity activity;

	ConfirmTaskDialogListener(SettingActivity paramSettingActivity) {
		this.activity = paramSettingActivity;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// Only the positive button, -1, starts the task; every button dismisses.
		switch (paramInt) {
		case -1:
			this.activity.helper = new InitTask(this.activity.context,
					this.activity);
			// The single empty string is the task argument array.
			this.activity.helper.execute(new String[] { "" });

		}
		paramDialogInterface.dismiss();
	}
}
