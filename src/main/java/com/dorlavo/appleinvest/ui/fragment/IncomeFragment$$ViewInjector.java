/*
 * Looks up the income amount and income type text views by id and assigns them to IncomeFragment's
 * fields; reset clears them again.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dorlavo.appleinvest.R;

public class IncomeFragment$$ViewInjector<T extends IncomeFragment> implements Injector<T> {
  @Override
  public void inject(Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field when the id is absent, so the layout
    // must contain both ids.
    target.tvIncomeNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_income_num, "field 'tvIncomeNum'"), R.id.tv_income_num, "field 'tvIncomeNum'");
    target.tvIncomeType = finder.castView(finder.<View>findRequiredView(source, R.id.tv_income_type, "field 'tvIncomeType'"), R.id.tv_income_type, "field 'tvIncomeType'");
  }

  @Override
  public void reset(T target) {
    target.tvIncomeNum = null;
    target.tvIncomeType = null;
  }
}
