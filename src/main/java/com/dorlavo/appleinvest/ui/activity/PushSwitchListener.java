/*
 * Reacts to the settings push switch and always saves the new choice first. While
 * ignorePushSwitchEvent is true, it shows loading and then registers or unregisters with the push
 * service. A change that arrives while the flag is false is skipped and only sets the flag back to
 * true.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.widget.CompoundButton;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.ui.customview.CustomItemCheckedListener;
import com.tencent.android.tpush.XGPushManager;
import com.talraro.library.tools.PreferenceUtil;

class PushSwitchListener implements CustomItemCheckedListener {
	final SettingActivity activity;

	PushSwitchListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChecked(CompoundButton button,
			boolean isChecked) {
		PreferenceUtil.put("pushable", Boolean.valueOf(isChecked));
		if (this.activity.ignorePushSwitchEvent) {
			this.activity.showLoading();
			if (isChecked) {
				XGPushManager.registerPush(App.getAppContext(),
						new PushRegisterCallback(this, isChecked));
				return;
			}
			
			XGPushManager.unregisterPush(App.getAppContext(),
					new PushUnregisterCallback(this, isChecked));
			return;
		}
		this.activity.ignorePushSwitchEvent = true;
	}
}
