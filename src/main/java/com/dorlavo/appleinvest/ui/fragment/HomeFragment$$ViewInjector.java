/*
 * Copies two views from the HomeFragment layout into its btnRight and rvVipFinance fields, and
 * reset sets both back to null so the fragment stops holding them.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dorlavo.appleinvest.R;
import com.talraro.library.baseview.BaseGridRecyclerView;

public class HomeFragment$$ViewInjector<T extends com.dorlavo.appleinvest.ui.fragment.HomeFragment> implements Injector<T> {
  /**
   * Each view is found as required and then cast to the field's type; the quoted field name only
   * labels the error raised when the lookup fails.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_titlebar_btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.main_titlebar_btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.main_vip_finance_list, "field 'rvVipFinance'");
    target.rvVipFinance = finder.castView(view, R.id.main_vip_finance_list, "field 'rvVipFinance'");
  }

  @Override public void reset(T target) {
    target.btnRight = null;
    target.rvVipFinance = null;
  }
}
