/*
 * Adapts FastScroller to an IndexableRecyclerView. The list's adapter serves as the section
 * indexer, and one visibility flag decides both drawing and touch handling. A section jump is sent
 * back to the list to scroll.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * Written from IndexableRecyclerView: the index bar of FastScroller for a RecyclerView, which the
 * list can also switch off (setSectionVisible).
 */
class RecyclerFastScroller extends FastScroller {
    private boolean sectionVisible = true;

    RecyclerFastScroller(Context context, IndexableRecyclerView recyclerView) {
        super(context, recyclerView);
        // The indexer follows the adapter the list has at construction; a later adapter must be
        // passed through setAdapter.
        setAdapter(recyclerView.getAdapter());
    }

    void setAdapter(RecyclerView.Adapter adapter) {
        setIndexer(adapter);
    }

    void setSectionVisible(boolean visible) {
        sectionVisible = visible;
        // Redraws at once so the bar appears or disappears now, not on the next unrelated redraw.
        view.invalidate();
    }

    @Override
    void draw(Canvas canvas) {
        if (sectionVisible) {
            super.draw(canvas);
        }
    }

    @Override
    boolean onTouchEvent(MotionEvent ev) {
        // While hidden, false is returned without asking FastScroller, so the touches go on to the
        // list.
        return sectionVisible && super.onTouchEvent(ev);
    }

    @Override
    void scrollToSection(int section) {
        ((IndexableRecyclerView) view).scrollToSection(section);
    }
}
