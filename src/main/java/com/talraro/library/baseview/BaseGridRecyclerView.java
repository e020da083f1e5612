/*
 * RecyclerView that lays itself out as a staggered grid. Every constructor chains to the
 * three-argument one, which installs a two-column vertical MeasuredGridLayoutManager and a
 * DefaultItemAnimator. That layout manager sets the list height to the first item's height,
 * margins included, times the number of rows.
 */
package com.talraro.library.baseview;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

public class BaseGridRecyclerView extends RecyclerView {
    private Context context;

    public BaseGridRecyclerView(Context context) {
        this(context, null);
    }

    public BaseGridRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseGridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setUp();
    }

    private void setUp() {
        useDefaultGrid();
        setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Builds a new layout manager on each call and replaces the current one. spanCount must be
     * positive, because the manager divides the item count by it when measuring.
     */
    public void setGridLayout(int spanCount, int orientation) {
        setLayoutManager(new MeasuredGridLayoutManager(this, spanCount, orientation));
    }

    public void useDefaultGrid() {
        setGridLayout(2, StaggeredGridLayoutManager.VERTICAL);
    }
}
