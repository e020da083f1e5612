/*
 * setPath stores the string, treating null as empty, and redraws. onDraw recomputes the grid from
 * the current size on every draw and fills a point when its digit occurs anywhere in the path.
 */
package com.talraro.library.customview.gesturespassword;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small 3x3 grid that marks the points (1-9) of a gesture path, as a guide for the user.
 */
public class LockIndicator extends View {

    private String path = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockIndicator(Context context) {
        this(context, null);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param path 经过的点, 如 "1235"
     */
    public void setPath(String path) {
        this.path = path == null ? "" : path;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        // Dots take a quarter of a cell, smaller than GesturePasswordView's 0.3.
        float radius = cell / 4f;
        float left = (getWidth() - cell * 3) / 2f;
        float top = (getHeight() - cell * 3) / 2f;
        for (int i = 0; i < 9; i++) {
            // Order and repeats don't matter: "1235" fills indices 0, 1, 2 and 4. Characters
            // outside 1-9 mark nothing.
            boolean selected = path.indexOf((char) ('1' + i)) >= 0;
            paint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(selected ? Color.rgb(0x2e, 0x9a, 0xfe) : Color.GRAY);
            canvas.drawCircle(left + (i % 3 + 0.5f) * cell, top + (i / 3 + 0.5f) * cell, radius, paint);
        }
    }
}
