/*
 * Binds the nineteen view fields of InvestProjectJoinInActivity to views found in a source object,
 * and clears them again. ButterKnife calls inject with a Finder that searches that source, and
 * reset when the bindings are released. reset nulls the same fields that inject assigns, so no
 * bound view is left referenced after a reset.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The type parameter is bounded by the activity so this class can write its package-visible fields
 * directly; those fields must not be private for these assignments to compile.
 */
public class InvestProjectJoinInActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.InvestProjectJoinInActivity> implements ButterKnife.Injector<T> {
  /**
   * Looks up each view by its resource id and assigns it after a cast to the field's type.
   * findRequiredView fails at once when an id is absent from the source, and the quoted field name
   * is carried into that error and into a failed cast. A layout change that drops or retypes a
   * view therefore fails here rather than later as a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558627, "field 'cbAccept'");
    target.cbAccept = finder.castView(view, 2131558627, "field 'cbAccept'");
    view = finder.findRequiredView(source, 2131558625, "field 'rlRedPacket'");
    target.rlRedPacket = finder.castView(view, 2131558625, "field 'rlRedPacket'");
    view = finder.findRequiredView(source, 2131558612, "field 'btnOk'");
    target.btnOk = finder.castView(view, 2131558612, "field 'btnOk'");
    view = finder.findRequiredView(source, 2131558655, "field 'tvMoneyInfo'");
    target.tvMoneyInfo = finder.castView(view, 2131558655, "field 'tvMoneyInfo'");
    view = finder.findRequiredView(source, 2131558778, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, 2131558778, "field 'tvAmount'");
    view = finder.findRequiredView(source, 2131558777, "field 'ibSubtract'");
    target.ibSubtract = finder.castView(view, 2131558777, "field 'ibSubtract'");
    view = finder.findRequiredView(source, 2131558779, "field 'ibAdd'");
    target.ibAdd = finder.castView(view, 2131558779, "field 'ibAdd'");
    view = finder.findRequiredView(source, 2131558644, "field 'tvLeftMoney'");
    target.tvLeftMoney = finder.castView(view, 2131558644, "field 'tvLeftMoney'");
    view = finder.findRequiredView(source, 2131558591, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, 2131558591, "field 'tvBalance'");
    view = finder.findRequiredView(source, 2131558768, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, 2131558768, "field 'tvCenter'");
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
    view = finder.findRequiredView(source, 2131558629, "field 'tvRealPayAmount'");
    target.tvRealPayAmount = finder.castView(view, 2131558629, "field 'tvRealPayAmount'");
    view = finder.findRequiredView(source, 2131558656, "field 'llInvestprojectMoney'");
    target.llInvestprojectMoney = finder.castView(view, 2131558656, "field 'llInvestprojectMoney'");
    view = finder.findRequiredView(source, 2131558776, "field 'llWealthplanMoney'");
    target.llWealthplanMoney = finder.castView(view, 2131558776, "field 'llWealthplanMoney'");
    // etAmount is cast to the library's EditTextWithDel type, so the view with this id must be
    // that class or a subclass of it.
    view = finder.findRequiredView(source, 2131558585, "field 'etAmount'");
    target.etAmount = finder.castView(view, 2131558585, "field 'etAmount'");
  }

  /**
   * Sets every bound field back to null so the activity no longer holds its views; inject must run
   * again before any of these fields is used.
   */
  @Override public void reset(T target) {
    target.cbAccept = null;
    target.rlRedPacket = null;
    target.btnOk = null;
    target.tvMoneyInfo = null;
    target.tvAmount = null;
    target.ibSubtract = null;
    target.ibAdd = null;
    target.tvLeftMoney = null;
    target.tvBalance = null;
    target.tvCenter = null;
    target.tvName = null;
    target.tvIncomePercent = null;
    target.tvMonthLimit = null;
    target.tvUnit = null;
    target.tvAgreement = null;
    target.tvRealPayAmount = null;
    target.llInvestprojectMoney = null;
    target.llWealthplanMoney = null;
    target.etAmount = null;
  }
}
