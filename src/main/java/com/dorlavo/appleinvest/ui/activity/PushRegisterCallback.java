/*
 * Handles the push service's reply to a registration started by turning the push switch on.
 * Success stores a first token and reports the status. Failure reverts the switch quietly, shows
 * the message and logs the error code.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.tencent.android.tpush.XGIOperateCallback;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.TraceLog;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

class PushRegisterCallback implements XGIOperateCallback {
	final PushSwitchListener outer;
	final boolean enabled;

	PushRegisterCallback(PushSwitchListener outer,
			boolean enabled) {
		this.outer = outer;
		this.enabled = enabled;
	}

	@Override
	public void onSuccess(Object data, int flag) {
		// The returned data is saved only when no token is stored yet.
		String savedToken = PreferenceUtil.get("pushToken", "");
		if (!ValueChecks.isNotEmpty(savedToken)) {
			PreferenceUtil.put("pushToken", data);
		}
		this.outer.activity.setPushStatus(this.enabled ? 1 : 0);
	}

	@Override
	public void onFail(Object data, int errCode,
			String msg) {
		// While the flag is false, PushSwitchListener skips a switch change, so the reset below
		// can't start another registration.
		this.outer.activity.ignorePushSwitchEvent = false;
		PreferenceUtil.put("pushable", Boolean.valueOf(false));
		this.outer.activity.itemPushSwitch.setSBCheck(false);
		this.outer.activity.ignorePushSwitchEvent = true;
		ToastUtil.showToast(msg);
		// Hides the loading shown by the switch listener; on success the setPushStatus reply hides it.
		this.outer.activity.hideLoading();
		TraceLog.logError("TPush-\u6ce8\u518c\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + errCode + ",\u9519\u8bef\u4fe1\u606f\uff1a"
				+ msg);
	}
}
