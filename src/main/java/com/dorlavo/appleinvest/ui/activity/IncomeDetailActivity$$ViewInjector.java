/*
 * Binds IncomeDetailActivity's pull-to-refresh list to the ptr_list_view_income view, failing with
 * the field name when the id is missing, and clears the field in reset.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dorlavo.appleinvest.R;

public class IncomeDetailActivity$$ViewInjector<T extends IncomeDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.ptrListView = (com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.ptr_list_view_income, "field 'ptrListView'"), R.id.ptr_list_view_income, "field 'ptrListView'");
  }

  @Override public void reset(T target) {
    target.ptrListView = null;
  }
}
