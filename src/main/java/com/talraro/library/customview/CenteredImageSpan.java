/*
 * Image span that centres the line box and the drawing on the drawable instead of sitting on the
 * text baseline. getSize reshapes the line's font metrics around the drawable's height and returns
 * its width, and draw centres the drawable between the line's top and bottom.
 */
package com.talraro.library.customview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Example: a 40 px drawable and a 40 px font height give ascent −30 and descent 10, a
            // 40 px box.
            int centeredAscent = drHeight / 2 - fontHeight / 4;
            int centeredDescent = drHeight / 2 + fontHeight / 4;
            fm.ascent = -centeredDescent;
            fm.top = -centeredDescent;
            fm.bottom = centeredAscent;
            fm.descent = centeredAscent;
        }
        // The width is the drawable's right bound, which equals its width when its bounds start at
        // 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Example: line top 0, bottom 60 and drawable height 40 give a 10 px offset, leaving 10 px
        // above and 10 px below.
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
