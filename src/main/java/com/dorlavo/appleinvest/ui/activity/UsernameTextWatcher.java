/*
 * After each edit of UsernameModifyActivity's user name field, sets btnSave enabled from
 * ValueChecks.isNotEmpty applied to the field's full text.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.talraro.library.tools.ValueChecks;

/**
 * Enables the save button only while the user name field holds text.
 */
class UsernameTextWatcher implements TextWatcher {
    final UsernameModifyActivity activity;

    UsernameTextWatcher(UsernameModifyActivity activity) {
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
        activity.btnSave.setEnabled(ValueChecks.isNotEmpty(s.toString()));
    }
}
