/*
 * Callback receiving a toggled button and its new checked state.
 */
package com.dorlavo.appleinvest.ui.customview;

import android.widget.CompoundButton;

public interface CustomItemCheckedListener {
    void onChecked(CompoundButton compoundButton, boolean isChecked);
}
