/*
 * Binds the four views of the trade-password screen into the activity's fields by resource id, and
 * clears them again when the views are released.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dorlavo.appleinvest.R;

public class TradePasswordSetActivity$$ViewInjector<T extends TradePasswordSetActivity> implements Injector<T> {

  /**
   * Each lookup is required, so Butter Knife raises an error naming the field in the quoted string
   * when the id is missing from source. Every one of these ids must therefore exist in the layout
   * the activity inflates.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.etPassword = finder.castView((View) finder.findRequiredView(source, R.id.et_tradepassword, "field 'etPassword'"),R.id.et_tradepassword, "field 'etPassword'");
    target.etPasswordConfirm = finder.castView((View) finder.findRequiredView(source, R.id.et_password_confirm, "field 'etPasswordConfirm'"),R.id.et_password_confirm, "field 'etPasswordConfirm'");
    target.tvInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"),R.id.tv_info, "field 'tvInfo'");
    target.btnOk = finder.castView((View) finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'"),R.id.btn_ok, "field 'btnOk'");
  }

  /**
   * Nulls every bound field so the activity stops holding the view hierarchy. The fields stay null
   * until inject runs again.
   */
  @Override public void reset(T target) {
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.tvInfo = null;
    target.btnOk = null;
  }

}
