/*
 * Drives a CountdownTimer on message 1 under the timer's lock. It stops if cancelled, finishes at
 * the deadline, waits out the remainder when less than one interval is left, and otherwise ticks
 * and reschedules.
 */
package com.talraro.library.tools;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class CountdownHandler extends Handler {
	final CountdownTimer timer;

	CountdownHandler(CountdownTimer timer) {
		this.timer = timer;
	}

	@Override
	public void handleMessage(Message msg) {
		synchronized (timer) {
			if (timer.cancelled) {
				return;
			}
			long timeLeft = timer.deadline - SystemClock.elapsedRealtime();
			if (timeLeft <= 0) {
				timer.onFinish();
				timer.finished = true;
			} else if (timeLeft < timer.countDownInterval) {
				sendMessageDelayed(obtainMessage(1), timeLeft);
			} else {
				long lastTickStart = SystemClock.elapsedRealtime();
				timer.onTick(timeLeft);
				long delay = lastTickStart + timer.countDownInterval
						- SystemClock.elapsedRealtime();
				// Skips whole intervals when onTick ran longer than one, e.g. interval 1000 and a
				// tick taking 2300 ms gives -1300, which becomes 700.
				while (delay < 0) {
					delay += timer.countDownInterval;
				}
				sendMessageDelayed(obtainMessage(1), delay);
			}
		}
	}
}
