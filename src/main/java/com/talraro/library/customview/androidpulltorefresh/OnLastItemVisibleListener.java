/*
 * Callback PullToRefreshListView calls when scrolling goes idle with the last row, or the one
 * before it, on screen.
 */
package com.talraro.library.customview.androidpulltorefresh;

/**
 * Written from its callers: told when a list stops scrolling with its last item on screen.
 */
public interface OnLastItemVisibleListener {

    void onLastItemVisible();
}
