/*
 * Fills and clears the view fields of InvestmentProjectListActivity for ButterKnife. inject looks
 * up each layout id in the given source, requires it to be present, casts it to the field's type
 * and assigns it. reset sets the same four fields back to null, so the activity stops referencing
 * those views.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;

public class InvestmentProjectListActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.InvestmentProjectListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        // The quoted description is used only in the error raised when the id is absent or its
        // view has another type.
        target.rbTimeLimit = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_time_limit, "field 'rbTimeLimit'"), R.id.rb_time_limit, "field 'rbTimeLimit'");
        target.rbRate = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_rate, "field 'rbRate'"), R.id.rb_rate, "field 'rbRate'");
        target.rgSort = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_sort, "field 'rgSort'"), R.id.rg_sort, "field 'rgSort'");
        target.ptrListView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.ptr_listview, "field 'ptrListView'"), R.id.ptr_listview, "field 'ptrListView'");
    }

    @Override public void reset(T target) {
        target.rbTimeLimit = null;
        target.rbRate = null;
        target.rgSort = null;
        target.ptrListView = null;
    }
}
