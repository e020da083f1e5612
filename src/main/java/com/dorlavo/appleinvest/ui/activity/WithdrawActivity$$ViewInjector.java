/*
 * ButterKnife injector for WithdrawActivity. inject looks up each required view by id from the
 * source, casts it to the field's type and assigns it. reset sets every one of those fields back
 * to null. The field description given to findRequiredView appears in the exception ButterKnife
 * throws when a required view is missing.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dorlavo.appleinvest.R;

public class WithdrawActivity$$ViewInjector<T extends WithdrawActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_bank_name, "field 'itemBankName'");
    target.itemBankName = finder.castView(view, R.id.item_bank_name, "field 'itemBankName'");
    view = finder.findRequiredView(source, R.id.item_coupon_choose, "field 'itemCouponChoose'");
    target.itemCouponChoose = finder.castView(view, R.id.item_coupon_choose, "field 'itemCouponChoose'");
    view = finder.findRequiredView(source, R.id.item_bank_address, "field 'itemBankAddress'");
    target.itemBankAddress = finder.castView(view, R.id.item_bank_address, "field 'itemBankAddress'");
    view = finder.findRequiredView(source, R.id.item_bank_open, "field 'itemBankOpen'");
    target.itemBankOpen = finder.castView(view, R.id.item_bank_open, "field 'itemBankOpen'");
    view = finder.findRequiredView(source, R.id.tv_refundfee, "field 'tvRefundfee'");
    target.tvRefundfee = finder.castView(view, R.id.tv_refundfee, "field 'tvRefundfee'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.et_refund_amount, "field 'etRefundAmount'");
    target.etRefundAmount = finder.castView(view, R.id.et_refund_amount, "field 'etRefundAmount'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
  }

  /**
   * Nulling the fields drops the activity's references to the views it was given in inject.
   */
  @Override public void reset(T target) {
    target.itemBankName = null;
    target.itemCouponChoose = null;
    target.itemBankAddress = null;
    target.itemBankOpen = null;
    target.tvRefundfee = null;
    target.tvBalance = null;
    target.etRefundAmount = null;
    target.btnOk = null;
    target.tvTip = null;
  }
}
