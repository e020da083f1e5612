/*
 * Holds the UISwitchButton whose switch animation it advances. The loop ends on the first run that
 * finds button.animating false, because that run does not repost.
 */
package com.talraro.library.customview;

final class PendingCheckRunnable implements Runnable {
    final UISwitchButton button;

    PendingCheckRunnable(UISwitchButton _button) {
        button = _button;
    }

    // 动画进行中时执行一步并重新投递自身
    public void run() {
        if (button.animating) {
            button.stepAnimation();
            button.postSwitchMessage(this);
        }
    }
}
