/*
 * Runs after every change to the SMS code field and sets the state of the activity's finish
 * button. It reaches the button through package access to RegisterAuthActivity.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.talraro.library.tools.ValueChecks;

/**
 * Enables the finish button only while the SMS code field holds text, whether typed or filled in
 * from the received SMS.
 */
class AuthCodeWatcher implements TextWatcher {
    final RegisterAuthActivity activity;

    AuthCodeWatcher(RegisterAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Android calls this method for text set from code as well as for typed text, so a code filled
     * in from an SMS enables the button too.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Only emptiness is checked, so a partial code still enables the button.
        activity.btnOk.setEnabled(ValueChecks.isNotEmpty(s.toString()));
    }
}
