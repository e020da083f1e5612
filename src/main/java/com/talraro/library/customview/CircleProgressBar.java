/*
 * Draws a circular progress ring from three shapes: a full background circle, a clockwise arc from
 * twelve o'clock sized by progress/max, and a filled dot at the arc's end while progress is
 * between 1 and 99. onLayout derives the centre, radius and arc bounds from the view size, and
 * onDraw reuses them with one shared Paint, switching its colour and style for each shape.
 * setProgress clamps to max, notifies the ProgressChangeListener and invalidates, while the colour
 * setters only store values for the next draw.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.talraro.library.R;

public class CircleProgressBar extends View {
    private int max = 100;
    private int progress = 0;
    private Paint paint = new Paint();
    private RectF arcRect = new RectF();
    protected final int defaultLineColor = getResources().getColor(R.color.progressbar_line);

    //背景颜色
    private int backgroundColor = Color.LTGRAY;
    //主颜色
    private int primaryColor = defaultLineColor;

    /**
     * circleWidth is the stroke width. edgeInset both pulls the ring in from the view edge and
     * sets the radius of the end dot.
     */
    private float circleWidth = getResources().getDimension(R.dimen.y6);
    private float edgeInset = getResources().getDimension(R.dimen.y10);
    private ProgressChangeListener listener;
    /**
     * Geometry cached by onLayout for onDraw; it is zero until the first layout.
     */
    int centerX;
    int centerY;
    int radius;
    float halfStroke;
    private float dotX;
    private float dotY;

    public CircleProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public void setOnProgressChangeListener(ProgressChangeListener listener) {
        this.listener = listener;
    }

    private void initPaint() {
        paint.setDither(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(circleWidth);
    }

    public void setMax(int max) {
        // A negative max becomes 0.
        this.max = max >= 0 ? max : 0;
    }

    public int getMax() {
        return this.max;
    }

    public void setProgress(int progress) {
        // Only the upper bound is clamped: 150 with max 100 becomes 100, while negative values
        // pass through.
        this.progress = progress <= max ? progress : max;
        if (listener != null)
            listener.onProgressChanged(max, this.progress, getRateOfProgress());
        invalidate();
    }

    public int getProgress() {
        return this.progress;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overrides View's method, so the value only colours the unfilled ring and the view's own
        // background stays unchanged.
        this.backgroundColor = color;
    }

    public void setPrimaryColor(int color) {
        this.primaryColor = color;
    }

    public void setCircleWidth(float width) {
        this.circleWidth = width;
        // The Paint changes now, but halfStroke and arcRect keep the old width until the next
        // onLayout.
        paint.setStrokeWidth(width);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        centerX = (this.getWidth() / 2);
        centerY = (this.getHeight() / 2);
        // Example: a 200×300 view gives centre (100, 150) and radius 100, the smaller half-size,
        // so the ring fits the narrower side.
        radius = centerX < centerY ? centerX : centerY;
        halfStroke = circleWidth / 2;
        // Each side is inset by a quarter of the stroke width plus edgeInset.
        arcRect.left = centerX - radius + (halfStroke / 2.0f) + edgeInset;
        arcRect.top = centerY - radius + (halfStroke / 2.0f) + edgeInset;
        arcRect.right = centerX + radius - (halfStroke / 2.0f) - edgeInset;
        arcRect.bottom = centerY + radius - (halfStroke / 2.0f) - edgeInset;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.STROKE);
        // This radius equals half the arcRect width, so the background circle lies exactly under
        // the progress arc.
        canvas.drawCircle(centerX, centerY, radius - halfStroke / 2.0f - edgeInset, paint);
        paint.setColor(primaryColor);

        // -90 degrees is twelve o'clock. Progress 25 of 100 sweeps 90 degrees clockwise and ends
        // at three o'clock.
        canvas.drawArc(arcRect, -90, 360 * getRateOfProgress(), false, paint);
        // The bounds are the literals 0 and 100, compared with raw progress rather than with the
        // rate.
        if (getProgress() < 100 && getProgress() > 0) {
            // The dot sits at angle 360×rate − 90 on a circle of radius radius − edgeInset. At
            // rate 0.25 the angle is 0, so the dot is at (centerX + radius − edgeInset, centerY).
            dotX = (float) (centerX + (radius - edgeInset) * Math.cos((360 * getRateOfProgress() - 90) * Math.PI / 180));
            dotY = (float) (centerY + (radius - edgeInset) * Math.sin((360 * getRateOfProgress() - 90) * Math.PI / 180));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(dotX, dotY, edgeInset, paint);
        }
        canvas.save();
    }

    private float getRateOfProgress() {
        // Float division: 30 of 120 gives 0.25.
        return (float) progress / max;
    }
}
