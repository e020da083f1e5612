/*
 * Binds the trade password verification screen's code field, ID field, hint text, resend button
 * and next-step button into TradePasswordResetAuthActivity. inject resolves each required view by
 * numeric id and casts it to the field's type. reset nulls all five fields again.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

public class TradePasswordResetAuthActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.TradePasswordResetAuthActivity> implements butterknife.ButterKnife.Injector<T> {
  /**
   * The tvInfo id is the same number the reset screen's injector uses, so both layouts share that
   * view id. Each missing view raises an error naming its field.
   */
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558604, "field 'etAuthCode'");
    target.etAuthCode = finder.castView(view, 2131558604, "field 'etAuthCode'");
    view = finder.findRequiredView(source, 2131558609, "field 'etId'");
    target.etId = finder.castView(view, 2131558609, "field 'etId'");
    view = finder.findRequiredView(source, 2131558567, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, 2131558567, "field 'tvInfo'");
    view = finder.findRequiredView(source, 2131558605, "field 'btnResendAuthCode'");
    target.btnResendAuthCode = finder.castView(view, 2131558605, "field 'btnResendAuthCode'");
    view = finder.findRequiredView(source, 2131558610, "field 'btnNextStep'");
    target.btnNextStep = finder.castView(view, 2131558610, "field 'btnNextStep'");
  }

  @Override public void reset(T target) {
    target.etAuthCode = null;
    target.etId = null;
    target.tvInfo = null;
    target.btnResendAuthCode = null;
    target.btnNextStep = null;
  }
}
