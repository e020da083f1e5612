/*
 * Binds BankChooseActivity's one list field to the view with its resource id, through
 * ButterKnife's Injector, and reset sets that field back to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class BankChooseActivity$$ViewInjector<T extends BankChooseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558594, "field 'ptrListView'");
    target.ptrListView = finder.castView(view, 2131558594, "field 'ptrListView'");
  }

  @Override public void reset(T target) {
    target.ptrListView = null;
  }
}
