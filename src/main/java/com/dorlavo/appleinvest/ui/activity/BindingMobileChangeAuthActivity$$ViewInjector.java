/*
 * Binds BindingMobileChangeAuthActivity's three fields (the next-step button and the ID-card and
 * password inputs) to views found by resource id, through ButterKnife's Injector. Each view must
 * exist in the source and be castable to its field's type. reset sets all three back to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class BindingMobileChangeAuthActivity$$ViewInjector<T extends BindingMobileChangeAuthActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558610, "field 'btnNextStep'");
    target.btnNextStep = finder.castView(view, 2131558610, "field 'btnNextStep'");
    view = finder.findRequiredView(source, 2131558609, "field 'etId'");
    target.etId = finder.castView(view, 2131558609, "field 'etId'");
    view = finder.findRequiredView(source, 2131558608, "field 'etPassword'");
    target.etPassword = finder.castView(view, 2131558608, "field 'etPassword'");
  }

  /**
   * Must clear the same three fields that inject sets.
   */
  @Override public void reset(T target) {
    target.btnNextStep = null;
    target.etId = null;
    target.etPassword = null;
  }
}
