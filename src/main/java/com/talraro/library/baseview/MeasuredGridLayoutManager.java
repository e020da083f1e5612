package com.talraro.library.baseview;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Staggered grid manager that sizes the list to fit every row, assuming every item is as tall as
 * the first one.
 */
public class MeasuredGridLayoutManager extends StaggeredGridLayoutManager{
    final BaseGridRecyclerView recyclerView;
    private int spanCount;
    public MeasuredGridLayoutManager(BaseGridRecyclerView recyclerView, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.recyclerView = recyclerView;
        this.spanCount = spanCount;
        // This class measures the list itself (onMeasure below), so the support library's own
        // auto-measure, which measures before the item count is known, stays off.
        setAutoMeasureEnabled(false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        // height = height of the first item times the number of rows
        int count = getItemCount();
        // Rows are rounded up, so 5 items in 2 spans give 3 rows.
        int rowCount = count/spanCount;
        if (count%spanCount != 0){
            rowCount++;
        }
        // With no items, the incoming measure specs are passed on unchanged.
        if (count > 0) {
            View child = recycler.getViewForPosition(0);
            if (child != null) {
                measureChild(child, 0, 0);
                int height = child.getMeasuredHeight();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                // the item's vertical margins count towards the row height
                height += params.topMargin;
                height += params.bottomMargin;
                // The full list height is reported, e.g. a 100px item with 8px margins in 3 rows
                // gives 324px.
                setMeasuredDimension(width, height * rowCount);
                return;
            }
        }

        setMeasuredDimension(widthSpec, heightSpec);
    }
}
