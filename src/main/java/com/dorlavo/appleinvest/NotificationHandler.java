/*
 * Push notification callback that logs each incoming message and reads an optional target activity
 * name from the message's JSON custom content. It then passes title, content and that name to
 * NotificationHelper.showNotification.
 */
package com.dorlavo.appleinvest;

import com.dorlavo.appleinvest.tools.NotificationHelper;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushNotifactionCallback;
import com.talraro.library.tools.TraceLog;
import com.talraro.library.tools.ValueChecks;

import org.json.JSONException;
import org.json.JSONObject;

class NotificationHandler implements XGPushNotifactionCallback {
    final AppInitializer initializer;

    NotificationHandler(AppInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void handleNotify(XGNotifaction xGNotifaction) {
        TraceLog.logError("处理信鸽通知：" + xGNotifaction);

        String title = xGNotifaction.getTitle();
        String content = xGNotifaction.getContent();

        String customContent = xGNotifaction.getCustomContent();
        // Stays empty when the custom content is empty, is not valid JSON, or lacks a usable
        // activityName; a JSON error is only printed, so the notification is still shown.
        String activityName = "";
        if (ValueChecks.isNotEmpty(customContent)) {
            try {
                JSONObject customJsonObj = new JSONObject(customContent);

                // 目标activity的名称
                boolean getActName = !customJsonObj.isNull("activityName");
                // isNull is true both for a missing key and for an explicit JSON null, so
                // getString is reached only when a value is present.
                if (getActName) {
                    activityName = customJsonObj.getString("activityName");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        NotificationHelper.showNotification(title, content, activityName);
    }
}
