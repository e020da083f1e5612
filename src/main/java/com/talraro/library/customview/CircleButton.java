/*
 * Round image button that paints a filled circle behind its image, plus a translucent ring that
 * grows out from under the circle while pressed. onSizeChanged derives the center and radii.
 * setColor sets the fill colour, a lighter pressed fill and the ring colour. setPressed swaps the
 * fill colour and runs an ObjectAnimator on animationProgress, whose setter redraws. init creates
 * the paints and the animator, so setColor and the animations depend on init having run.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.talraro.library.R;

public class CircleButton extends ImageView {
    private static final int DEFAULT_COLOR = 0xff000000;
    private static final int DEFAULT_PRESSED_RING_WIDTH_DIP = 4;
// ******************************** 成员变量 ********************************

    private Paint fillPaint;
    private Paint strokePaint;
    private int color = DEFAULT_COLOR;
    private int pressedColor;
    private int centerX;
    private int centerY;
    private int outerRadius;
    private int innerRadius;

    /**
     * Ring thickness in pixels: 4dp by default, or cb_pressedRingWidth from XML. It is also the
     * end value of the press animation.
     */
    private int ringWidth;
    private float animationProgress;
    private ObjectAnimator animator;

// ******************************** 构造方法 ********************************

    public CircleButton(Context context) {
        super(context);
        init(context, null);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        if (fillPaint != null) {
            fillPaint.setColor(pressed ? pressedColor : color);
        }

        if (pressed) {
            animateToPressed();
        } else {
            animateToNormal();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws the ring first, then the fill, then the image. Example with a 48px view and
        // ringWidth 4: the fill radius is 20 and innerRadius is 18. The stroke is centred on its
        // radius, so at rest it spans 16 to 20, hidden under the fill. At progress 4 it spans 20
        // to 24, a visible ring out to the edge.
        canvas.drawCircle(centerX, centerY, innerRadius + animationProgress, strokePaint);
        canvas.drawCircle(centerX, centerY, outerRadius - ringWidth, fillPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2;
        centerY = h / 2;

        // Uses the shorter side so the circle fits a view that is not square.
        outerRadius = Math.min(w, h) / 2;

        innerRadius = outerRadius - ringWidth - ringWidth / 2;
    }

// ******************************** 动画属性 ********************************

    /**
     * 获取动画进度
     *
     * @return 返回动画进度 [0-ringWidth]
     */
    public float getAnimationProgress() {
        return animationProgress;
    }

    /**
     * 设置动画进度
     *
     * @param animationProgress 范围为[0, ringWidth]
     */
    public void setAnimationProgress(float animationProgress) {
        this.animationProgress = animationProgress;
        invalidate();
    }

// ******************************** 增加的方法 ********************************

    /**
     * 设置颜色
     */
    public void setColor(int color) {
        this.color = color;

        pressedColor = lighten(color, 10);
        fillPaint.setColor(this.color);
        strokePaint.setColor(this.color);
        // setAlpha must come after setColor because setColor replaces the alpha as well; 75 out of
        // 255 keeps the ring translucent.
        strokePaint.setAlpha(75);

        invalidate();

    }

// ******************************** 一般的方法 ********************************

    /**
     * 正常状态的动画
     */
    private void animateToNormal() {
        // Always starts from the full ring width, whatever the current progress.
        animator.setFloatValues(ringWidth, 0);
        animator.start();
    }

    /**
     * 点击状态的动画
     */
    private void animateToPressed() {
        // Starts from the current progress, so a press during the release animation grows from
        // where the ring is.
        animator.setFloatValues(animationProgress, ringWidth);
        animator.start();
    }

    /**
     * 初始化配置
     */
    private void init(Context context, AttributeSet attrs) {

        setFocusable(true);
        setScaleType(ScaleType.CENTER_INSIDE);
        setClickable(true);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);

        int color = DEFAULT_COLOR;
        ringWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_PRESSED_RING_WIDTH_DIP,
                getResources().getDisplayMetrics());

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleButton);
            color = a.getColor(R.styleable.CircleButton_cb_color, DEFAULT_COLOR);
            ringWidth = (int) a.getDimension(R.styleable.CircleButton_cb_pressedRingWidth, ringWidth);

            a.recycle();
        }

        setColor(color);

        strokePaint.setStrokeWidth(ringWidth);

        int shortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // The property name must match getAnimationProgress and setAnimationProgress, which the
        // animator finds by name. The 0, 0 values are placeholders that are replaced before each
        // start.
        animator = ObjectAnimator.ofFloat(this, "animationProgress", 0, 0);
        animator.setDuration(shortAnimationDuration);
    }


    /**
     * 颜色更亮
     */
    private int lighten(int color, int fraction) {
        // Adds fraction to each colour channel, caps each at 255 and keeps alpha. For example,
        // 0xff000000 with 10 becomes 0xff0a0a0a.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);

        red = Math.min(255, red + fraction);
        green = Math.min(255, green + fraction);
        blue = Math.min(255, blue + fraction);
        alpha = Math.min(255, alpha);
        return Color.argb(alpha, red, green, blue);
    }

}
