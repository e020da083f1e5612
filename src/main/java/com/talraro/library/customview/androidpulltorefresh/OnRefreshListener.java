/*
 * Receives the refreshing view whichever end was pulled; setting it on the view clears any
 * OnRefreshListener2.
 */
package com.talraro.library.customview.androidpulltorefresh;

import android.view.View;

/**
 * Written from its callers: one callback for a refresh started by a pull from either end.
 */
public interface OnRefreshListener<V extends View> {

    void onRefresh(PullToRefreshBase<V> refreshView);
}
