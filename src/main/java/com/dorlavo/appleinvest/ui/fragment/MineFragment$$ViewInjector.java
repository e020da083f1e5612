/*
 * Fills the eleven view fields of MineFragment from a layout source and clears them again: nine
 * menu rows and two figure text views. inject resolves each by numeric id through ButterKnife's
 * Finder, casts it to the field's declared type and assigns it to the target. reset nulls all
 * eleven. MineFragment's click and event handlers read these fields, so they depend on inject
 * having run first.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MineFragment$$ViewInjector<T extends MineFragment> implements Injector<T> {
  /**
   * Each findRequiredView call throws if its view is missing from source, naming the quoted field.
   * One missing row therefore aborts the injection, while fields assigned earlier in the method
   * stay set.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558812, "field 'itemDemand'");
    target.itemDemand = finder.castView(view, 2131558812, "field 'itemDemand'");
    view = finder.findRequiredView(source, 2131558824, "field 'itemAutoInvest'");
    target.itemAutoInvest = finder.castView(view, 2131558824, "field 'itemAutoInvest'");
    view = finder.findRequiredView(source, 2131558823, "field 'itemMyDebt'");
    target.itemMyDebt = finder.castView(view, 2131558823, "field 'itemMyDebt'");
    view = finder.findRequiredView(source, 2131558825, "field 'itemTradeRecord'");
    target.itemTradeRecord = finder.castView(view, 2131558825, "field 'itemTradeRecord'");
    view = finder.findRequiredView(source, 2131558736, "field 'itemBankCard'");
    target.itemBankCard = finder.castView(view, 2131558736, "field 'itemBankCard'");
    view = finder.findRequiredView(source, 2131558827, "field 'itemMyRecommend'");
    target.itemMyRecommend = finder.castView(view, 2131558827, "field 'itemMyRecommend'");
    view = finder.findRequiredView(source, 2131558828, "field 'itemCoupons'");
    target.itemCoupons = finder.castView(view, 2131558828, "field 'itemCoupons'");
    view = finder.findRequiredView(source, 2131558826, "field 'itemAccountSecurity'");
    target.itemAccountSecurity = finder.castView(view, 2131558826, "field 'itemAccountSecurity'");
    view = finder.findRequiredView(source, 2131558829, "field 'itemVip'");
    target.itemVip = finder.castView(view, 2131558829, "field 'itemVip'");
    view = finder.findRequiredView(source, 2131558822, "field 'tvTotalIncome'");
    target.tvTotalIncome = finder.castView(view, 2131558822, "field 'tvTotalIncome'");
    view = finder.findRequiredView(source, 2131558591, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, 2131558591, "field 'tvBalance'");
  }

  /**
   * After reset every field is null until inject runs again, so any later access through them
   * throws NullPointerException.
   */
  @Override public void reset(T target) {
    target.itemDemand = null;
    target.itemAutoInvest = null;
    target.itemMyDebt = null;
    target.itemTradeRecord = null;
    target.itemBankCard = null;
    target.itemMyRecommend = null;
    target.itemCoupons = null;
    target.itemAccountSecurity = null;
    target.itemVip = null;
    target.tvTotalIncome = null;
    target.tvBalance = null;
  }
}
