/*
 * Binds the four RegisterAuthActivity view fields, each looked up by numeric id in the source and
 * cast to its field type, and nulls them in reset. A missing id makes ButterKnife fail with the
 * quoted field name, and no field after it is set.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class RegisterAuthActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.RegisterAuthActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558604, "field 'etAuthCode'");
    target.etAuthCode = finder.castView(view, 2131558604, "field 'etAuthCode'");
    view = finder.findRequiredView(source, 2131558567, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, 2131558567, "field 'tvInfo'");
    view = finder.findRequiredView(source, 2131558605, "field 'btnResendAuthCode'");
    target.btnResendAuthCode = finder.castView(view, 2131558605, "field 'btnResendAuthCode'");
    view = finder.findRequiredView(source, 2131558612, "field 'btnOk'");
    target.btnOk = finder.castView(view, 2131558612, "field 'btnOk'");
  }

  @Override public void reset(T target) {
    target.etAuthCode = null;
    target.tvInfo = null;
    target.btnResendAuthCode = null;
    target.btnOk = null;
  }
}
