/*
 * Handles the push service's reply to unregistering when the push switch turns off. Success
 * reports the status to the activity. Failure puts the switch and the stored preference back on,
 * shows the message, hides loading and logs the error code.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.tencent.android.tpush.XGIOperateCallback;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.TraceLog;
import com.talraro.library.tools.ToastUtil;

class PushUnregisterCallback implements XGIOperateCallback {
	final PushSwitchListener outer;
	final boolean enabled;

	PushUnregisterCallback(PushSwitchListener outer,
			boolean enabled) {
		this.outer = outer;
		this.enabled = enabled;
	}

	@Override
	public void onSuccess(Object data, int flag) {
		this.outer.activity.setPushStatus(this.enabled ? 1 : 0);
	}

	@Override
	public void onFail(Object data, int errCode,
			String msg) {
		// Lowering the flag first makes PushSwitchListener skip the switch change below, so
		// restoring the switch can't start a registration.
		this.outer.activity.ignorePushSwitchEvent = false;
		PreferenceUtil.put("pushable", Boolean.valueOf(true));
		this.outer.activity.itemPushSwitch.setSBCheck(true);
		this.outer.activity.ignorePushSwitchEvent = true;
		ToastUtil.showToast(msg);
		this.outer.activity.hideLoading();
		TraceLog.logError("TPush-\u53cd\u6ce8\u518c\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + errCode
				+ ",\u9519\u8bef\u4fe1\u606f\uff1a" + msg);
	}
}
