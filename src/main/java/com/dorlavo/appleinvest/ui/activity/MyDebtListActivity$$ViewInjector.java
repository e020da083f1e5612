/*
 * Finds the vpDebts pager and the tlMyDebt tab layout by id and casts them into the activity's
 * fields on inject. reset nulls both fields, so the activity no longer holds those views.
 */
package com.dorlavo.appleinvest.ui.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dorlavo.appleinvest.R;

public class MyDebtListActivity$$ViewInjector<T extends MyDebtListActivity> implements Injector<T> {

    @Override public void inject(Finder finder, final T target, Object source) {
        target.vpDebts = finder.castView(finder.findRequiredView(source, R.id.vpDebts, "field 'vpDebts'"), R.id.vpDebts, "field 'vpDebts'");
        target.tlMyDebt = finder.castView(finder.findRequiredView(source, R.id.tlMyDebt, "field 'tlMyDebt'"), R.id.tlMyDebt, "field 'tlMyDebt'");
    }

    @Override public void reset(T target) {
        target.vpDebts = null;
        target.tlMyDebt = null;
    }
}
