/*
 * Connects MyDebtFragment's ptrListView. inject finds the required view by id in the source and
 * casts it into the field, and reset sets the field back to null.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class MyDebtFragment$$ViewInjector<T extends com.dorlavo.appleinvest.ui.fragment.MyDebtFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558685, "field 'ptrListView'");
    target.ptrListView = finder.castView(view, 2131558685, "field 'ptrListView'");
  }

  @Override public void reset(T target) {
    target.ptrListView = null;
  }
}
