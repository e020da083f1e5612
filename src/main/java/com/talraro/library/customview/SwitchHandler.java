/*
 * Main-thread handler that runs a Runnable carried as the object of a message with code 1000;
 * other codes and messages without an object are ignored.
 */
package com.talraro.library.customview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shared handler of UISwitchButton: runs the animation step posted with message 1000.
 */
class SwitchHandler extends Handler {

    SwitchHandler() {
        // Bound to the main looper, so the steps run on the UI thread whichever thread created the
        // handler.
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000 && msg.obj != null) {
            ((Runnable) msg.obj).run();
        }
    }
}
