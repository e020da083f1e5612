/*
 * Callback for the push registration result. On success it writes the returned token under
 * "pushToken" only if no non-empty token is stored yet, so a later registration returning a
 * different token leaves the first one in place. On failure it only logs the error code and
 * message.
 */
package com.dorlavo.appleinvest;

import com.tencent.android.tpush.XGIOperateCallback;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.TraceLog;
import com.talraro.library.tools.ValueChecks;

class PushRegisterCallback implements XGIOperateCallback {
    final AppInitializer initializer;

    PushRegisterCallback(AppInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void onSuccess(Object o, int i) {
        // 只在尚未保存token时保存
        boolean tokenSaved = ValueChecks.isNotEmpty(PreferenceUtil.get("pushToken", ""));
        if (!tokenSaved) {
            PreferenceUtil.put("pushToken", o);
        }
    }


    @Override
    public void onFail(Object o, int i, String s) {
        TraceLog.logError("TPush-注册失败，错误码：" + i + ",错误信息：" + s);
    }
}
