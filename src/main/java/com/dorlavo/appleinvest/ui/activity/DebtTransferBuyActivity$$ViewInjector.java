/*
 * Binds the buy screen's view fields to its views. inject finds each required view in source by
 * its integer id, casts it and stores it on the target. reset nulls the same eleven fields again.
 * Each description names its field so that a failed lookup or cast can be reported against it.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Typed on DebtTransferBuyActivity or its subclasses so the assignments can reach that class's
 * package-private view fields.
 */
public class DebtTransferBuyActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.DebtTransferBuyActivity> implements Injector<T> {
  /**
   * All eleven views are required, and each find is paired with a castView on the same id and
   * description.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558627, "field 'cbAccept'");
    target.cbAccept = finder.castView(view, 2131558627, "field 'cbAccept'");
    view = finder.findRequiredView(source, 2131558612, "field 'btnOk'");
    target.btnOk = finder.castView(view, 2131558612, "field 'btnOk'");
    view = finder.findRequiredView(source, 2131558565, "field 'tvName'");
    target.tvName = finder.castView(view, 2131558565, "field 'tvName'");
    view = finder.findRequiredView(source, 2131558647, "field 'tvIncomePercent'");
    target.tvIncomePercent = finder.castView(view, 2131558647, "field 'tvIncomePercent'");
    view = finder.findRequiredView(source, 2131558648, "field 'tvMonthLimit'");
    target.tvMonthLimit = finder.castView(view, 2131558648, "field 'tvMonthLimit'");
    view = finder.findRequiredView(source, 2131558861, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, 2131558861, "field 'tvUnit'");
    view = finder.findRequiredView(source, 2131558628, "field 'tvAgreement'");
    target.tvAgreement = finder.castView(view, 2131558628, "field 'tvAgreement'");
    view = finder.findRequiredView(source, 2131558644, "field 'tvLeftMoney'");
    target.tvLeftMoney = finder.castView(view, 2131558644, "field 'tvLeftMoney'");
    view = finder.findRequiredView(source, 2131558629, "field 'tvRealPayAmount'");
    target.tvRealPayAmount = finder.castView(view, 2131558629, "field 'tvRealPayAmount'");
    view = finder.findRequiredView(source, 2131558591, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, 2131558591, "field 'tvBalance'");
    view = finder.findRequiredView(source, 2131558626, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, 2131558626, "field 'tvPrice'");
  }

  /**
   * Clears exactly the fields that inject sets. Keep both methods in step when adding a view.
   */
  @Override public void reset(T target) {
    target.cbAccept = null;
    target.btnOk = null;
    target.tvName = null;
    target.tvIncomePercent = null;
    target.tvMonthLimit = null;
    target.tvUnit = null;
    target.tvAgreement = null;
    target.tvLeftMoney = null;
    target.tvRealPayAmount = null;
    target.tvBalance = null;
    target.tvPrice = null;
  }
}
