/*
 * Callbacks an XListView makes when a refresh or a load starts.
 */
package com.talraro.library.customview.xlistview;

/**
 * Written from its callers: what an XListView asks its owner to do.
 */
public interface XListViewListener {

    void onRefresh();

    void onLoadMore();
}
