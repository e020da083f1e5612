/*
 * Binds the ptrListView of a WealthPlanListActivity when inject runs and sets it back to null on
 * reset, so the field holds a view only between those calls.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class WealthPlanListActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.WealthPlanListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558729, "field 'ptrListView'");
    target.ptrListView = finder.castView(view, 2131558729, "field 'ptrListView'");
  }

  @Override public void reset(T target) {
    target.ptrListView = null;
  }
}
