/*
 * Binds the old, new and confirm password fields, the forgot-trade-password link, the hint text
 * and the OK button of a PasswordChangeActivity to its fields; reset nulls them again. Each view
 * is looked up by integer id in source and cast to its field's declared type, so a view of the
 * wrong type in the layout fails at injection.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PasswordChangeActivity$$ViewInjector<T extends PasswordChangeActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Views are bound in this order; a missing id stops here with an error naming the field and
    // skips the rest.
    view = finder.findRequiredView(source, 2131558754, "field 'etPasswordOld'");
    target.etPasswordOld = finder.castView(view, 2131558754, "field 'etPasswordOld'");
    view = finder.findRequiredView(source, 2131558608, "field 'etPassword'");
    target.etPassword = finder.castView(view, 2131558608, "field 'etPassword'");
    view = finder.findRequiredView(source, 2131558748, "field 'etPasswordConfirm'");
    target.etPasswordConfirm = finder.castView(view, 2131558748, "field 'etPasswordConfirm'");
    view = finder.findRequiredView(source, 2131558755, "field 'tvForgetTradePassword'");
    target.tvForgetTradePassword = finder.castView(view, 2131558755, "field 'tvForgetTradePassword'");
    view = finder.findRequiredView(source, 2131558567, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, 2131558567, "field 'tvInfo'");
    view = finder.findRequiredView(source, 2131558612, "field 'btnOk'");
    target.btnOk = finder.castView(view, 2131558612, "field 'btnOk'");
  }

  @Override public void reset(T target) {
    target.etPasswordOld = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.tvForgetTradePassword = null;
    target.tvInfo = null;
    target.btnOk = null;
  }
}
