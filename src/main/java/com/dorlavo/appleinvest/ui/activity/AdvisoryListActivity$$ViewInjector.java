/*
 * Binds the two views of AdvisoryListActivity's layout into its package-private fields by id,
 * casting each to its field type. reset clears both fields so the activity drops its view
 * references.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;

public class AdvisoryListActivity$$ViewInjector<T extends AdvisoryListActivity> implements Injector<T> {
    /**
     * The description string names the field in the error ButterKnife raises when a required id is
     * absent.
     */
    @Override public void inject(Finder finder, T target, Object source) {
        target.ptrListView = finder.<PullToRefreshListView>castView((View) finder.findRequiredView(source, R.id.ptr_listview, "field 'ptrListView'"), R.id.ptr_listview, "field 'ptrListView'");
        target.llAdvisory = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.ll_advisory, "field 'llAdvisory'"), R.id.ll_advisory, "field 'llAdvisory'");
    }

    @Override public void reset(T target) {
        target.ptrListView = null;
        target.llAdvisory = null;
    }
}
