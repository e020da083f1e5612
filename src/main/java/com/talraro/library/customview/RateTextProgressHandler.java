/*
 * Moves a RateTextCircularProgressBar toward the target in msg.what. When the bar's tag is "111"
 * it steps one unit every 10 ms; otherwise it sets progress to 100 at once.
 */
package com.talraro.library.customview;

import android.os.Handler;
import android.os.Message;

class RateTextProgressHandler extends Handler {
    final RateTextCircularProgressBar progressBar;

    RateTextProgressHandler(RateTextCircularProgressBar _progressBar) {
        progressBar = _progressBar;
    }

    @Override
    public void handleMessage(Message msg) {
        if (progressBar.animatedProgress <= msg.what) {//条件为一直给自己动画连续发送消息
            // getTag() must be non-null here because equals is called on it.
            if (progressBar.getTag().equals("111")) {
                progressBar.setProgress(progressBar.animatedProgress++);
                progressBar.animationHandler.sendEmptyMessageDelayed(msg.what, 10);
            } else {
                // This branch neither increments animatedProgress nor re-sends, so it runs only
                // once.
                progressBar.setProgress(100);
            }
        }
    }
}
