/*
 * LinearLayout that draws its own dividers between children by reserving room for them as child
 * margins. Before each measure pass, applyDividerMargins sets the top margin (vertical) or left
 * margin (horizontal) of each child that gets a divider to the divider size. onDraw then paints
 * the divider into that gap, just above or to the left of the child. Only middle dividers are
 * drawn: none before the first child and none after the last, and only when showDividers has the
 * middle flag.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.talraro.library.R;

/**
 * 可设置分割线样式的View
 */
public class DividerLinearLayout extends LinearLayout {

    /**
     * The attributes are read in this order, so TypedArray indices 0, 1 and 2 stand for divider,
     * showDividers and dividerPadding.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.divider,
            android.R.attr.showDividers,
            android.R.attr.dividerPadding,
    };

    private Drawable divider;
    private int dividerWidth;
    private int dividerHeight;
    private int showDividers;

    private int dividerPadding;

    public DividerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);

        setDividerDrawable(a.getDrawable(0));
        dividerPadding = a.getDimensionPixelSize(2, 0);
        // Without a showDividers attribute this is 0, and shouldDrawDividerAt then never returns
        // true.
        showDividers = a.getInteger(1, 0);

        a.recycle();
    }

    @Override
    public void setDividerDrawable(Drawable divider) {
        if (divider == this.divider) {
            return;
        }

        this.divider = divider;
        if (divider != null) {
            dividerWidth = divider.getIntrinsicWidth();
            dividerHeight = divider.getIntrinsicHeight();
            // Drawables without a width or height, such as plain colours, get the y1 dimension,
            // and at least 1px.
            if (dividerWidth == -1) {
                dividerWidth = Math.max(((int) getResources().getDimension(R.dimen.y1)), 1);
            }
            if (dividerHeight == -1) {
                dividerHeight = Math.max(((int) getResources().getDimension(R.dimen.y1)), 1);
            }
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        // Drawing is enabled only while a divider is set. requestLayout makes the next measure
        // pass apply margins for the new size.
        setWillNotDraw(divider == null);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        applyDividerMargins();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void applyDividerMargins() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int index = indexOfChild(child);
            int orientation = getOrientation();

            final LayoutParams params = (LayoutParams) child.getLayoutParams();
            if (!shouldDrawDividerAt(index)) continue;
            if (orientation == VERTICAL) {
                // These assignments overwrite any margin that the child's own layout params set on
                // that side.
                params.topMargin = dividerHeight;
            } else {
                params.leftMargin = dividerWidth;
            }
        }
    }

    public boolean shouldDrawDividerAt(int index) {
        // Example with children A (GONE), B and C and the middle flag set: index 0 is skipped. B
        // at index 1 has only A before it, which is GONE, so it gets no divider. C at index 2
        // follows the visible B, so it does.
        if (index == 0 || index == getChildCount()) {
            return false;
        }

        if ((showDividers & DividerLinearLayout.SHOW_DIVIDER_MIDDLE) != 0) {
            for (int i = index - 1; i >= 0; i--) {
                if (getChildAt(i).getVisibility() != GONE) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (divider != null) {
            if (getOrientation() == VERTICAL) {
                drawHorizontalDividers(canvas);
            } else {
                drawVerticalDividers(canvas);
            }
        }
        super.onDraw(canvas);
    }

    private void drawVerticalDividers(Canvas canvas) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() != View.GONE) {
                if (shouldDrawDividerAt(i)) {
                    LinearLayout.LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                    // The divider's left edge sits where the child's margin starts, so it fills
                    // the gap reserved in applyDividerMargins.
                    final int position = child.getLeft() - layoutParams.leftMargin;
                    drawVerticalDivider(canvas, position);
                }
            }
        }
    }

    public void drawVerticalDivider(Canvas canvas, int left) {
        divider.setBounds(left, getPaddingTop() + dividerPadding,
                left + dividerWidth, getHeight() - getPaddingBottom() - dividerPadding);
        divider.draw(canvas);
    }

    private void drawHorizontalDividers(Canvas canvas) {
        // The extra pass at index getChildCount() gets null from getChildAt and is skipped by the
        // null check.
        int count = getChildCount() + 1;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                if (shouldDrawDividerAt(i)) {
                    LinearLayout.LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                    final int top = child.getTop() - layoutParams.topMargin;
                    drawHorizontalDivider(canvas, top);
                }
            }
        }
    }

    private void drawHorizontalDivider(Canvas canvas, int top) {
        // Spans the width inside the padding, inset by dividerPadding at both ends, and is as tall
        // as the divider height.
        divider.setBounds(getPaddingLeft() + dividerPadding, top,
                getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
        divider.draw(canvas);
    }
}
