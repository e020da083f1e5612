/*
 * TextView that forces every compound drawable to one size, taken from the drawableWidth and
 * drawableHeight attributes or, failing those, the x72 and y72 dimensions. The constructor reads
 * the sizes and calls layoutDrawables once. Drawables set after that keep their own bounds until
 * layoutDrawables is called again.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talraro.library.R;

/**
 * 自定义的textview 可以修改drawable的大小
 */
public class CustomTextView extends TextView {

    private float drawableWidth;
    private float drawableHeight;
    /**
     * Field initializers run after the TextView constructor has returned, so getResources() is
     * already usable here.
     */
    private final float defaultWidth = getResources().getDimension(R.dimen.x72);
    private final float defaultHeight = getResources().getDimension(R.dimen.y72);

    private Context context;

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.CustomTextView, defStyle, 0);
        drawableWidth = a.getDimension(R.styleable.CustomTextView_drawableWidth, defaultWidth);
        drawableHeight = a.getDimension(R.styleable.CustomTextView_drawableHeight, defaultHeight);
        a.recycle();

        layoutDrawables();
    }


    /**
     * getCompoundDrawables returns left, top, right and bottom, in that order.
     * setCompoundDrawables keeps each drawable's current bounds rather than its intrinsic size,
     * which is why the bounds are set first.
     */
    public void layoutDrawables() {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            for (int i = 0; i < drawables.length; i++) {
                if (drawables[i] != null) {
                    // The casts truncate the sizes to whole pixels, so 72.6 becomes 72.
                    drawables[i].setBounds(0, 0, (int) drawableWidth, (int) drawableHeight);
                    switch (i) {
                        case 0:
                            // Each setCompoundDrawables call clears the other three sides; the call
                            // after the loop puts every drawable back on its side.
                            this.setCompoundDrawables(drawables[i], null, null, null);
                            break;
                        case 1:
                            this.setCompoundDrawables(null, drawables[i], null, null);
                            break;
                        case 2:
                            this.setCompoundDrawables(null, null, drawables[i], null);
                            break;
                        case 3:
                            this.setCompoundDrawables(null, null, null, drawables[i]);
                            break;
                        default:
                            break;
                    }
                }
            }
            // Applies all four sides together with their new bounds; a null side stays empty.
            this.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }
}
