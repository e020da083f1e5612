/*
 * Extends LinearLayoutManager so every row ends up with SlimLayoutParams, however its params were
 * made. It sets each row's top margin as the row is added.
 */
package com.talraro.library.customview.superslim;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Written from its callers: lays sectioned rows out in one vertical list (headers scroll with
 * their rows, they do not stick). Each row carries SlimLayoutParams; the first row of every
 * section after the first gets the row's spacing above it.
 */
public class LayoutManager extends LinearLayoutManager {

    public LayoutManager(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new SlimLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return SlimLayoutParams.from(lp);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new SlimLayoutParams(c, attrs);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // RecyclerView replaces params that fail this check with generateLayoutParams, which keeps
        // the cast in addView valid.
        return lp instanceof SlimLayoutParams;
    }

    @Override
    public void addView(View child, int index) {
        // Every row is added here before it is measured, so the section gap is in its margin.
        SlimLayoutParams lp = (SlimLayoutParams) child.getLayoutParams();
        int position = getPosition(child);
        // Example: sectionPosition 5, spacing 20: row 5 gets topMargin 20, and rows 6 and 7 of
        // that section get 0. Row 0 always gets 0. The margin is rewritten on every add, so a
        // recycled view never keeps an old gap.
        lp.topMargin = position > 0 && position == lp.getSectionPosition() ? lp.getSpacing() : 0;
        super.addView(child, index);
    }
}
