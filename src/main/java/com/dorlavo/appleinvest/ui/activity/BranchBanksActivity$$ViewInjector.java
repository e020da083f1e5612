/*
 * Binds the pull-to-refresh list and the search field of BranchBanksActivity. inject looks up each
 * one as a required view by id and casts it to the field type. reset nulls both fields so the
 * activity drops its view references.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class BranchBanksActivity$$ViewInjector<T extends BranchBanksActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.ptrListView = finder.castView((View) finder.findRequiredView(source, 2131558615, "field 'ptrListView'"), 2131558615, "field 'ptrListView'");
    target.etSearch = finder.castView((View) finder.findRequiredView(source, 2131558614, "field 'etSearch'"), 2131558614, "field 'etSearch'");
  }

  @Override public void reset(T target) {
    target.ptrListView = null;
    target.etSearch = null;
  }
}
