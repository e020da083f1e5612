/*
 * Gesture callback for an IndexableRecyclerView: every fling makes the list's fast scroller show
 * itself, then the default fling handling runs.
 */
package com.talraro.library.customview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Written from IndexableRecyclerView: a fling on the list shows its index bar again.
 */
class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final IndexableRecyclerView recyclerView;

    RecyclerGestureListener(IndexableRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The list may have no fast scroller; then the fling is only passed on.
        if (recyclerView.fastScroller != null) {
            recyclerView.fastScroller.show();
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
