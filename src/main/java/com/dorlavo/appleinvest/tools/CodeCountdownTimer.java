/*
 * Counts down for a resend-code button. While the timer runs, the button shows the remaining time
 * and is disabled. When it ends, the button shows the send-again text and is enabled, and an
 * optional handler gets message 300. The interval defaults to one second. The two-argument
 * constructor leaves the button null, so ticks and finish then change nothing.
 */
package com.dorlavo.appleinvest.tools;

import android.os.Handler;
import android.widget.Button;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.talraro.library.tools.CountdownTimer;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.ValueChecks;

public class CodeCountdownTimer extends CountdownTimer {

    private static long defaultDuration = 60 * 1000;
    private static long defaultInterval = 1000;
    private Handler handler;
    /**
     * Never changed from false, so every tick disables the button.
     */
    private boolean enabledDuringCountdown = false;
    private Button button;

    public CodeCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public CodeCountdownTimer(long millisInFuture, long countDownInterval, Button button) {
        this(millisInFuture, countDownInterval);
        this.button = button;
    }

    public CodeCountdownTimer(long millisInFuture, Button button, Handler handler) {
        this(millisInFuture, defaultInterval, button);
        this.handler = handler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (ValueChecks.isNotEmpty(button)) {
            button.setEnabled(enabledDuringCountdown);
            // The remaining milliseconds are formatted and inserted into the resend_sms string on
            // every tick.
            button.setText(FormatUtils.getFormattedString(R.string.resend_sms, FormatUtils.formatDuration(millisUntilFinished)));
        }
    }

    @Override
    public void onFinish() {
        if (ValueChecks.isNotEmpty(button)) {
            setFinished(true);
            button.setText(App.getAppContext().getString(R.string.again_send));
            button.setEnabled(true);
            if (handler != null) {
                // 300 is the what code the receiving handler must check for; no message is sent
                // when the handler is null.
                handler.sendEmptyMessage(300);
            }
        }
    }
}
