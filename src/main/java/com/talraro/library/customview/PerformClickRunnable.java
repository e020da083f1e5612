/*
 * Calls performClick on the given UISwitchButton whenever the runnable is run, so a click can be
 * posted and performed later.
 */
package com.talraro.library.customview;

class PerformClickRunnable implements Runnable {
    final UISwitchButton button;

    PerformClickRunnable(UISwitchButton _button) {
        button = _button;
    }

    @Override
    public void run() {
        button.performClick();
    }
}
