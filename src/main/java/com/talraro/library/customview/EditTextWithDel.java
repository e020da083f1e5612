/*
 * EditText with a clear icon on the right, an optional icon on the left and an underline along the
 * bottom. updateDrawables shows the clear icon only while the field is enabled and not empty, and
 * tells the registered CheckedChangeListener whether the icon is shown. init and setEnabled both
 * call it. A touch released over the rightmost 30dp of the field empties the text when no error is
 * set.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.talraro.library.R;
import com.talraro.library.callback.CheckedChangeListener;
import com.talraro.library.tools.SystemUtil;

public class EditTextWithDel extends EditText {
    private Drawable delDrawable;
    private Drawable etDrawableLeft;

    private int drawableLength = 0;
    /**
     * Stays red only when the view is built without attributes. With attributes, the
     * underlineColor value, or gray_light by default, replaces it.
     */
    private int underLineColor = getResources().getColor(R.color.red);
    private boolean hasUnderLine = true;
    private Paint paint;

    private Context context;

    private CheckedChangeListener listener;

    public EditTextWithDel(Context context) {
        super(context);
        this.context = context;
        init(null, 0);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs, 0);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs, defStyle);
    }

    public void setIEditTextChange(CheckedChangeListener listener){
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasUnderLine) {
            // Drawn one pixel above the bottom edge, between the horizontal paddings, with a new
            // Paint's default hairline stroke.
            canvas.drawLine(getPaddingLeft(), getHeight() - 1, getWidth() - getPaddingRight(), getHeight() - 1, paint);
        }
    }

    private void init(AttributeSet attrs, int defStyle) {
        // The icon size defaults to the x40 dimension; the drawableLength attribute overrides it.
        drawableLength = (int) getResources().getDimension(R.dimen.x40);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithDel, defStyle, 0);

            underLineColor = a.getColor(R.styleable.EditTextWithDel_underlineColor,
                    getResources().getColor(R.color.gray_light));
            delDrawable = a.getDrawable(R.styleable.EditTextWithDel_delDrawable);

            etDrawableLeft = a.getDrawable(R.styleable.EditTextWithDel_etDrawableLeft);
            hasUnderLine = a.getBoolean(R.styleable.EditTextWithDel_hasUnderline, true);

            drawableLength = a.getDimensionPixelSize(R.styleable.EditTextWithDel_drawableLength, drawableLength);
        }

        paint = new Paint();
        paint.setColor(underLineColor);

        if (delDrawable == null) {
            delDrawable = context.getResources().getDrawable(R.drawable.et_delete);
        }
        if (delDrawable != null) {
            // The clear icon is a drawableLength square and the left icon 1.5 times that: with
            // 40px, they are 40 by 40 and 60 by 60.
            delDrawable.setBounds(0, 0, drawableLength, drawableLength);
        }
        if (etDrawableLeft != null) {
            etDrawableLeft.setBounds(0, 0,
                    (int) (1.5 * drawableLength),
                    (int) (1.5 * drawableLength));
        }


        // Registered so that text edits reach a DelTextWatcher, which is given this view.
        addTextChangedListener(new DelTextWatcher(this));

        // Runs before any listener can be set, so this first update notifies no one.
        updateDrawables();

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateDrawables();
        if (!enabled) {
            // Disabling paints a gray background. Enabling clears the background entirely, which
            // also removes any background set in XML.
            this.setBackgroundResource(R.color.btn_gray_color);
        } else {
            this.setBackgroundDrawable(null);
        }
    }

    final void updateDrawables() {
        if (length() < 1 || !isEnabled())
        {
            // setCompoundDrawables keeps the bounds set in init, so both icons keep the sizes
            // chosen there.
            setCompoundDrawables(etDrawableLeft, null, null, null);
            if (listener != null) {
                listener.onCheckedChanged(this,false);
            }
            return;
        }else
        {
            setCompoundDrawables(etDrawableLeft, null, delDrawable, null);
            if (listener != null) {
                listener.onCheckedChanged(this,true);
            }
            return;

        }

    }


    /**
     * 处理点击事件，如果是清空图标，则清空内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (delDrawable != null && isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    int x;
                    Rect rect = new Rect();
                    getGlobalVisibleRect(rect);
                    // The strip width is SystemUtil.dipToPx(context, 30). The touch position is
                    // read with getRawX, the x on the screen.
                    rect.left = rect.right - SystemUtil.dipToPx(context,30);
                    x = (int) event.getRawX();
                    // only the horizontal position is checked
                    if (getError() == null && rect != null && rect.left < rect.right && rect.top < rect.bottom
                            && x >= rect.left && x < rect.right) {
                        setText("");
                    }
                    break;
            }
        }
        // Every event still reaches EditText's own handling, including the release that cleared
        // the text.
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

}
