/*
 * Looks up the pull-to-refresh list (id ptrDebts) and the rgDebt radio group as required views and
 * stores them in the activity's fields on inject. reset clears both fields to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dorlavo.appleinvest.R;

public class MyDebtActivity$$ViewInjector<T extends MyDebtActivity> implements Injector<T> {

    @Override public void inject(Finder finder, final T target, Object source) {
        target.ptrListView = finder.castView(finder.findRequiredView(source, R.id.ptrDebts, "field 'ptrListView'"), R.id.ptrDebts, "field 'ptrListView'");
        target.rgDebt = finder.castView(finder.findRequiredView(source, R.id.rgDebt, "field 'rgDebt'"), R.id.rgDebt, "field 'rgDebt'");
    }

    @Override public void reset(T target) {
        target.ptrListView = null;
        target.rgDebt = null;
    }
}
