/*
 * Counts down 60 seconds in 1-second ticks through CountdownTimer. Each tick keeps the button
 * disabled and shows the time left in the resend text; the finish, or an early call to reset,
 * restores the button.
 */
package com.talraro.library.tools;

import android.widget.Button;

import com.talraro.library.R;

/**
 * 验证码重发倒计时
 * <p>
 * Written for the build from its callers: 60 seconds after start the button may send again.
 * While counting the button is disabled and shows the time left.
 */
public class CountDownHelper extends CountdownTimer {
	private final Button button;

	public CountDownHelper(Button button) {
		// Example: with 59000 ms left, the button reads resend_sms filled with "59秒".
		super(60 * 1000, 1000);
		this.button = button;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setEnabled(false);
		button.setText(FormatUtils.getFormattedString(R.string.resend_sms,
				FormatUtils.formatDuration(millisUntilFinished)));
	}

	@Override
	public void onFinish() {
		// The natural end and a manual reset share one path, so the button always ends up the same
		// way.
		reset();
	}

	/**
	 * Makes the button usable again.
	 */
	public void reset() {
		setFinished(true);
		button.setEnabled(true);
		button.setText(R.string.again_send);
	}
}
