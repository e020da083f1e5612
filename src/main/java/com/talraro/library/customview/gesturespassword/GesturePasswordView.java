/*
 * Touch events build a list of grid indices (0-8) in the order the finger passes them.
 * onSizeChanged must have run to place the points before any touch can hit one. On lift,
 * finishInput turns the list into the digit string and hands it to the callback. onDraw paints
 * from the same list and the error flag. clearPassword, or the next press, empties the list.
 */
package com.talraro.library.customview.gesturespassword;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talraro.library.tools.EncryptUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture lock. The points are numbered 1-9 row by row on a square grid centred in the view;
 * the drawn pattern is the string of the points passed, e.g. "1235".
 * Set mode (isVerify false): the pattern goes to GestureCallback.onGestureInput.
 * Verify mode: the encoded pattern is compared with the saved one, then onVerifySuccess or
 * onVerifyFail is called. The pattern stays on screen until clearPassword.
 */
public class GesturePasswordView extends View {

    private static final int COLOR_NORMAL = Color.rgb(0xcc, 0xcc, 0xcc);
    private static final int COLOR_SELECTED = Color.rgb(0x2e, 0x9a, 0xfe);
    private static final int COLOR_ERROR = Color.rgb(0xff, 0x50, 0x50);

    private final boolean isVerify;
    private final String password;
    private final GestureCallback callback;

    /**
     * Centres of the nine points by index 0-8, filled in onSizeChanged; until then every point
     * sits at 0,0 with radius 0.
     */
    private final float[] pointX = new float[9];
    private final float[] pointY = new float[9];
    private float radius;
    /**
     * Indices 0-8 in the order they were passed; the contains checks in selectPointAt keep it free
     * of duplicates.
     */
    private final List<Integer> selected = new ArrayList<Integer>();
    private float touchX, touchY;
    // 手指是否在绘制中
    private boolean drawing;
    // 验证失败时显示为红色
    private boolean error;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Posted by clearPassword for a delayed clear; a new press removes it so an old clear can't
     * wipe a fresh pattern.
     */
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            reset();
        }
    };

    public GesturePasswordView(Context context, boolean isVerify, String password, GestureCallback callback) {
        super(context);
        this.isVerify = isVerify;
        this.password = password;
        this.callback = callback;
    }

    /**
     * 把手势区域加入到容器中, 铺满容器
     */
    public void setParentView(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 清除已绘制的手势
     *
     * @param delayMillis 延时毫秒数, 0 为立即清除
     */
    public void clearPassword(long delayMillis) {
        // Dropping any pending clear first means only the latest request runs.
        removeCallbacks(clearRunnable);
        if (delayMillis <= 0) {
            reset();
        } else {
            postDelayed(clearRunnable, delayMillis);
        }
    }

    private void reset() {
        selected.clear();
        error = false;
        drawing = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The grid is a square of three cells on the shorter side, centred. Example: w 900, h 1200
        // gives cell 300, left 0, top 150, radius 90, and index 4 (point 5) at 450, 600.
        float cell = Math.min(w, h) / 3f;
        float left = (w - cell * 3) / 2f;
        float top = (h - cell * 3) / 2f;
        radius = cell * 0.3f;
        for (int i = 0; i < 9; i++) {
            pointX[i] = left + (i % 3 + 0.5f) * cell;
            pointY[i] = top + (i / 3 + 0.5f) * cell;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled view returns false, so the events pass on and no pattern is drawn.
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 开始新的绘制, 取消未执行的清除
                removeCallbacks(clearRunnable);
                reset();
                drawing = true;
                selectPointAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    selectPointAt(touchX, touchY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    // The lift position can still add a point before the input is finished.
                    selectPointAt(touchX, touchY);
                    drawing = false;
                    finishInput();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
        invalidate();
        // Returning true keeps the MOVE and UP events of this gesture coming here.
        return true;
    }

    private void selectPointAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - pointX[i];
            float dy = y - pointY[i];
            // The hit test compares squared distances against the squared radius. Points already
            // chosen are skipped, so a point is never used twice.
            if (dx * dx + dy * dy <= radius * radius && !selected.contains(i)) {
                // 跨过中间的点时把它也连上, 如 1 到 3 经过 2
                if (!selected.isEmpty()) {
                    int last = selected.get(selected.size() - 1);
                    // The skipped point exists only when both the row sums and the column sums are
                    // even. Example: last 0 (point 1), i 2 (point 3): rows 0+0, columns 0+2, so
                    // middle = 0*3 + 1 = 1 (point 2). Likewise 0 to 8 adds index 4. Adjacent
                    // points such as 0 and 1 give an odd column sum and no middle.
                    if ((last / 3 + i / 3) % 2 == 0 && (last % 3 + i % 3) % 2 == 0) {
                        int middle = (last / 3 + i / 3) / 2 * 3 + (last % 3 + i % 3) / 2;
                        if (!selected.contains(middle)) {
                            selected.add(middle);
                        }
                    }
                }
                selected.add(i);
                // At most one new point, plus its middle, is taken per touch event.
                return;
            }
        }
    }

    private void finishInput() {
        // A lift that never touched a point calls no callback at all.
        if (selected.isEmpty()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int index : selected) {
            // Indices become digits 1-9. Example: corner 1 to corner 9 through the added middle
            // gives "159".
            builder.append(index + 1);
        }
        String input = builder.toString();
        if (isVerify) {
            // 保存的是编码后的手势
            if (password != null && password.equals(EncryptUtil.encrypt(input))) {
                callback.onVerifySuccess();
            } else {
                // error is set only here and cleared only by reset, so the red colour stays until
                // the next clear or press.
                error = true;
                callback.onVerifyFail();
            }
        } else {
            callback.onGestureInput(input);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int activeColor = error ? COLOR_ERROR : COLOR_SELECTED;
        // The stroke width scales with the point size: radius 90 gives width 11.25.
        paint.setStrokeWidth(radius / 8);

        // 连线
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(activeColor);
        // Lines are drawn before the circles so the circles paint over the line ends.
        for (int i = 1; i < selected.size(); i++) {
            int from = selected.get(i - 1);
            int to = selected.get(i);
            canvas.drawLine(pointX[from], pointY[from], pointX[to], pointY[to], paint);
        }
        // While the finger is down, a line follows it from the last chosen point.
        if (drawing && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(pointX[last], pointY[last], touchX, touchY, paint);
        }

        // 圆点
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(on ? activeColor : COLOR_NORMAL);
            canvas.drawCircle(pointX[i], pointY[i], radius, paint);
            if (on) {
                paint.setStyle(Paint.Style.FILL);
                // A filled inner dot of a third of the radius marks a chosen point.
                canvas.drawCircle(pointX[i], pointY[i], radius / 3, paint);
            }
        }
    }
}
