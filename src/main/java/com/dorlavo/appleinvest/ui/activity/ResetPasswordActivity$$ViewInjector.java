/*
 * Binds the four ResetPasswordActivity view fields by numeric id, casts each to its field type,
 * and nulls them in reset. etPassword and tvInfo reuse the ids from the RegisterActivity injector,
 * and btnOk reuses the one from RegisterAuthActivity.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ResetPasswordActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.ResetPasswordActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558612, "field 'btnOk'");
    target.btnOk = finder.castView(view, 2131558612, "field 'btnOk'");
    view = finder.findRequiredView(source, 2131558608, "field 'etPassword'");
    target.etPassword = finder.castView(view, 2131558608, "field 'etPassword'");
    view = finder.findRequiredView(source, 2131558748, "field 'etPasswordConfirm'");
    target.etPasswordConfirm = finder.castView(view, 2131558748, "field 'etPasswordConfirm'");
    view = finder.findRequiredView(source, 2131558567, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, 2131558567, "field 'tvInfo'");
  }

  @Override public void reset(T target) {
    target.btnOk = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.tvInfo = null;
  }
}
