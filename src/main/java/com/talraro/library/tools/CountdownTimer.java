/*
 * Abstract countdown timer. start() fixes a deadline on the elapsed-realtime clock and posts
 * message 1 to its CountdownHandler, which calls onTick each interval and onFinish at the end.
 * cancel() sets the flag and removes pending messages, and both lock the timer as the handler
 * does.
 */
package com.talraro.library.tools;

import android.os.Handler;
import android.os.SystemClock;

public abstract class CountdownTimer {
	/**
	 * 倒计时总时长
	 */
	private final long millisInFuture;

	/**
	 * 回调函数使用的时间间隔
	 */
	final long countDownInterval;

	/**
	 * Elapsed-realtime millis at which the countdown ends, set by start().
	 */
	long deadline;

	/**
	 * 定时器是否已停止，cancel()调用以后设为true
	 */
	boolean cancelled = false;

	/**
	 * 倒计时是否已结束，初始为true
	 */
	boolean finished = true;
	
	private Handler handler = new CountdownHandler(this);

	/**
	 * 
	 * @param millisInFuture
	 *            在倒计时完成之前的时间 millis
	 * @param countDownInterval
	 *            间隔onTick() 回调函数,毫秒
	 */
	public CountdownTimer(long millisInFuture, long countDownInterval) {
		this.millisInFuture = millisInFuture;
		this.countDownInterval = countDownInterval;
	}

	/**
	 * 手动停止
	 */
	public final synchronized void cancel() {
		this.cancelled = true;
		handler.removeMessages(1);
	}

	/**
	 * 开启定时器
	 */
	public final synchronized CountdownTimer start() {
		cancelled = false;
		// A zero or negative length finishes at once without posting any message.
		if (millisInFuture <= 0) {
			onFinish();
			finished = true;
		} else {
			deadline = SystemClock.elapsedRealtime() + millisInFuture;
			handler.sendMessage(handler.obtainMessage(1));
			finished = false;
		}
		return this;
	}

	/**
	 * 结束时回调
	 */
	public abstract void onFinish();

	/**
	 * 每个间隔的回调
	 * 
	 * @param millisUntilFinished
	 *            距离结束的时间
	 */
	public abstract void onTick(long millisUntilFinished);

	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

}
