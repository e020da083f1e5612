/*
 * Binds the pull-to-refresh list and the plan radio group of a MyWealthPlanActivity to its fields
 * by integer id, stopping with an error on a missing view; reset nulls both.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MyWealthPlanActivity$$ViewInjector<T extends MyWealthPlanActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558729, "field 'ptrListView'");
    target.ptrListView = finder.castView(view, 2131558729, "field 'ptrListView'");
    view = finder.findRequiredView(source, 2131558728, "field 'rgPlan'");
    target.rgPlan = finder.castView(view, 2131558728, "field 'rgPlan'");
  }

  @Override public void reset(T target) {
    target.ptrListView = null;
    target.rgPlan = null;
  }
}
