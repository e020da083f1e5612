/*
 * Lets the user drag a wrapped view past its start or end to open a loading layout and start a
 * refresh. onInterceptTouchEvent watches moves and takes the gesture once a pull toward an
 * allowed, showing end passes the touch slop. onTouchEvent then opens the layout by half the
 * finger travel, and setState swaps its label at the layout's full height. On release past it,
 * onRefreshing holds the layout open and calls the listener until onRefreshComplete resets it.
 * mode, currentMode, state and the motion fields are the state these methods share.
 */
package com.talraro.library.customview.androidpulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Written from its callers: a vertical LinearLayout holding a header loading layout, the
 * refreshable view (in a FrameLayout that also takes an empty view) and a footer loading layout.
 * Pulling the view down at its start, or up at its end, opens the header or footer; released
 * past the layout's height it starts a refresh and calls the listener. onRefreshComplete closes
 * it again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Which ends of the view may be pulled.
     */
    public enum Mode {
        /**
         * DISABLED makes both touch methods return false at once, leaving every gesture to the
         * children.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * RESET is idle with both layouts closed; the two pull states mean a drag below or past the
     * layout's full height; REFRESHING comes from a released drag, MANUAL_REFRESHING from
     * setRefreshing, and both count as refreshing.
     */
    enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING
    }

    /**
     * The header or footer opens by the finger's distance divided by this.
     */
    static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final FrameLayout refreshableViewWrapper;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    /**
     * Vertical travel in pixels a move must exceed before it counts as a pull.
     */
    private final int touchSlop;

    private Mode mode = Mode.PULL_FROM_START;
    /**
     * The end being pulled or refreshed; with BOTH it follows the direction of the pull.
     */
    private Mode currentMode = Mode.PULL_FROM_START;
    private State state = State.RESET;

    /**
     * lastMotion is where the finger went down, moved to where a drag began and to each later
     * move; initialMotionY stays at the down point and is the base of the pull distance.
     */
    private float lastMotionX;
    private float lastMotionY;
    private float initialMotionY;
    private boolean isBeingDragged;

    /**
     * At most one listener is set, since each setter clears the other.
     */
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Runs inside this constructor, before a subclass's own field initializers, so
        // createRefreshableView must not rely on them.
        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        // The wrapper lets a subclass lay an empty view over the refreshable view.
        refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        headerLayout = new LoadingLayout(context, Mode.PULL_FROM_START);
        footerLayout = new LoadingLayout(context, Mode.PULL_FROM_END);

        // The loading layouts start closed (height 0); the wrapper takes the rest of the height.
        super.addView(headerLayout, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // super.addView is needed because this class's addView sends children into the refreshable
        // view.
        super.addView(refreshableViewWrapper, -1,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        super.addView(footerLayout, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Hides the layouts for ends the mode does not allow and points currentMode at the default
        // end.
        updateUIForMode();
    }

    /**
     * Creates the view that is made refreshable; attrs are the ones this view was inflated with.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the refreshable view shows its start, so a pull down opens the header.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * True when the refreshable view shows its end, so a pull up opens the footer.
     */
    protected abstract boolean isReadyForPullEnd();

    /**
     * Children given in a layout file go into the refreshable view.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        T view = getRefreshableView();
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    final FrameLayout getRefreshableViewWrapper() {
        return refreshableViewWrapper;
    }

    /**
     * A new proxy on each call, always over the same two layouts, so a label set through any of
     * them reaches both ends.
     */
    public final LoadingLayoutProxy getLoadingLayoutProxy() {
        return new LoadingLayoutProxy(headerLayout, footerLayout);
    }

    /**
     * A change re-runs updateUIForMode, which also resets currentMode; state is left as it is.
     */
    public final void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            updateUIForMode();
        }
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final void setRefreshing() {
        setRefreshing(true);
    }

    /**
     * Starts a refresh from the start (the end if only that may be pulled). With doScroll the
     * header is shown and the listener is called from the message queue, so a listener set right
     * after this call is the one called; without it the listener is called at once.
     */
    public final void setRefreshing(boolean doScroll) {
        // A call while refreshing is ignored, so the listener is not called twice.
        if (!isRefreshing()) {
            // With BOTH a manual refresh always opens the header; with PULL_FROM_END only,
            // currentMode already names the footer from updateUIForMode.
            if (mode.showHeaderLoadingLayout()) {
                currentMode = Mode.PULL_FROM_START;
            }
            state = State.MANUAL_REFRESHING;
            onRefreshing(doScroll);
        }
    }

    /**
     * With no refresh running this does nothing; otherwise RESET closes both layouts and restores
     * their idle labels.
     */
    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(State.RESET);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED) {
            return false;
        }
        final int action = event.getActionMasked();
        // An up or cancel ends any drag, and returning false leaves the child to finish its own
        // gesture.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isBeingDragged = false;
            return false;
        }
        // Once a drag has begun, the rest of the gesture is taken without further checks.
        if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // While refreshing the moves are kept from the refreshable view.
                if (isRefreshing()) {
                    return true;
                }
                // If the move qualifies, isBeingDragged turns true and is returned below, so this
                // view takes the rest of the gesture and the child receives a cancel.
                startDragIfPulled(event);
                break;
            case MotionEvent.ACTION_DOWN:
                // The down is never intercepted, so the child still sees it; its point is the base
                // for both the slop check and the pull distance.
                initialMotionY = lastMotionY = event.getY();
                lastMotionX = event.getX();
                isBeingDragged = false;
                break;
        }
        return isBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED) {
            return false;
        }
        // While refreshing, events that reach this view are consumed and ignored, so the layouts
        // cannot be pulled again.
        if (isRefreshing()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on the down only when an end is ready keeps the gesture's later
                // events coming here; returning false lets them go elsewhere.
                if (isReadyForPull()) {
                    initialMotionY = lastMotionY = event.getY();
                    lastMotionX = event.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A touch that no child took (e.g. on the empty view) starts its drag here.
                if (!isBeingDragged) {
                    startDragIfPulled(event);
                }
                if (isBeingDragged) {
                    lastMotionY = event.getY();
                    lastMotionX = event.getX();
                    // pullEvent measures from initialMotionY, the down point, so the travel inside
                    // the slop counts toward the pull.
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    // A release starts a refresh only past the full height and with a listener
                    // set. Example: a 60 px layout needs half the finger travel to round above 60,
                    // about 121 px; a shorter pull, or one with no listener, only closes the
                    // layouts.
                    if (state == State.RELEASE_TO_REFRESH
                            && (onRefreshListener != null || onRefreshListener2 != null)) {
                        state = State.REFRESHING;
                        // onRefreshing(false) calls the listener at once, inside this touch event.
                        onRefreshing(false);
                        return true;
                    }
                    // A cancel lands here too, so an interrupted pull always closes.
                    setState(State.RESET);
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Begins a drag when the finger has moved past the touch slop, mostly vertically, toward an
     * end that may be pulled and is showing.
     */
    private void startDragIfPulled(MotionEvent event) {
        // Nothing starts unless an end the mode allows is showing.
        if (!isReadyForPull()) {
            return;
        }
        final float y = event.getY();
        final float x = event.getX();
        final float diff = y - lastMotionY;
        final float absDiff = Math.abs(diff);
        // Example: slop 16 and lastMotion at (100,100); a move to (105,120) gives diff 20, above
        // 16 and above the 5 px sideways, so a downward drag may start, while (130,120) moves more
        // sideways and starts nothing.
        if (absDiff > touchSlop && absDiff > Math.abs(x - lastMotionX)) {
            // Start is checked first, so when both ends show at once, as with a list that fits the
            // screen, a downward move opens the header and an upward one the footer.
            if (mode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
                lastMotionY = y;
                lastMotionX = x;
                isBeingDragged = true;
                // With a single-end mode currentMode already names that end.
                if (mode == Mode.BOTH) {
                    currentMode = Mode.PULL_FROM_START;
                }
            } else if (mode.showFooterLoadingLayout() && diff <= -1f && isReadyForPullEnd()) {
                lastMotionY = y;
                lastMotionX = x;
                isBeingDragged = true;
                if (mode == Mode.BOTH) {
                    currentMode = Mode.PULL_FROM_END;
                }
            }
        }
    }

    private boolean isReadyForPull() {
        switch (mode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return isReadyForPullEnd();
            case BOTH:
                // Either end showing is enough here; startDragIfPulled then checks the end that
                // matches the direction.
                return isReadyForPullEnd() || isReadyForPullStart();
            default:
                return false;
        }
    }

    /**
     * Opens the pulled layout by the pull distance and switches between pull and release states
     * at the layout's full height.
     */
    private void pullEvent() {
        final int newScrollValue;
        final LoadingLayout layout;
        if (currentMode == Mode.PULL_FROM_END) {
            // Clamped at 0 so moving back past the down point closes the layout instead of giving
            // a negative height. Example: down at 400, finger at 300, so 100 / 2 = 50 px of
            // footer.
            newScrollValue = Math.round(Math.max(initialMotionY - lastMotionY, 0) / FRICTION);
            layout = footerLayout;
        } else {
            // Example: down at 100, finger at 221, so 121 / 2 = 60.5, which rounds to 61 px of
            // header.
            newScrollValue = Math.round(Math.max(lastMotionY - initialMotionY, 0) / FRICTION);
            layout = headerLayout;
        }
        // Set on every move, even when the state does not change.
        layout.setVisibleHeight(newScrollValue);

        // At 0 the state stays as it was, so an idle view stays RESET until the layout actually
        // opens.
        if (newScrollValue != 0 && !isRefreshing()) {
            // Up to the full content height the label says pull, beyond it release; the checks
            // against state keep the label from being set again on every move.
            if (newScrollValue <= layout.getContentSize()) {
                if (state != State.PULL_TO_REFRESH) {
                    setState(State.PULL_TO_REFRESH);
                }
            } else if (state != State.RELEASE_TO_REFRESH) {
                setState(State.RELEASE_TO_REFRESH);
            }
        }
    }

    /**
     * Only RESET and the two pull states change the layouts; the refreshing look is applied by
     * onRefreshing.
     */
    private void setState(State state) {
        this.state = state;
        switch (state) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                getCurrentLayout().pullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                getCurrentLayout().releaseToRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Any mode but PULL_FROM_END, DISABLED included, means the header.
     */
    private LoadingLayout getCurrentLayout() {
        return currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
    }

    /**
     * Shows the current end's layout at full height in its refreshing state, then calls the
     * listener: posted when post is set, at once otherwise.
     */
    private void onRefreshing(boolean post) {
        // Every allowed layout switches to the refreshing look, though only the current one is
        // opened.
        if (mode.showHeaderLoadingLayout()) {
            headerLayout.refreshing();
        }
        if (mode.showFooterLoadingLayout()) {
            footerLayout.refreshing();
        }
        LoadingLayout layout = getCurrentLayout();
        // Opens exactly to the full height, which pulls back a drag that went further.
        layout.setVisibleHeight(layout.getContentSize());
        if (post) {
            // The posted runnable checks isRefreshing again, so if onRefreshComplete runs first
            // the listener is never called.
            post(new Runnable() {
                @Override
                public void run() {
                    if (isRefreshing()) {
                        callRefreshListener();
                    }
                }
            });
        } else {
            callRefreshListener();
        }
    }

    private void callRefreshListener() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (currentMode == Mode.PULL_FROM_END) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    /**
     * Also clears isBeingDragged, so a reset during a gesture ends the drag.
     */
    private void onReset() {
        isBeingDragged = false;
        headerLayout.reset();
        footerLayout.reset();
        headerLayout.setVisibleHeight(0);
        footerLayout.setVisibleHeight(0);
    }

    private void updateUIForMode() {
        headerLayout.setVisibility(mode.showHeaderLoadingLayout() ? View.VISIBLE : View.GONE);
        footerLayout.setVisibility(mode.showFooterLoadingLayout() ? View.VISIBLE : View.GONE);
        // With BOTH the start is the default end until a pull picks one.
        currentMode = (mode != Mode.BOTH) ? mode : Mode.PULL_FROM_START;
    }
}
