package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;

/**
 * Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which is not served to this
 * build; not the vendor's code. Written from this app's calls. No push server is contacted:
 * registering gives this device a token made here (kept in the stand-in's own preferences, the
 * same one on later registrations) and marks it registered; unregistering marks it unregistered.
 * The result goes to the app's XGIOperateCallback on the main thread. A notification reaches the
 * app only through deliverNotification (for tests), and only while the device is registered.
 */
public class XGPushManager {

    static final String PREFS_NAME = "tpush_standin";
    static final String KEY_TOKEN = "token";
    static final String KEY_REGISTERED = "registered";

    /** Error code handed to onFail when no context is given. */
    public static final int ERROR_NO_CONTEXT = -1;

    private static XGPushNotifactionCallback notifactionCallback;

    private static final SecureRandom random = new SecureRandom();

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context) {
        registerPush(context, null);
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (context == null) {
            reportFail(callback, ERROR_NO_CONTEXT, "context is null");
            return;
        }
        SharedPreferences prefs = prefs(context);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            // The XG service issues the token from its push server. Here it is 40 lower-case hex
            // digits from 20 SecureRandom bytes, kept so later registrations reuse it.
            token = newToken();
        }
        prefs.edit().putString(KEY_TOKEN, token).putBoolean(KEY_REGISTERED, true).commit();
        reportSuccess(callback, token);
    }

    public static void unregisterPush(Context context) {
        unregisterPush(context, null);
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        if (context == null) {
            reportFail(callback, ERROR_NO_CONTEXT, "context is null");
            return;
        }
        SharedPreferences prefs = prefs(context);
        prefs.edit().putBoolean(KEY_REGISTERED, false).commit();
        reportSuccess(callback, prefs.getString(KEY_TOKEN, null));
    }

    /**
     * Keeps the app's callback; every delivered notification goes to it.
     */
    public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
        notifactionCallback = callback;
    }

    /**
     * Test hook: delivers one notification as if it came from the push service. It reaches the
     * callback set by setNotifactionCallback, on the calling thread. Returns false (and delivers
     * nothing) when this device is not registered or no callback is set.
     */
    public static boolean deliverNotification(Context context, XGNotifaction notifaction) {
        XGPushNotifactionCallback callback = notifactionCallback;
        if (context == null || callback == null
                || !prefs(context).getBoolean(KEY_REGISTERED, false)) {
            return false;
        }
        callback.handleNotify(notifaction);
        return true;
    }

    private static String newToken() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static void reportSuccess(final XGIOperateCallback callback, final String token) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token, 0);
            }
        });
    }

    private static void reportFail(final XGIOperateCallback callback, final int errCode,
                                   final String msg) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(null, errCode, msg);
            }
        });
    }
}
