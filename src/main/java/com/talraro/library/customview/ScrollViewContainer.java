/*
 * Stacks two child views vertically and slides them together as one page, so a vertical drag moves
 * the second child up over the first. The first measure pass caches the container size and
 * children 0 and 1 and attaches the touch listeners, so it must run before onLayout.
 * dispatchTouchEvent accumulates drag distance into offsetY, clamps it to between -containerHeight
 * and 0, and requests a layout. onLayout then places both children at that offset. On release, a
 * target state is chosen from fling speed or position and the shared ScrollTimer is started.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;

public class ScrollViewContainer extends RelativeLayout {

    private View topView;
    private View bottomView;
    private float lastTouchY;
    private int containerWidth;
    /**
     * Starts as the container's measured height, then follows the top child's measured height on
     * each layout; offsetY is clamped against it.
     */
    int containerHeight;
    private boolean initialized = false;
    int targetState = 2;
    /**
     * Set to 0 when a drag clamps offsetY at 0 and to 1 when it clamps at -containerHeight; the
     * drag branches below are chosen by it.
     */
    int currentState = 0;
    int savedState = 0;
    private Handler scrollHandler = new ScrollViewAnimHandler(this);
    ScrollStateListener containerChangeListener;
    /**
     * Vertical shift of both children in pixels: 0 shows the top child, -containerHeight shows the
     * bottom child.
     */
    float offsetY;
    private VelocityTracker velocityTracker;
    /**
     * Dragging happens only while this is 0. A move that cannot drag raises it for the rest of the
     * gesture. A second pointer sets it to -1, which blocks dragging until one more non-dragging
     * move brings it back to 0.
     */
    private int moveCount;
    boolean bottomAtTop;
    boolean topAtBottom;
    ScrollTimer scroller;
    private OnTouchListener topTouchListener = new BottomReachedTouchListener(this);
    private OnTouchListener bottomTouchListener = new TopReachedTouchListener(this);

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScroller();
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public ScrollViewContainer(Context context) {
        super(context);
        initScroller();
    }

    public void setOnContainerChange(ScrollStateListener listener) {
        containerChangeListener = listener;
    }

    private void initScroller() {
        scroller = new ScrollTimer(this, scrollHandler);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // One tracker is reused across gestures; it is cleared here, or obtained again
                // after ACTION_UP recycled and nulled it.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                lastTouchY = ev.getY();
                velocityTracker.addMovement(ev);
                moveCount = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                velocityTracker.addMovement(ev);
                if (topAtBottom &&
                        (currentState == 0) &&
                        moveCount == 0) {
                    // Adds this move's finger delta to the running offset before clamping.
                    offsetY = offsetY + ev.getY() - lastTouchY;
                    if (offsetY > 0) {
                        offsetY = 0;
                        currentState = 0;
                    } else if (offsetY < -containerHeight) {
                        offsetY = -containerHeight;
                        currentState = 1;
                    }
                    // Once the drag passes 8 px from rest, the event handed to the children
                    // becomes ACTION_CANCEL, so they stop acting on this gesture.
                    if (offsetY < -8) {
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                } else if (bottomAtTop
                        && currentState == 1
                        && moveCount == 0) {
                    offsetY = offsetY + ev.getY()
                            - lastTouchY;
                    if (offsetY < -containerHeight) {
                        offsetY = -containerHeight;
                        currentState = 1;
                    } else if (offsetY > 0) {
                        offsetY = 0;
                        currentState = 0;
                    }
                    // The same 8 px threshold, measured from the other end: with containerHeight
                    // 1000, children get a cancel once offsetY is above -992.
                    if (offsetY > 8 - containerHeight) {
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                } else {
                    moveCount++;
                }
                lastTouchY = ev.getY();
                requestLayout();
                break;
            }
            case MotionEvent.ACTION_UP: {
                lastTouchY = ev.getY();
                velocityTracker.addMovement(ev);
                // Velocity is in pixels per 700 ms, and the 500 threshold below uses that unit.
                velocityTracker.computeCurrentVelocity(700);
                float vel = velocityTracker.getYVelocity();
                // Already resting at an end, so nothing is started; the tracker is kept and
                // cleared on the next ACTION_DOWN.
                if (offsetY == 0 || offsetY == -containerHeight) {
                    break;
                }
                if (Math.abs(vel) < 500) {
                    // A slow release goes by position. With containerHeight 1000, offsetY -600 is
                    // at or beyond -500, so targetState becomes 0; offsetY -300 gives 1. A fast
                    // release goes by direction: upward (negative) gives 0.
                    if (offsetY <= -(containerHeight / 2)) {
                        targetState = 0;
                    } else if (offsetY > -(containerHeight / 2)) {
                        targetState = 1;
                    }
                } else {
                    if (vel < 0) {
                        targetState = 0;
                    } else {
                        targetState = 1;
                    }
                }
                scroller.start(2);
                try {
                    velocityTracker.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP: {
                moveCount = -1;
                break;
            }
        }

        // The event, possibly rewritten to a cancel above, still reaches the normal dispatch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (containerHeight != topView.getMeasuredHeight()) {
            containerHeight = topView.getMeasuredHeight();
        }
        // The bottom child sits directly under the top one, so both move by the same offsetY; the
        // width comes from the first measure only.
        topView.layout(0, (int) offsetY, containerWidth,
                topView.getMeasuredHeight() + (int) offsetY);
        bottomView.layout(0, topView.getMeasuredHeight() + (int) offsetY,
                containerWidth, topView.getMeasuredHeight() + (int) offsetY
                        + bottomView.getMeasuredHeight());
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs once, so later size changes do not update containerWidth or the cached children.
        if (!initialized) {
            initialized = true;
            containerHeight = this.getMeasuredHeight();
            containerWidth = this.getMeasuredWidth();
            topView = this.getChildAt(0);
            bottomView = this.getChildAt(1);
            if (bottomView.getScrollY() == 0) {
                bottomAtTop = true;
            }
            // Set when the top child fits within the container height at first measure.
            if (topView.getMeasuredHeight() <= containerHeight) {
                topAtBottom = true;
            }
            bottomView.setOnTouchListener(bottomTouchListener);
            topView.setOnTouchListener(topTouchListener);
        }
    }
}
