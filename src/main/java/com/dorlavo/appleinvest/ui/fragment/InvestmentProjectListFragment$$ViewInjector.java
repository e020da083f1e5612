/*
 * Assigns the pull-to-refresh project list view to InvestmentProjectListFragment by id; reset sets
 * it back to null.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dorlavo.appleinvest.R;

public class InvestmentProjectListFragment$$ViewInjector<T extends InvestmentProjectListFragment> implements Injector<T> {
  @Override
  public void inject(Finder finder, final T target, Object source) {
    target.ptrListView = finder.castView(finder.<View>findRequiredView(source, R.id.lv_investmentproject_list, "field 'ptrListView'"), R.id.lv_investmentproject_list, "field 'ptrListView'");
  }

  @Override
  public void reset(T target) {
    // Clearing the field lets the discarded view hierarchy be released.
    target.ptrListView = null;
  }
}
