/*
 * Refreshable ListView built on PullToRefreshBase. Row 0 is an added empty header, so the ready
 * checks and positions count it. Scroll callbacks record whether the list's end is on screen and
 * report it when scrolling stops. An empty view is placed over the list in the base class's
 * wrapper and shown by the ListView itself.
 */
package com.talraro.library.customview.androidpulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Written from its callers: a refreshable ListView. It tells its OnLastItemVisibleListener when
 * the list comes to rest with its last rows on screen, and shows an empty view over the list
 * while the adapter is empty.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    private OnLastItemVisibleListener onLastItemVisibleListener;
    /**
     * Updated by each onScroll and read when scrolling goes idle.
     */
    private boolean lastItemVisible;
    private View emptyView;

    public PullToRefreshListView(Context context) {
        super(context);
        // The list exists once the base constructor has returned, so the scroll listener is
        // registered afterwards in each constructor.
        getRefreshableView().setOnScrollListener(this);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRefreshableView().setOnScrollListener(this);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // Built with this view's attrs, so list attributes from the layout file reach the
        // ListView.
        ListView listView = new ListView(context, attrs);
        // The layout's id stays with this view, not with the list inside it.
        listView.setId(android.R.id.list);
        // Row 0 is an empty header, as in the list the callers were written for: their item
        // click listeners take position - 1 as the index of the item.
        listView.addHeaderView(new View(context), null, false);
        return listView;
    }

    public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        onLastItemVisibleListener = listener;
    }

    /**
     * Puts the view over the list (in place of any earlier one) and lets the ListView show it
     * while its adapter is empty.
     */
    public final void setEmptyView(View newEmptyView) {
        FrameLayout wrapper = getRefreshableViewWrapper();
        // The previous empty view leaves the wrapper first, so only one is ever there.
        if (emptyView != null) {
            wrapper.removeView(emptyView);
        }
        if (newEmptyView != null) {
            // A view can have only one parent, so it is taken from any current one before being
            // added.
            ViewParent parent = newEmptyView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(newEmptyView);
            }
            // Added after the list, so the FrameLayout draws it on top.
            wrapper.addView(newEmptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The ListView switches between itself and this view by whether its adapter is empty; null
        // clears it.
        getRefreshableView().setEmptyView(newEmptyView);
        emptyView = newEmptyView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The last row, or the one before it, is on screen.
        lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires every time scrolling comes to rest near the end, so the listener can be called
        // again and again.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && onLastItemVisibleListener != null && lastItemVisible) {
            onLastItemVisibleListener.onLastItemVisible();
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        Adapter adapter = listView.getAdapter();
        // With no items there is nothing to scroll, so the start counts as showing.
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        // Row 0 is the empty header: at the start row 1 may be the first one laid out.
        if (listView.getFirstVisiblePosition() <= 1) {
            View first = listView.getChildAt(0);
            // The first child is the top row laid out; a top at 0 or below the list's top edge
            // means nothing is scrolled above it, and no child yet counts as ready.
            return first == null || first.getTop() >= 0;
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        Adapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int lastVisiblePosition = listView.getLastVisiblePosition();
        // getCount includes the header row. Example: 21 rows, last visible 20, first visible 9, so
        // child 11 is checked, and the end is ready once its bottom is within the list's height;
        // no child means not ready.
        if (lastVisiblePosition >= listView.getCount() - 1) {
            View last = listView.getChildAt(lastVisiblePosition - listView.getFirstVisiblePosition());
            return last != null && last.getBottom() <= listView.getHeight();
        }
        return false;
    }
}
