/*
 * Binds the list view and the right-hand button of HomeFragment_0215's layout to its fields by
 * resource id, and clears both again on reset.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dorlavo.appleinvest.R;

public class HomeFragment_0215$$ViewInjector<T extends HomeFragment_0215> implements Injector<T> {
  @Override
  public void inject(Finder finder, final T target, Object source) {
    target.lvProject = finder.castView(finder.<View>findRequiredView(source, R.id.lv_project_list, "field 'lvProject'"), R.id.lv_project_list, "field 'lvProject'");
    target.btnRight = finder.castView(finder.<View>findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
  }

  @Override
  public void reset(T target) {
    // Nulling both fields drops the fragment's references to the views of a discarded layout.
    target.lvProject = null;
    target.btnRight = null;
  }
}
