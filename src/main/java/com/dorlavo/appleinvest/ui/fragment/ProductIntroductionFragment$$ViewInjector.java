/*
 * Connects ProductIntroductionFragment's wvProductIntroduction. inject looks up the required view
 * by id in the source, casts it and stores it in the field, and reset sets the field back to null.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ProductIntroductionFragment$$ViewInjector<T extends com.dorlavo.appleinvest.ui.fragment.ProductIntroductionFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558837, "field 'wvProductIntroduction'");
    target.wvProductIntroduction = finder.castView(view, 2131558837, "field 'wvProductIntroduction'");
  }

  @Override public void reset(T target) {
    target.wvProductIntroduction = null;
  }
}
