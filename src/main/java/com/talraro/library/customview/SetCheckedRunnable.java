/*
 * Applies a fixed checked value to a UISwitchButton when run, so setChecked can be posted and
 * performed later.
 */
package com.talraro.library.customview;

class SetCheckedRunnable implements Runnable {
    final UISwitchButton button;
    final boolean checked;

    SetCheckedRunnable(UISwitchButton button, boolean checked) {
        super();
        this.button = button;
        this.checked = checked;
    }

    @Override
    public void run() {
        button.setChecked(checked);
    }
}
