/*
 * Connects BindingMobileCheckActivity to its two item layouts through ButterKnife. inject finds
 * each required view in the source by its id and casts it to the field's type, failing if the view
 * is absent. reset sets both fields back to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class BindingMobileCheckActivity$$ViewInjector<T extends BindingMobileCheckActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.itemBindingMobile = finder.castView((View) finder.findRequiredView(source, 2131558575, "field 'itemBindingMobile'"), 2131558575, "field 'itemBindingMobile'");
    target.itemBindingMobileChange = finder.castView((View) finder.findRequiredView(source, 2131558613, "field 'itemBindingMobileChange'"), 2131558613, "field 'itemBindingMobileChange'");
  }

  @Override public void reset(T target) {
    target.itemBindingMobile = null;
    target.itemBindingMobileChange = null;
  }
}
