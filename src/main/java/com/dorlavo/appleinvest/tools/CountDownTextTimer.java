/*
 * A CountdownTimer that writes the remaining time, formatted by FormatUtils, into a text view on
 * each tick. When it finishes, it shows 已结束 and disables the button.
 */
package com.dorlavo.appleinvest.tools;

import android.widget.Button;
import android.widget.TextView;

import com.talraro.library.tools.CountdownTimer;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.ValueChecks;

public class CountDownTextTimer extends CountdownTimer {

    /**
     * One second, used by the constructor that takes no interval.
     */
    private static long defaultInterval = 1 * 1000L;

    private TextView textView;
    private Button button;

    public CountDownTextTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public CountDownTextTimer(long millisInFuture, long countDownInterval, TextView textView, Button button) {
        this(millisInFuture, countDownInterval);
        this.textView = textView;
        this.button = button;
    }

    public CountDownTextTimer(long millisInFuture, TextView textView, Button button) {
        this(millisInFuture, defaultInterval, textView, button);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The views are optional; with the two-argument constructor both stay unset.
        if (ValueChecks.isNotEmpty(textView)) {
            textView.setText(FormatUtils.formatDuration(millisUntilFinished));
        }
    }

    @Override
    public void onFinish() {
        if (ValueChecks.isNotEmpty(textView)) {
            textView.setText("已结束");
            button.setEnabled(false);
        }
    }
}
