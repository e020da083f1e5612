/*
 * Uses ButterKnife to bind DemandRecordFragment's pull-to-refresh list from its layout into the
 * ptrListView field, and clears that field again on reset.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;

public class DemandRecordFragment$$ViewInjector<T extends DemandRecordFragment> implements Injector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        // findRequiredView fails, naming the field, if the layout lacks this view.
        target.ptrListView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, 2131558659, "field 'ptrListView'"), 2131558659, "field 'ptrListView'");
    }

    @Override
    public void reset(T target) {
        target.ptrListView = null;
    }
}
