/*
 * Binds the pull-to-refresh list of CommissionDetailActivity. inject looks it up by id as a
 * required view and casts it; reset clears the field.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class CommissionDetailActivity$$ViewInjector<T extends CommissionDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.ptrListView = finder.castView((View) finder.findRequiredView(source, 2131558620, "field 'ptrListView'"), 2131558620, "field 'ptrListView'");
  }

  @Override public void reset(T target) {
    target.ptrListView = null;
  }
}
