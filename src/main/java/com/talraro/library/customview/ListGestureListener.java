/*
 * Passes a fling on IndexableListView to its fastScroller, so the index bar shows again and its
 * hide delay restarts.
 */
package com.talraro.library.customview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Written from IndexableListView: a fling on the list shows its index bar again.
 */
class ListGestureListener extends GestureDetector.SimpleOnGestureListener {
    final IndexableListView listView;

    ListGestureListener(IndexableListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The list may have no fastScroller, in which case the fling is only passed on to the
        // superclass.
        if (listView.fastScroller != null) {
            listView.fastScroller.show();
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
