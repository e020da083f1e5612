/*
 * Binds the name and ID item layouts of CertificationPassedActivity. inject finds each required
 * view by id and casts it to the field type, and reset sets both fields to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class CertificationPassedActivity$$ViewInjector<T extends CertificationPassedActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.itemUserName = finder.castView((View) finder.findRequiredView(source, 2131558617, "field 'itemUserName'"), 2131558617, "field 'itemUserName'");
    target.itemId = finder.castView((View) finder.findRequiredView(source, 2131558618, "field 'itemId'"), 2131558618, "field 'itemId'");
  }

  @Override public void reset(T target) {
    target.itemUserName = null;
    target.itemId = null;
  }
}
