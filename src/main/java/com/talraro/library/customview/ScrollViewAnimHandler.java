/*
 * Advances ScrollViewContainer's slide by one 8 px step per timer message and requests a layout so
 * the new offsetY is applied.
 */
package com.talraro.library.customview;

import android.os.Handler;
import android.os.Message;

class ScrollViewAnimHandler extends Handler {
    final ScrollViewContainer container;

    ScrollViewAnimHandler(ScrollViewContainer container) {
        this.container = container;
    }

    @Override
    public void handleMessage(Message msg) {
        if (container.offsetY != 0) {
            // targetState 0 slides up to −containerHeight and then sets state 1; targetState 1
            // slides down to 0 and then sets state 0; 2 stops the timer. Example: with height 100
            // and offsetY −5 moving up, the steps are −13, −21 and so on, and −101 is clamped to
            // −100.
            if (container.targetState == 0) {
                container.offsetY -= 8;
                if (container.offsetY <= -container.containerHeight) {
                    container.offsetY = -container.containerHeight;
                    container.targetState = 2;
                    container.currentState = 1;
                }
            } else if (container.targetState == 1) {
                container.offsetY += 8;
                if (container.offsetY >= 0) {
                    container.offsetY = 0;
                    container.targetState = 2;
                    container.currentState = 0;
                }
            } else {
                container.scroller.stop();
            }

            // The listener hears only about states that differ from the last reported one. Without
            // a listener, savedState is left unchanged.
            if (container.savedState != container.currentState) {
                if (container.containerChangeListener != null) {
                    container.savedState = container.currentState;
                    container.containerChangeListener.onStateChanged(container.savedState);
                }
            }
        } else {
            // At offsetY 0 there is nothing to move, so the timer stops. A slide therefore needs
            // offsetY to be nonzero when ticking begins.
            container.scroller.stop();
        }

        container.requestLayout();
    }
}
