/*
 * Binds each view field of the detail activity to the view found under its layout id in the given
 * source, and clears those fields again. inject looks up every id with findRequiredView, which
 * fails with the quoted field description when the id is absent, and castView then casts the view
 * to the field's declared type. reset sets the same twenty-two fields back to null so that no view
 * references outlive teardown. The two methods must stay in step: a field added to one has to be
 * added to the other.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorlavo.appleinvest.R;

public class InvestmentProjectDetailActivity$$ViewInjector<T extends InvestmentProjectDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each assignment is independent of the others, so their order carries no meaning. If one view
   * is missing or has the wrong type, the pass stops at that line, and the fields assigned before
   * it stay set.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The quoted description is used only in the error message, so it should name the field that
    // is being assigned.
    target.ibCalculator = finder.castView((View) finder.findRequiredView(source, R.id.ib_calculator, "field 'ibCalculator'"), R.id.ib_calculator, "field 'ibCalculator'");
    target.btnInvest = finder.castView((View) finder.findRequiredView(source, R.id.btn_invest, "field 'btnInvest'"), R.id.btn_invest, "field 'btnInvest'");
    target.ivArrowUp = finder.castView((View) finder.findRequiredView(source, R.id.ivArrowUp, "field 'ivArrowUp'"), R.id.ivArrowUp, "field 'ivArrowUp'");
    target.svcContent = finder.castView((View) finder.findRequiredView(source, R.id.svc_content, "field 'svcContent'"), R.id.svc_content, "field 'svcContent'");
    target.btnAdvisory = finder.castView((View) finder.findRequiredView(source, R.id.btn_advisory, "field 'btnAdvisory'"), R.id.btn_advisory, "field 'btnAdvisory'");
    target.psvDetail = finder.castView((View) finder.findRequiredView(source, R.id.psv_detail, "field 'psvDetail'"), R.id.psv_detail, "field 'psvDetail'");
    target.tvPriceTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_price_title, "field 'tvPriceTitle'"), R.id.tv_price_title, "field 'tvPriceTitle'");
    target.tvTotalMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'");
    target.pbCompletePercent = finder.castView((View) finder.findRequiredView(source, R.id.pb_complete_percent, "field 'pbCompletePercent'"), R.id.pb_complete_percent, "field 'pbCompletePercent'");
    target.tvProgress = finder.castView((View) finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'"), R.id.tv_progress, "field 'tvProgress'");
    target.tvLeftMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_left_money, "field 'tvLeftMoney'"), R.id.tv_left_money, "field 'tvLeftMoney'");
    target.tvIncomePercent = finder.castView((View) finder.findRequiredView(source, R.id.tv_income_percent, "field 'tvIncomePercent'"), R.id.tv_income_percent, "field 'tvIncomePercent'");
    target.tvMonthLimit = finder.castView((View) finder.findRequiredView(source, R.id.tv_month_limit, "field 'tvMonthLimit'"), R.id.tv_month_limit, "field 'tvMonthLimit'");
    target.tvUnit = finder.castView((View) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'");
    target.tvTab1Left = finder.castView((View) finder.findRequiredView(source, R.id.tv_tab1_left, "field 'tvTab1Left'"), R.id.tv_tab1_left, "field 'tvTab1Left'");
    target.tvTab2Left = finder.castView((View) finder.findRequiredView(source, R.id.tv_tab2_left, "field 'tvTab2Left'"), R.id.tv_tab2_left, "field 'tvTab2Left'");
    target.tvTab3Left = finder.castView((View) finder.findRequiredView(source, R.id.tv_tab3_left, "field 'tvTab3Left'"), R.id.tv_tab3_left, "field 'tvTab3Left'");
    target.tvTab1Right = finder.castView((View) finder.findRequiredView(source, R.id.tv_tab1_right, "field 'tvTab1Right'"), R.id.tv_tab1_right, "field 'tvTab1Right'");
    target.tvTab2Right = finder.castView((View) finder.findRequiredView(source, R.id.tv_tab2_right, "field 'tvTab2Right'"), R.id.tv_tab2_right, "field 'tvTab2Right'");
    target.tvTab3Right = finder.castView((View) finder.findRequiredView(source, R.id.tv_tab3_right, "field 'tvTab3Right'"), R.id.tv_tab3_right, "field 'tvTab3Right'");
    target.tvPullUpInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_pull_up_info, "field 'tvPullUpInfo'"), R.id.tv_pull_up_info, "field 'tvPullUpInfo'");
    // The progress web view is looked up like every other field, so the layout must contain
    // wv_product_introduction or injection fails here.
    target.wvProductIntroduction = finder.castView((View) finder.findRequiredView(source, R.id.wv_product_introduction, "field 'wvProductIntroduction'"), R.id.wv_product_introduction, "field 'wvProductIntroduction'");
  }

  /**
   * This pass only nulls the fields and looks nothing up, so it cannot fail on the layout. It must
   * cover every field that inject sets.
   */
  @Override public void reset(T target) {
    target.ibCalculator = null;
    target.btnInvest = null;
    target.ivArrowUp = null;
    target.svcContent = null;
    target.btnAdvisory = null;
    target.psvDetail = null;
    target.tvPriceTitle = null;
    target.tvTotalMoney = null;
    target.pbCompletePercent = null;
    target.tvProgress = null;
    target.tvLeftMoney = null;
    target.tvIncomePercent = null;
    target.tvMonthLimit = null;
    target.tvUnit = null;
    target.tvTab1Left = null;
    target.tvTab2Left = null;
    target.tvTab3Left = null;
    target.tvTab1Right = null;
    target.tvTab2Right = null;
    target.tvTab3Right = null;
    target.tvPullUpInfo = null;
    target.wvProductIntroduction = null;
  }
}
