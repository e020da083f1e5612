/*
 * Passes check changes from a compound button on to the owning CustomItemLayout's checkedListener.
 */
package com.dorlavo.appleinvest.ui.customview;

import android.widget.CompoundButton;

class CustomItemCheckedForwarder implements CompoundButton.OnCheckedChangeListener {
    final CustomItemLayout layout;

    CustomItemCheckedForwarder(CustomItemLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener is read on each change, so one set later still gets calls; while it is
        // null, changes are dropped.
        if (this.layout.checkedListener != null) {
            this.layout.checkedListener.onChecked(buttonView, isChecked);
        }
    }
}
