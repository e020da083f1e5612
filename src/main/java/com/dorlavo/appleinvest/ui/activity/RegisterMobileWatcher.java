/*
 * Runs after each edit of the mobile number field on RegisterActivity. It removes any error text
 * under the field, so an old error does not stay next to a changed number.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.talraro.library.tools.IntentUtil;

/**
 * Clears the error shown under the mobile number field as soon as the user edits it.
 */
class RegisterMobileWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterMobileWatcher(RegisterActivity activity) {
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
        // Empty text collapses the error line if it is shown.
        IntentUtil.animateText(activity.tvErrorMobile, "");
    }
}
