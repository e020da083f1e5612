/*
 * Binds the trade password reset screen's two password fields, its hint text view and its confirm
 * button into TradePasswordResetActivity. inject finds each required view by numeric id and casts
 * it into the matching field. reset sets the four fields back to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

public class TradePasswordResetActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.TradePasswordResetActivity> implements butterknife.ButterKnife.Injector<T> {
  /**
   * A missing view stops injection with an error that quotes the field description given here.
   */
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558608, "field 'etPassword'");
    target.etPassword = finder.castView(view, 2131558608, "field 'etPassword'");
    view = finder.findRequiredView(source, 2131558748, "field 'etPasswordConfirm'");
    target.etPasswordConfirm = finder.castView(view, 2131558748, "field 'etPasswordConfirm'");
    view = finder.findRequiredView(source, 2131558567, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, 2131558567, "field 'tvInfo'");
    view = finder.findRequiredView(source, 2131558612, "field 'btnOk'");
    target.btnOk = finder.castView(view, 2131558612, "field 'btnOk'");
  }

  @Override public void reset(T target) {
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.tvInfo = null;
    target.btnOk = null;
  }
}
