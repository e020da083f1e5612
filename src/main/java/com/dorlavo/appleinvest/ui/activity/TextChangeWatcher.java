/*
 * After each edit of AccountAuthActivity's login password field, sets btnAuth enabled from
 * ValueChecks.isNotEmpty applied to the field's full text.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.talraro.library.tools.ValueChecks;

/**
 * Enables the verify button only while the login password field holds text.
 */
class TextChangeWatcher implements TextWatcher {
    final AccountAuthActivity activity;

    TextChangeWatcher(AccountAuthActivity activity) {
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
        // The state is recomputed from the whole text each time, so it also follows programmatic
        // setText calls and a cleared field.
        activity.btnAuth.setEnabled(ValueChecks.isNotEmpty(s.toString()));
    }
}
