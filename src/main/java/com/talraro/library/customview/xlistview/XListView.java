/*
 * Turns vertical finger movement into either the header's height, at the top of the list, or the
 * footer's bottom margin, at the bottom, both scaled down by OFFSET_RADIO. On release those sizes
 * decide whether a refresh or a load starts: pullRefreshing or pullLoading is set, the hint and
 * progress views change and the listener is called, until stopRefresh or stopLoadMore clears the
 * flag. The header's natural height is measured once at init and is both the refresh threshold and
 * the height held while refreshing. onScroll keeps totalItemCount, which the touch handler uses to
 * tell when the last row (the footer, once setAdapter has added it) is visible.
 */
package com.talraro.library.customview.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talraro.library.R;

/**
 * Written from its callers: a ListView with its own header and footer. Pulled down at the top
 * past the header's height it refreshes (onRefresh); pulled up at the bottom by more than
 * PULL_LOAD_MORE_DELTA, or with its footer tapped, it loads more (onLoadMore). The owner ends
 * a refresh with stopRefresh and a load with stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * The header or footer grows by the finger's distance divided by this.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * In pixels of footer bottom margin, which is already the finger distance divided by
     * OFFSET_RADIO, so roughly 50 * 1.8 = 90 px of upward finger travel arms a load.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;

    /**
     * -1 means no gesture is being tracked; onTouchEvent reseeds it from the next event.
     */
    private float lastY = -1;
    private XListViewListener listViewListener;

    private LinearLayout headerView;
    private View headerContent;
    private ProgressBar headerProgressBar;
    private TextView headerHintView;
    /**
     * Natural height of the header content, measured once; a release above it starts a refresh,
     * and while refreshing the header is held at it.
     */
    private int headerViewHeight;
    private boolean enablePullRefresh = true;
    /**
     * Stays true from the start of a refresh until stopRefresh, so onRefresh is not called again
     * in between.
     */
    private boolean pullRefreshing = false;

    private LinearLayout footerView;
    private View footerContent;
    private ProgressBar footerProgressBar;
    private TextView footerHintView;
    private boolean enablePullLoad;
    /**
     * Set by startLoadMore and cleared by stopLoadMore or by enabling load again; while true,
     * further pulls and taps start no load.
     */
    private boolean pullLoading;
    /**
     * Makes setAdapter add the footer only on its first call, so resetting the adapter does not
     * add a second footer.
     */
    private boolean isFooterReady = false;

    /**
     * Item count from the last onScroll, which counts header and footer rows too, so the last
     * position is the footer.
     */
    private int totalItemCount;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        // The view listens to its own scrolls to keep totalItemCount current; a listener set later
        // through setOnScrollListener would replace this one and stop those updates.
        super.setOnScrollListener(this);

        // The header content's height is the visible height; it starts closed.
        headerView = new LinearLayout(context);
        headerContent = LayoutInflater.from(context).inflate(R.layout.xlistview_header, headerView, false);
        // A height of 0 starts the header closed; from here on this layout height is the header's
        // visible height.
        headerView.addView(headerContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerProgressBar = (ProgressBar) headerContent.findViewById(R.id.xlistview_header_progressbar);
        headerHintView = (TextView) headerContent.findViewById(R.id.xlistview_header_hint_textview);
        addHeaderView(headerView);
        // Measured with UNSPECIFIED specs on the content itself, so the result is its natural
        // height even though its layout height is 0.
        headerContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerViewHeight = headerContent.getMeasuredHeight();

        // The footer is added in setAdapter, so that it is the last footer; hidden until load
        // more is enabled.
        footerView = new LinearLayout(context);
        footerContent = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, footerView, false);
        footerView.addView(footerContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footerProgressBar = (ProgressBar) footerContent.findViewById(R.id.xlistview_footer_progressbar);
        footerHintView = (TextView) footerContent.findViewById(R.id.xlistview_footer_hint_textview);
        // GONE so the footer takes no space until setPullLoadEnable(true) shows it.
        footerContent.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in before super.setAdapter, on the first call only.
        if (!isFooterReady) {
            isFooterReady = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        // INVISIBLE keeps the header's space, so it can still be pulled open, but no refresh
        // starts because the release check reads enablePullRefresh.
        headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (!enable) {
            footerContent.setVisibility(View.GONE);
            footerView.setOnClickListener(null);
        } else {
            // Enabling forgets any load still marked running, so the footer returns to its hint
            // and can start a new load.
            pullLoading = false;
            footerContent.setVisibility(View.VISIBLE);
            setFooterState(false);
            // A tap starts a load; startLoadMore ignores taps while one is running.
            footerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    public void setXListViewListener(XListViewListener listener) {
        listViewListener = listener;
    }

    public void stopRefresh() {
        // Does nothing when no refresh is running, so a second call is harmless.
        if (pullRefreshing) {
            pullRefreshing = false;
            setHeaderState(false);
            // Runs after the flag is cleared, so the header closes to 0 instead of staying at full
            // height.
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            setFooterState(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds lastY when the first event seen is not ACTION_DOWN, so the first move gives a
        // delta of 0 instead of a jump.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down; lastY moves every event, so the delta is
                // per event, not from the start of the gesture.
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Position 0 is the header row. Once it is open, upward moves shrink it; while it
                // is closed, only downward moves open it. Example: 90 px down adds 50 px of
                // header.
                if (getFirstVisiblePosition() == 0 && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    // At the top: the header opens (or closes) with the finger.
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (getLastVisiblePosition() == totalItemCount - 1
                        && (getFooterBottomMargin() > 0 || deltaY < 0)) {
                    // At the bottom: the footer is lifted with the finger.
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            // Covers up, cancel and any other action, including pointer up and down, whose action
            // values carry a pointer index; all of them end the gesture.
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // Starts only when pulled beyond the natural height; with a 60 px header,
                    // releasing at 61 starts a refresh, releasing at 60 does not.
                    if (enablePullRefresh && getHeaderVisibleHeight() > headerViewHeight && !pullRefreshing) {
                        pullRefreshing = true;
                        setHeaderState(true);
                        if (listViewListener != null) {
                            listViewListener.onRefresh();
                        }
                    }
                    // Runs after pullRefreshing may have been set, so a started refresh leaves the
                    // header at full height and otherwise it closes.
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    // A load already running is not restarted, because startLoadMore checks
                    // pullLoading.
                    if (enablePullLoad && getFooterBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // Every event still goes to ListView, so normal scrolling and clicks keep working
        // alongside the pull handling.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    private void startLoadMore() {
        if (!pullLoading) {
            pullLoading = true;
            setFooterState(true);
            if (listViewListener != null) {
                listViewListener.onLoadMore();
            }
        }
    }

    private int getHeaderVisibleHeight() {
        return headerContent.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
        // Clamped at 0, so pushing up past closed keeps the header closed rather than passing a
        // negative height.
        lp.height = Math.max(height, 0);
        headerContent.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        // The cast truncates toward zero, so a move that gives less than 1 px after dividing
        // (deltaY 1.5 gives 0.83) does not change the height.
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (enablePullRefresh && !pullRefreshing) {
            // Switches to the ready hint at the same threshold the release check uses; during a
            // refresh the loading text is left alone.
            headerHintView.setText(getHeaderVisibleHeight() > headerViewHeight
                    ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
        }
        // Keeps the list pinned at the top, so the growing header is seen instead of the list
        // scrolling away from it.
        setSelection(0);
    }

    /**
     * Closes the header, or leaves it at its full height while refreshing.
     */
    private void resetHeaderHeight() {
        setHeaderVisibleHeight(pullRefreshing ? headerViewHeight : 0);
    }

    private void setHeaderState(boolean refreshing) {
        headerProgressBar.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        headerHintView.setText(refreshing ? R.string.xlistview_header_hint_loading
                : R.string.xlistview_header_hint_normal);
    }

    private int getFooterBottomMargin() {
        return ((LinearLayout.LayoutParams) footerContent.getLayoutParams()).bottomMargin;
    }

    private void setFooterBottomMargin(int margin) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footerContent.getLayoutParams();
        lp.bottomMargin = Math.max(margin, 0);
        footerContent.setLayoutParams(lp);
    }

    private void updateFooterHeight(float delta) {
        // Example: margin 40 and deltaY -27 give delta 15, so height 55 > 50 and the ready hint
        // shows.
        int height = getFooterBottomMargin() + (int) delta;
        if (enablePullLoad && !pullLoading) {
            footerHintView.setText(height > PULL_LOAD_MORE_DELTA
                    ? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
        }
        setFooterBottomMargin(height);
    }

    private void resetFooterHeight() {
        // The footer always drops back to margin 0; unlike the header, it keeps no extra height
        // while loading.
        setFooterBottomMargin(0);
    }

    private void setFooterState(boolean loading) {
        footerProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // While loading only the progress bar shows; the text goes back to the normal hint so a
        // stale ready hint does not come back afterwards.
        footerHintView.setVisibility(loading ? View.GONE : View.VISIBLE);
        footerHintView.setText(R.string.xlistview_footer_hint_normal);
    }
}
