/*
 * Binds the RegisterActivity view fields to views found in a layout source, and later clears them.
 * inject looks up each of eleven views by its numeric id and casts it to that field's type. reset
 * sets the same eleven fields back to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class RegisterActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.RegisterActivity> implements Injector<T> {
  /**
   * Each pair of lines finds a required view and then casts it. The quoted text names the target
   * field, so ButterKnife's error for a missing id or a wrong view type says which field failed.
   * That error stops injection at that pair, so no later field is set.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558744, "field 'btnRegister'");
    target.btnRegister = finder.castView(view, 2131558744, "field 'btnRegister'");
    view = finder.findRequiredView(source, 2131558611, "field 'etMobile'");
    target.etMobile = finder.castView(view, 2131558611, "field 'etMobile'");
    view = finder.findRequiredView(source, 2131558608, "field 'etPassword'");
    target.etPassword = finder.castView(view, 2131558608, "field 'etPassword'");
    view = finder.findRequiredView(source, 2131558742, "field 'etRecommendCode'");
    target.etRecommendCode = finder.castView(view, 2131558742, "field 'etRecommendCode'");
    view = finder.findRequiredView(source, 2131558740, "field 'cbEye'");
    target.cbEye = finder.castView(view, 2131558740, "field 'cbEye'");
    view = finder.findRequiredView(source, 2131558746, "field 'tvRegisterUserAgreement'");
    target.tvRegisterUserAgreement = finder.castView(view, 2131558746, "field 'tvRegisterUserAgreement'");
    view = finder.findRequiredView(source, 2131558747, "field 'tvSignAgreement'");
    target.tvSignAgreement = finder.castView(view, 2131558747, "field 'tvSignAgreement'");
    // tvInfo uses the same numeric id in the RegisterAuthActivity and ResetPasswordActivity
    // injectors, so each of those layouts holds a view with this id.
    view = finder.findRequiredView(source, 2131558567, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, 2131558567, "field 'tvInfo'");
    view = finder.findRequiredView(source, 2131558739, "field 'tvErrorMobile'");
    target.tvErrorMobile = finder.castView(view, 2131558739, "field 'tvErrorMobile'");
    view = finder.findRequiredView(source, 2131558741, "field 'tvErrorPassword'");
    target.tvErrorPassword = finder.castView(view, 2131558741, "field 'tvErrorPassword'");
    view = finder.findRequiredView(source, 2131558743, "field 'tvErrorRecommendCode'");
    target.tvErrorRecommendCode = finder.castView(view, 2131558743, "field 'tvErrorRecommendCode'");
  }

  /**
   * Drops every view reference held by the target, so the views are no longer reachable through
   * these fields.
   */
  @Override public void reset(T target) {
    target.btnRegister = null;
    target.etMobile = null;
    target.etPassword = null;
    target.etRecommendCode = null;
    target.cbEye = null;
    target.tvRegisterUserAgreement = null;
    target.tvSignAgreement = null;
    target.tvInfo = null;
    target.tvErrorMobile = null;
    target.tvErrorPassword = null;
    target.tvErrorRecommendCode = null;
  }
}
