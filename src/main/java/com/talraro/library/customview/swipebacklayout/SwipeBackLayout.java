/*
 * Wraps the window's content and lets ViewDragHelper drag it to the right, starting only from the
 * left edge. attachToActivity must run once the content exists, since it moves the decor view's
 * first child into this layout; until then touch handling is off. DragCallback records the offset
 * and the fraction dragged, and finishes the activity once the content is fully off screen. On
 * release it settles the content either fully out or back to 0, and computeScroll drives that
 * settle animation.
 */
package com.talraro.library.customview.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the activity's content; dragging it from the left edge to the right and letting go past
 * a third of the width slides it out and finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {

    // 松手时超过该比例即关闭页面
    private static final float FINISH_THRESHOLD = 0.3f;

    private Activity activity;
    private View contentView;
    private final ViewDragHelper dragHelper;
    private boolean enableGesture = true;
    private int contentLeft;
    private float scrollPercent;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // Together with the isEdgeTouched check in tryCaptureView, only drags that begin at the
        // left edge move the content.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * 是否允许滑动返回
     */
    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /**
     * Moves the window's top view into this layout and puts this layout in its place.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        // 0 when the theme's window background isn't a resource; no background is copied then.
        int background = a.getResourceId(0, 0);
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // The moved content takes the window background itself, so the background moves with it
        // during the drag. An existing background is kept.
        if (background != 0 && decorChild.getBackground() == null) {
            decorChild.setBackgroundResource(background);
        }
        // The child must leave the decor view before it can be added here, since a view with a
        // parent can't be added again.
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableGesture || contentView == null) {
            return false;
        }
        try {
            // An ArrayIndexOutOfBoundsException from the helper counts as no intercept, so the
            // event goes to the children.
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture || contentView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the drag helper.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 保持拖动中的位置
        if (contentView != null && contentLeft != 0) {
            // A layout pass puts the content back at 0, so it is shifted by the difference to the
            // dragged offset. Example: contentLeft 300, getLeft 0, so it is shifted by 300.
            contentView.offsetLeftAndRight(contentLeft - contentView.getLeft());
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            // continueSettling is true while the settle animation is still moving, so each frame
            // asks for the next one.
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return enableGesture && child == contentView
                    && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A positive range lets the helper take horizontal moves as a drag over clickable
            // children. 0 turns that off while the gesture is disabled.
            return enableGesture ? 1 : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between 0 and its width. Example: width 1080 clamps -50 to 0 and
            // 1200 to 1080.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            // Fraction dragged. Example: left 540 of width 1080 gives 0.5. A zero width gives 0 to
            // avoid dividing by zero.
            scrollPercent = changedView.getWidth() == 0 ? 0 : (float) left / changedView.getWidth();
            invalidate();
            // Finishes only when the content is fully out, with no exit transition. The
            // isFinishing check makes this happen once.
            if (scrollPercent >= 1 && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any rightward fling, or a drag past FINISH_THRESHOLD, slides the content out.
            // Example: width 1000, released at 350 with no velocity, is 0.35 and goes out; at 250
            // it goes back to 0.
            int left = xvel > 0 || scrollPercent > FINISH_THRESHOLD ? releasedChild.getWidth() : 0;
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }
    }
}
