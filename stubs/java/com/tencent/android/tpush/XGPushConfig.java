package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which is not served to this
 * build; not the vendor's code. Written from this app's calls: the token this device was given by
 * XGPushManager.registerPush.
 */
public class XGPushConfig {

    /**
     * The token handed out by the first registration on this device, or null before any.
     */
    public static String getToken(Context context) {
        if (context == null) {
            return null;
        }
        return XGPushManager.prefs(context).getString(XGPushManager.KEY_TOKEN, null);
    }
}
