/*
 * TextView that shrinks its text so that the whole string fits on one line within the width.
 * Whenever the text or the width changes, a binary search runs between the minimum size and the
 * size read at construction. It picks the largest size it tried whose measured width fits between
 * the paddings, or the minimum size if none fits.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.talraro.library.R;

public class AutoScaleTextView extends TextView {
    /**
     * Minimum text size for this text view
     */
    private float minTextSize;

    /**
     * Original size of the text set. Start from this size and resize down to minTextSize
     * if necessary.
     */
    private float originalTextSize;

    /**
     * reusable paint object to measure text size
     */
    private Paint paint;

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.autoScaleTextViewStyle);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint = new Paint();

        TypedArray a =  context.obtainStyledAttributes(attrs,R.styleable.AutoScaleTextView, defStyle, 0);
        minTextSize = a.getDimension(R.styleable.AutoScaleTextView_minTextSize, 10);
        a.recycle();

        // Captured only once, so each search starts from the size at construction, even after
        // autoScale has lowered the view's own size.
        originalTextSize = getTextSize();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

    private void autoScale(String text, int viewWidth) {
        if (viewWidth <= 0 || text == null || text.length() == 0) return;

        int availableWidth = viewWidth - this.getPaddingLeft() - this.getPaddingRight();

        // minimum text size
        float minSize = minTextSize;
        float maxSize = originalTextSize;

        paint.set(this.getPaint());
        // Narrows the range until it is at most 1px wide; minSize always holds a size that fits or
        // the minimum. Example: min 10 and max 40 try 25 (too wide, so max becomes 25), then 17.5
        // (fits, so min becomes 17.5), and so on. If the padding leaves no width, every try is too
        // wide and the minimum is used.
        while (maxSize - minSize > 1) {
            float newSize = (minSize + maxSize) / 2;
            paint.setTextSize(newSize);
            if (paint.measureText(text) >= availableWidth) {
                maxSize = newSize;
            } else {
                minSize = newSize;
            }
        }

        // we want the size that is quite suitable
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Before layout getWidth() is 0 and autoScale returns at once. onSizeChanged then scales
        // the text once the width is known.
        autoScale(text.toString(), this.getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // the Width changed!
        if (w != oldw) {
            autoScale(this.getText().toString(), w);
        }
    }
}
