/*
 * PullToRefreshBase calls the up method when the footer end is refreshing and the down method
 * otherwise; setting it clears any OnRefreshListener.
 */
package com.talraro.library.customview.androidpulltorefresh;

import android.view.View;

/**
 * Written from its callers: separate callbacks for a pull from the start (down) and from the end
 * (up).
 */
public interface OnRefreshListener2<V extends View> {

    void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

    void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
