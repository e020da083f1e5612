package com.talraro.library.customview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.cf;
import android.support.v7.widget.ct;
import android.view.View;

/**
 * RecycleView 间隔
 */

public class SpacingItemDecoration extends cf {

    private int spacing;

    public SpacingItemDecoration(int space) {
        this.spacing = space;
    }

    // 除最后一项外，每项右侧留出间隔
    @Override
    public void a(Rect outRect, View view, RecyclerView parent, ct state) {
        // Every item except the last gets right spacing, in pixels as given.
        if (parent.c(view) != parent.getAdapter().a() - 1)
            outRect.right = spacing;
    }
}
