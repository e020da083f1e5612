/*
 * Closes the welcome screen and opens the next one. It opens the guide when the stored version
 * code differs from the app's, gesture verification when the user is logged in with a saved
 * gesture password and user info, and the main screen otherwise.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.dorlavo.appleinvest.App;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ValueChecks;

class WelcomeNavigationRunnable implements Runnable {
	
	final WelcomeActivity activity;
	
	WelcomeNavigationRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		((Activity) activity.context).finish();
		// 0 is returned when no code is stored, so a first launch also goes to the guide unless
		// versionCode2 is 0.
		int code = PreferenceUtil.get("versioncode", 0);
		if (code != App.versionCode2) {
			// The new code is saved before the guide opens, so the guide shows once for each
			// version.
			PreferenceUtil.put("versioncode",App.versionCode2);
			activity.startActivity(new Intent(activity.context,GuideActivity.class));
			activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		} else if (PreferenceUtil.get("logined", false)
				&& ValueChecks.isNotEmpty(
						PreferenceUtil.get("gesturePsw", ""))
				&& ValueChecks.isNotEmpty(App.getUserInfo())) {
			activity.startActivity(new Intent(activity.context,
					GesturePasswordVerifyActivity.class));
			activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else {
			// Without user info the logged-in flag is cleared, so the stored flag agrees with the
			// missing user info.
			if (!ValueChecks.isNotEmpty(App.getUserInfo()))
				PreferenceUtil.put("logined", false);
			activity.startActivity(new Intent(activity.context, MainActivity.class));
			activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}

}
