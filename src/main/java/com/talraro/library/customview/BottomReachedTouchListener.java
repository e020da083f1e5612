/*
 * Sets ScrollViewContainer.topAtBottom on each touch. It is true only when the inner ScrollView is
 * at its bottom and the container's currentState is 0, and a PullToRefreshScrollView is unwrapped
 * to its refreshable ScrollView first.
 */
package com.talraro.library.customview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.talraro.library.customview.androidpulltorefresh.PullToRefreshScrollView;

class BottomReachedTouchListener implements View.OnTouchListener {
    final ScrollViewContainer container;

    BottomReachedTouchListener(ScrollViewContainer container) {
        this.container = container;
    }

    public boolean onTouch(View v, MotionEvent event) {
        ScrollView scrollContentView;
        if (v instanceof PullToRefreshScrollView) {
            scrollContentView = ((PullToRefreshScrollView) v).getRefreshableView();
        } else {
            scrollContentView = (ScrollView) v;
        }
        // Bottom means scrollY is within 1 px of child height minus view height. For a 1500 px
        // child in a 1000 px view the limit is 500, so scrollY 499 already counts.
        View childView = scrollContentView.getChildAt(0);
        // Detect the bottom, allowing a margin of 1px
        if (scrollContentView.getScrollY() + 1 >= (childView.getMeasuredHeight() - scrollContentView
                .getMeasuredHeight())) {
            if (container.currentState == 0)
                container.topAtBottom = true;
            else
                container.topAtBottom = false;
        } else {
            container.topAtBottom = false;
        }
        // Returning false leaves the touch for the ScrollView to handle.
        return false;
    }
}
