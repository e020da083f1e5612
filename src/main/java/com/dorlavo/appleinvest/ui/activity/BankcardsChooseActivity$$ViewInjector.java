/*
 * Binds BankcardsChooseActivity's one pull-to-refresh field to the view with its resource id,
 * through ButterKnife's Injector, and reset sets that field back to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class BankcardsChooseActivity$$ViewInjector<T extends BankcardsChooseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558607, "field 'ptrBankcards'");
    target.ptrBankcards = finder.castView(view, 2131558607, "field 'ptrBankcards'");
  }

  @Override public void reset(T target) {
    target.ptrBankcards = null;
  }
}
