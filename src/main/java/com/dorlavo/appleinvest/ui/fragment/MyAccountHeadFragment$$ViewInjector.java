/*
 * Binds the five header views of MyAccountHeadFragment. inject finds each required view by numeric
 * id in the source, casts it to the field's type and assigns it; reset sets those same five fields
 * back to null.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MyAccountHeadFragment$$ViewInjector<T extends MyAccountHeadFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558675, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, 2131558675, "field 'tvUserName'");
    view = finder.findRequiredView(source, 2131558759, "field 'tvVip'");
    target.tvVip = finder.castView(view, 2131558759, "field 'tvVip'");
    view = finder.findRequiredView(source, 2131558634, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, 2131558634, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, 2131558876, "field 'tvMoneyTitle'");
    target.tvMoneyTitle = finder.castView(view, 2131558876, "field 'tvMoneyTitle'");
    view = finder.findRequiredView(source, 2131558875, "field 'ivUserLogo'");
    target.ivUserLogo = finder.castView(view, 2131558875, "field 'ivUserLogo'");
  }

  /**
   * Must clear exactly the fields inject sets, so the fragment holds no views after its hierarchy
   * is released.
   */
  @Override public void reset(T target) {
    target.tvUserName = null;
    target.tvVip = null;
    target.tvTotalMoney = null;
    target.tvMoneyTitle = null;
    target.ivUserLogo = null;
  }
}
