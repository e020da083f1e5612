/*
 * Gives ScrollViewContainer a repeating tick. start schedules a ScrollTimerTask on one shared
 * java.util.Timer, firing at once and then every interval ms. Only one task is kept: start
 * replaces it, and stop cancels it while keeping the Timer for reuse.
 */
package com.talraro.library.customview;

import android.os.Handler;

import java.util.Timer;

class ScrollTimer {
    private Handler handler;
    private ScrollTimerTask task;
    private Timer timer;
    final ScrollViewContainer container;

    public ScrollTimer(ScrollViewContainer container, Handler handler) {
        this.container = container;
        this.handler = handler;
        timer = new Timer();
    }

    public void start(long interval) {
        if (task != null) {
            task.cancel();
            task = null;
        }

        task = new ScrollTimerTask(this, handler);
        timer.schedule(task, 0, interval);
    }

    public void stop() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
