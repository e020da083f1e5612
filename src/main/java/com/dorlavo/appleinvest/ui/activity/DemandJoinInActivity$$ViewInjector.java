/*
 * Binds the views of DemandJoinInActivity to its fields and clears them again. inject looks each
 * view up through the ButterKnife Finder by integer id in the given source, casts it to the type
 * of the matching field and stores it on the target. reset sets the same seventeen fields back to
 * null. Until inject has run, all of these fields are null, so the activity's setup code depends
 * on inject having run first.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * The type bound ties the injector to DemandJoinInActivity and its subclasses, which lets it write
 * the activity's package-private view fields directly.
 */
public class DemandJoinInActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.DemandJoinInActivity> implements Injector<T> {
  /**
   * Every lookup here is required. If a view with that id is missing from source, findRequiredView
   * fails and names the quoted field, so injection stops at the first absent view.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The one view variable is reused for each pair of lines. The first line of a pair finds the
    // view and the second casts it to its field's declared type, so a layout view of the wrong
    // class fails here rather than at first use.
    view = finder.findRequiredView(source, 2131558641, "field 'psvDetail'");
    target.psvDetail = finder.castView(view, 2131558641, "field 'psvDetail'");
    view = finder.findRequiredView(source, 2131558627, "field 'cbAccept'");
    target.cbAccept = finder.castView(view, 2131558627, "field 'cbAccept'");
    view = finder.findRequiredView(source, 2131558642, "field 'btnInvest'");
    target.btnInvest = finder.castView(view, 2131558642, "field 'btnInvest'");
    view = finder.findRequiredView(source, 2131558644, "field 'tvLeftMoney'");
    target.tvLeftMoney = finder.castView(view, 2131558644, "field 'tvLeftMoney'");
    view = finder.findRequiredView(source, 2131558658, "field 'itemDemandJoinRecord'");
    target.itemDemandJoinRecord = finder.castView(view, 2131558658, "field 'itemDemandJoinRecord'");
    view = finder.findRequiredView(source, 2131558657, "field 'itemDemandDescribe'");
    target.itemDemandDescribe = finder.castView(view, 2131558657, "field 'itemDemandDescribe'");
    view = finder.findRequiredView(source, 2131558634, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, 2131558634, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, 2131558643, "field 'pbCompletePercent'");
    target.pbCompletePercent = finder.castView(view, 2131558643, "field 'pbCompletePercent'");
    view = finder.findRequiredView(source, 2131558645, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, 2131558645, "field 'tvProgress'");
    view = finder.findRequiredView(source, 2131558647, "field 'tvIncomePercent'");
    target.tvIncomePercent = finder.castView(view, 2131558647, "field 'tvIncomePercent'");
    view = finder.findRequiredView(source, 2131558648, "field 'tvMonthLimit'");
    target.tvMonthLimit = finder.castView(view, 2131558648, "field 'tvMonthLimit'");
    view = finder.findRequiredView(source, 2131558628, "field 'tvAgreement'");
    target.tvAgreement = finder.castView(view, 2131558628, "field 'tvAgreement'");
    view = finder.findRequiredView(source, 2131558585, "field 'etAmount'");
    target.etAmount = finder.castView(view, 2131558585, "field 'etAmount'");
    view = finder.findRequiredView(source, 2131558651, "field 'tvThreshold'");
    target.tvThreshold = finder.castView(view, 2131558651, "field 'tvThreshold'");
    view = finder.findRequiredView(source, 2131558649, "field 'tvLockday'");
    target.tvLockday = finder.castView(view, 2131558649, "field 'tvLockday'");
    view = finder.findRequiredView(source, 2131558652, "field 'tvMax'");
    target.tvMax = finder.castView(view, 2131558652, "field 'tvMax'");
    view = finder.findRequiredView(source, 2131558650, "field 'tvPaystart'");
    target.tvPaystart = finder.castView(view, 2131558650, "field 'tvPaystart'");
  }

  /**
   * Clears exactly the fields that inject set, in the same order, and leaves other fields of the
   * target alone.
   */
  @Override public void reset(T target) {
    target.psvDetail = null;
    target.cbAccept = null;
    target.btnInvest = null;
    target.tvLeftMoney = null;
    target.itemDemandJoinRecord = null;
    target.itemDemandDescribe = null;
    target.tvTotalMoney = null;
    target.pbCompletePercent = null;
    target.tvProgress = null;
    target.tvIncomePercent = null;
    target.tvMonthLimit = null;
    target.tvAgreement = null;
    target.etAmount = null;
    target.tvThreshold = null;
    target.tvLockday = null;
    target.tvMax = null;
    target.tvPaystart = null;
  }
}
