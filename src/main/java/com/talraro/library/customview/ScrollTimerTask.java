/*
 * Runs on the Timer's background thread and only sends an empty message, so the real work happens
 * on the handler's thread.
 */
package com.talraro.library.customview;

import android.os.Handler;

import java.util.TimerTask;

class ScrollTimerTask extends TimerTask {
    final ScrollTimer owner;
    private Handler handler;

    public ScrollTimerTask(ScrollTimer owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.obtainMessage().sendToTarget();
    }
}
