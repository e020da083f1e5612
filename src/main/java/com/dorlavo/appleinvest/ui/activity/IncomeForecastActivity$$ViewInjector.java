/*
 * Binds the seven view fields of IncomeForecastActivity to views looked up by resource ID in a
 * source, and clears them again. inject fills every field, and reset sets the same fields back to
 * null, so the activity can only use its views after inject has run.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.talraro.library.customview.EditTextWithDel;

public class IncomeForecastActivity$$ViewInjector<T extends IncomeForecastActivity> implements Injector<T> {
  /**
   * Each pair of calls finds one required view and casts it to the field's type. The text names
   * the field, so a missing view or a wrong type is reported against that field. The single view
   * variable is reused for every lookup.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558565, "field 'tvName'");
    target.tvName = finder.castView(view, 2131558565, "field 'tvName'");
    view = finder.findRequiredView(source, 2131558647, "field 'tvIncomePercent'");
    target.tvIncomePercent = finder.castView(view, 2131558647, "field 'tvIncomePercent'");
    view = finder.findRequiredView(source, 2131558648, "field 'tvMonthLimit'");
    target.tvMonthLimit = finder.castView(view, 2131558648, "field 'tvMonthLimit'");
    view = finder.findRequiredView(source, 2131558861, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, 2131558861, "field 'tvUnit'");
    view = finder.findRequiredView(source, 2131558682, "field 'tvResult'");
    target.tvResult = finder.castView(view, 2131558682, "field 'tvResult'");
    view = finder.findRequiredView(source, 2131558683, "field 'btnForecast'");
    target.btnForecast = finder.castView(view, 2131558683, "field 'btnForecast'");
    view = finder.findRequiredView(source, 2131558585, "field 'etAmount'");
    target.etAmount = finder.castView(view, 2131558585, "field 'etAmount'");
  }

  /**
   * Nulls the same seven fields that inject filled, dropping the activity's references to its
   * views.
   */
  @Override public void reset(T target) {
    target.tvName = null;
    target.tvIncomePercent = null;
    target.tvMonthLimit = null;
    target.tvUnit = null;
    target.tvResult = null;
    target.btnForecast = null;
    target.etAmount = null;
  }
}
