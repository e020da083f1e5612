/*
 * Counts down in a text view. Each tick writes the remaining time through the
 * tips_refresh_lefttime string. On finish the view shows a zero-progress text with no compound
 * drawables, and the action button is enabled with its invest text. The interval defaults to one
 * second.
 */
package com.dorlavo.appleinvest.tools;

import android.widget.Button;
import android.widget.TextView;

import com.dorlavo.appleinvest.R;
import com.talraro.library.tools.CountdownTimer;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.ValueChecks;

public class InvestProgressTimer extends CountdownTimer {

    private static long defaultInterval = 1000;
    private TextView progressView;
    private Button actionButton;

    public InvestProgressTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public InvestProgressTimer(long millisInFuture, long countDownInterval, TextView progressView, Button actionButton) {
        this(millisInFuture, countDownInterval);
        this.progressView = progressView;
        this.actionButton = actionButton;
    }

    public InvestProgressTimer(long millisInFuture, TextView progressView, Button actionButton) {
        this(millisInFuture, defaultInterval, progressView, actionButton);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (ValueChecks.isNotEmpty(progressView)) {
            // The remaining milliseconds are formatted as a duration on every tick.
            progressView.setText(FormatUtils.getFormattedString(R.string.tips_refresh_lefttime, FormatUtils.formatDuration(millisUntilFinished)));
        }
    }

    @Override
    public void onFinish() {
        if (ValueChecks.isNotEmpty(progressView)) {
            progressView.setText("投资进度 0%");
            // Removes all four compound drawables from the view.
            progressView.setCompoundDrawables(null, null, null, null);
            // actionButton is used only when progressView is present, so both must be given
            // together; the two-argument constructor sets neither.
            actionButton.setEnabled(true);
            actionButton.setText("我要投资");
        }
    }
}
