/*
 * Binds the detail screen's view fields to its views. inject looks up each required view in source
 * by its integer id, casts it to the field's type and stores it on the target. reset sets the same
 * twelve fields back to null. Each description string names its field, so a view that is missing
 * or of the wrong type can be reported against that field.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Typed on DebtTransferActivity or its subclasses so the assignments can reach that class's
 * package-private view fields.
 */
public class DebtTransferActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.DebtTransferActivity> implements Injector<T> {
  /**
   * Every lookup uses findRequiredView, so each of the twelve views must exist in source. Each
   * lookup is paired with castView using the same id and description.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    // One local is reused for all lookups, and each result is stored in its field before the next
    // lookup replaces it.
    View view;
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
    view = finder.findRequiredView(source, 2131558644, "field 'tvLeftMoney'");
    target.tvLeftMoney = finder.castView(view, 2131558644, "field 'tvLeftMoney'");
    view = finder.findRequiredView(source, 2131558591, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, 2131558591, "field 'tvBalance'");
    view = finder.findRequiredView(source, 2131558858, "field 'tvTransferAmount'");
    target.tvTransferAmount = finder.castView(view, 2131558858, "field 'tvTransferAmount'");
    view = finder.findRequiredView(source, 2131558859, "field 'tvQuitfee'");
    target.tvQuitfee = finder.castView(view, 2131558859, "field 'tvQuitfee'");
    view = finder.findRequiredView(source, 2131558621, "field 'svcContent'");
    target.svcContent = finder.castView(view, 2131558621, "field 'svcContent'");
    view = finder.findRequiredView(source, 2131558623, "field 'ivArrowUp'");
    target.ivArrowUp = finder.castView(view, 2131558623, "field 'ivArrowUp'");
    view = finder.findRequiredView(source, 2131558837, "field 'wvProductIntroduction'");
    target.wvProductIntroduction = finder.castView(view, 2131558837, "field 'wvProductIntroduction'");
  }

  /**
   * Clears exactly the fields that inject sets, so the target keeps no view references afterwards.
   * Add or remove a field in both methods together.
   */
  @Override public void reset(T target) {
    target.btnOk = null;
    target.tvName = null;
    target.tvIncomePercent = null;
    target.tvMonthLimit = null;
    target.tvUnit = null;
    target.tvLeftMoney = null;
    target.tvBalance = null;
    target.tvTransferAmount = null;
    target.tvQuitfee = null;
    target.svcContent = null;
    target.ivArrowUp = null;
    target.wvProductIntroduction = null;
  }
}
