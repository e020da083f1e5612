/*
 * Sets the state of the feedback submit button after each edit. It reaches the button through
 * package access to FeedbackActivity.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.talraro.library.tools.ValueChecks;

/**
 * Enables the submit button only while the feedback holds more than spaces, as OK() trims it.
 */
class FeedbackTextWatcher implements TextWatcher {
	final FeedbackActivity activity;

	FeedbackTextWatcher(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Text of only spaces, such as "   ", trims to "", so the button stays disabled. " hi "
		// trims to "hi", so it is enabled.
		activity.btnOk.setEnabled(ValueChecks.isNotEmpty(s.toString().trim()));
	}
}
