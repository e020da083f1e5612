/*
 * Refreshable ScrollView: the start is ready when nothing is scrolled, the end when the scroll
 * offset reaches the child's height minus the view's own.
 */
package com.talraro.library.customview.androidpulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Written from its callers: a refreshable ScrollView; the child given in the layout file goes
 * into the ScrollView.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context, attrs);
        // The layout's id stays with this view only, so the two never share saved state.
        scrollView.setId(View.NO_ID);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Any offset above 0 means content is hidden above, so a pull down does not start.
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView scrollView = getRefreshableView();
        // Without a child the end is never ready.
        View child = scrollView.getChildAt(0);
        if (child != null) {
            // Example: a 1500 px child in a 600 px view reaches its end at scrollY 900; a child
            // shorter than the view gives a negative bound, so the end is always ready.
            return scrollView.getScrollY() >= child.getHeight() - scrollView.getHeight();
        }
        return false;
    }
}
