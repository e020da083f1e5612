/*
 * When the dialog it is attached to is cancelled rather than dismissed, switches on logging in the
 * HttpManager instance obtained for the app context.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.dorlavo.appleinvest.App;
import com.talraro.library.http.HttpManager;

class UserInfoCancelListener implements DialogInterface.OnCancelListener {
	final UserInfoActivity activity;

	UserInfoCancelListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		HttpManager.getInstance(App.getAppContext()).enableLogging();
	}
}
