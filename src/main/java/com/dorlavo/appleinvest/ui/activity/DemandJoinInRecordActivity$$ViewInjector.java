/*
 * Binds the single pull-to-refresh list view of DemandJoinInRecordActivity to its ptrListView
 * field through the ButterKnife Finder, and reset clears that field back to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class DemandJoinInRecordActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.DemandJoinInRecordActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558659, "field 'ptrListView'");
    target.ptrListView = finder.castView(view, 2131558659, "field 'ptrListView'");
  }

  @Override public void reset(T target) {
    target.ptrListView = null;
  }
}
