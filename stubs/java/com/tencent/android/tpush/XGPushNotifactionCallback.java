package com.tencent.android.tpush;

/**
 * Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which is not served to this
 * build; not the vendor's code. Written from this app's calls: receives each notification that
 * XGPushManager delivers, once the app has set it with XGPushManager.setNotifactionCallback.
 */
public interface XGPushNotifactionCallback {

    void handleNotify(XGNotifaction notifaction);
}
