/*
 * Adds horizontal spacing between RecyclerView items through getItemOffsets, using spacing as
 * pixels exactly as passed.
 */
package com.talraro.library.customview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecycleView 间隔
 */

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(int space) {
        this.spacing = space;
    }

    // 除最后一项外，每项右侧留出间隔
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view whose adapter position is NO_POSITION (-1) still gets the gap, except when the
        // adapter is empty, because count − 1 is then also −1.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1)
            outRect.right = spacing;
    }
}
