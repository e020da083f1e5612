/*
 * Animates a RateTextCircularProgressBar2 up to the target held in msg.what by stepping its
 * animatedProgress and re-sending the same message to the bar's animationHandler.
 */
package com.talraro.library.customview;

import android.os.Handler;
import android.os.Message;

class RateTextCircularHandler2 extends Handler {
    final RateTextCircularProgressBar2 progressBar;

    RateTextCircularHandler2(RateTextCircularProgressBar2 _progressBar) {
        progressBar = _progressBar;
    }

    @Override
    public void handleMessage(Message msg) {
        if (progressBar.animatedProgress <= msg.what) {//条件为一直给自己动画连续发送消息
            progressBar.setProgress(progressBar.animatedProgress++);
            // The delay is 200 / target ms in integer division, so a run lasts about 200 ms. A
            // target of 50 gives 4 ms per step, and targets above 200 give 0 ms. The last value
            // set is the target itself.
            progressBar.animationHandler.sendEmptyMessageDelayed(msg.what, 200 / msg.what);
        }
    }
}
