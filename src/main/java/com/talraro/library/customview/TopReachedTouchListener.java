/*
 * Sets ScrollViewContainer.bottomAtTop on each touch. It is true only when the ScrollView is
 * scrolled to its very top and the container's currentState is 1. The view must be a plain
 * ScrollView.
 */
package com.talraro.library.customview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class TopReachedTouchListener implements View.OnTouchListener {
    final ScrollViewContainer container;

    TopReachedTouchListener(ScrollViewContainer container) {
        this.container = container;
    }

    public boolean onTouch(View v, MotionEvent event) {
        ScrollView scrollContentView = (ScrollView) v;
        // top reached
        if (scrollContentView.getScrollY() == 0) {
            if (container.currentState == 1)
                container.bottomAtTop = true;
            else
                container.bottomAtTop = false;
        } else {
            container.bottomAtTop = false;
        }
        // Returning false leaves the touch for the ScrollView to handle.
        return false;
    }
}
