/*
 * Binds the sixteen views of a WealthPlanDetailActivity when inject runs: the content frame, tab
 * group, calculator and join buttons, amount and rate labels, progress bar, arrow and scroll
 * container. On reset it sets every one of them back to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class WealthPlanDetailActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.WealthPlanDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a required view and casts it to the field's type. A missing view, or one of
    // the wrong type, stops injection at that pair with an error naming the field.
    view = finder.findRequiredView(source, 2131558888, "field 'flContent'");
    target.flContent = finder.castView(view, 2131558888, "field 'flContent'");
    // rgDetail gets the activity's check listener in initViews, so switching between the two tabs
    // depends on this binding.
    view = finder.findRequiredView(source, 2131558885, "field 'rgDetail'");
    target.rgDetail = finder.castView(view, 2131558885, "field 'rgDetail'");
    // ibCalculator and btnJoin are the two views whose clicks WealthPlanDetailActivity.onClick
    // handles.
    view = finder.findRequiredView(source, 2131558684, "field 'ibCalculator'");
    target.ibCalculator = finder.castView(view, 2131558684, "field 'ibCalculator'");
    view = finder.findRequiredView(source, 2131558775, "field 'btnJoin'");
    target.btnJoin = finder.castView(view, 2131558775, "field 'btnJoin'");
    view = finder.findRequiredView(source, 2131558634, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, 2131558634, "field 'tvTotalMoney'");
    // pbCompletePercent is made visible and given the plan's process value only when bindPlan runs
    // after a reply.
    view = finder.findRequiredView(source, 2131558643, "field 'pbCompletePercent'");
    target.pbCompletePercent = finder.castView(view, 2131558643, "field 'pbCompletePercent'");
    view = finder.findRequiredView(source, 2131558645, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, 2131558645, "field 'tvProgress'");
    view = finder.findRequiredView(source, 2131558644, "field 'tvLeftMoney'");
    target.tvLeftMoney = finder.castView(view, 2131558644, "field 'tvLeftMoney'");
    view = finder.findRequiredView(source, 2131558647, "field 'tvIncomePercent'");
    target.tvIncomePercent = finder.castView(view, 2131558647, "field 'tvIncomePercent'");
    view = finder.findRequiredView(source, 2131558648, "field 'tvMonthLimit'");
    target.tvMonthLimit = finder.castView(view, 2131558648, "field 'tvMonthLimit'");
    view = finder.findRequiredView(source, 2131558861, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, 2131558861, "field 'tvUnit'");
    view = finder.findRequiredView(source, 2131558883, "field 'tvGuarantee'");
    target.tvGuarantee = finder.castView(view, 2131558883, "field 'tvGuarantee'");
    view = finder.findRequiredView(source, 2131558651, "field 'tvThreshold'");
    target.tvThreshold = finder.castView(view, 2131558651, "field 'tvThreshold'");
    view = finder.findRequiredView(source, 2131558884, "field 'tvEarningmode'");
    target.tvEarningmode = finder.castView(view, 2131558884, "field 'tvEarningmode'");
    view = finder.findRequiredView(source, 2131558623, "field 'ivArrowUp'");
    target.ivArrowUp = finder.castView(view, 2131558623, "field 'ivArrowUp'");
    // svcContent gets its container-change listener in initViews, which needs this field to be set
    // first.
    view = finder.findRequiredView(source, 2131558621, "field 'svcContent'");
    target.svcContent = finder.castView(view, 2131558621, "field 'svcContent'");
  }

  /**
   * reset clears exactly the fields that inject assigns. A field added to inject must also be set
   * to null here, or the activity keeps that view after reset.
   */
  @Override public void reset(T target) {
    target.flContent = null;
    target.rgDetail = null;
    target.ibCalculator = null;
    target.btnJoin = null;
    target.tvTotalMoney = null;
    target.pbCompletePercent = null;
    target.tvProgress = null;
    target.tvLeftMoney = null;
    target.tvIncomePercent = null;
    target.tvMonthLimit = null;
    target.tvUnit = null;
    target.tvGuarantee = null;
    target.tvThreshold = null;
    target.tvEarningmode = null;
    target.ivArrowUp = null;
    target.svcContent = null;
  }
}
