/*
 * Connects three views of ProductsFragment: viewPager, rbInvestmentProject and rbDebt. inject
 * finds each required view by id in the source and casts it into its field. reset returns all
 * three fields to null, so the fragment holds no views after a reset.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ProductsFragment$$ViewInjector<T extends com.dorlavo.appleinvest.ui.fragment.ProductsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558840, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131558840, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131558838, "field 'rbInvestmentProject'");
    target.rbInvestmentProject = finder.castView(view, 2131558838, "field 'rbInvestmentProject'");
    view = finder.findRequiredView(source, 2131558839, "field 'rbDebt'");
    target.rbDebt = finder.castView(view, 2131558839, "field 'rbDebt'");
  }

  @Override public void reset(T target) {
    target.viewPager = null;
    target.rbInvestmentProject = null;
    target.rbDebt = null;
  }
}
