/*
 * Calls EditTextWithDel.updateDrawables after every change to that field's text, programmatic
 * changes included.
 */
package com.talraro.library.customview;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows or hides the clear icon of an EditTextWithDel as its text changes.
 */
class DelTextWatcher implements TextWatcher {
    /**
     * The field this watcher is attached to; it is only used to trigger the refresh.
     */
    final EditTextWithDel editText;

    DelTextWatcher(EditTextWithDel _editText) {
        editText = _editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.updateDrawables();
    }
}
