/*
 * ButterKnife click binding that forwards a click to FeedbackActivity.OK();
 * DebouncingOnClickListener drops rapid repeat clicks before doClick is reached.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackActivityClickListener extends DebouncingOnClickListener {

    /**
     * View injector passed in at construction; doClick works only through activity.
     */
    final FeedbackActivity$$ViewInjector injector;
    final FeedbackActivity activity;

    FeedbackActivityClickListener(FeedbackActivity$$ViewInjector injector, FeedbackActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OK();
    }
}
