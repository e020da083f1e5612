/*
 * Forwards a last-updated label to each loading layout it was built with, in order;
 * PullToRefreshBase builds one over its header and footer.
 */
package com.talraro.library.customview.androidpulltorefresh;

/**
 * Written from its callers: hands a label to both loading layouts of a pull-to-refresh view.
 */
public class LoadingLayoutProxy {
    private final LoadingLayout[] layouts;

    LoadingLayoutProxy(LoadingLayout... layouts) {
        // The varargs array is kept as given, not copied.
        this.layouts = layouts;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        for (LoadingLayout layout : layouts) {
            layout.setLastUpdatedLabel(label);
        }
    }
}
