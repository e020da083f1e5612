/*
 * Adds row data to RecyclerView.LayoutParams: a section position and spacing read by
 * LayoutManager.addView, an item type, and span, full-span and fixed-size flags with getters. The
 * constructors are package-private, so code outside the package gets instances through from.
 */
package com.talraro.library.customview.superslim;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Written from its callers: the layout params of a row laid out by the sectioned LayoutManager.
 * A row whose position equals its section position starts a section; the LayoutManager puts the
 * spacing above it (except above the first row). The span and full-span/fixed-size settings are
 * kept for grid use; the linear LayoutManager gives every row the full width.
 */
public class SlimLayoutParams extends RecyclerView.LayoutParams {
    /**
     * Defaults to one span; only the span users read it.
     */
    public int spanSize = 1;
    public boolean fixedSizeEnabled;
    public boolean fullSpanEnabled;

    private SlimType itemType = SlimType.ITEM;
    private int spacing;
    /**
     * The default 0 puts a row that never sets it in the section starting at row 0, so it gets no
     * gap.
     */
    private int sectionPosition;

    SlimLayoutParams(int width, int height) {
        super(width, height);
    }

    SlimLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    SlimLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    SlimLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /**
     * The same object when it already is one, else new params with the same size and margins.
     */
    public static SlimLayoutParams from(ViewGroup.LayoutParams other) {
        // Without params, the row gets full width and wraps its height.
        if (other == null) {
            return new SlimLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (other instanceof SlimLayoutParams) {
            // The same instance comes back, so changes made through the result also change the
            // original. This check must come before the MarginLayoutParams one, since this class
            // is a subclass of it.
            return (SlimLayoutParams) other;
        } else if (other instanceof ViewGroup.MarginLayoutParams) {
            // Margin params keep their margins as well. Plain params, below, keep only width and
            // height.
            return new SlimLayoutParams((ViewGroup.MarginLayoutParams) other);
        } else {
            return new SlimLayoutParams(other);
        }
    }

    public boolean isFullSpan() {
        return fullSpanEnabled;
    }

    public boolean isFixedSize() {
        return fixedSizeEnabled;
    }

    public void setItemType(SlimType itemType) {
        this.itemType = itemType;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    int getSpacing() {
        return spacing;
    }

    public void setSectionPosition(int sectionPosition) {
        this.sectionPosition = sectionPosition;
    }

    int getSectionPosition() {
        return sectionPosition;
    }
}
