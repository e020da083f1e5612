/*
 * Binds MyBankcardsActivity's ptrListView field to the view with id ptrListView when inject runs,
 * and sets the field back to null in reset.
 */
package com.dorlavo.appleinvest.ui.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dorlavo.appleinvest.R;

public class MyBankcardsActivity$$ViewInjector<T extends MyBankcardsActivity> implements Injector<T> {

    @Override public void inject(Finder finder, final T target, Object source) {
        target.ptrListView = finder.castView(finder.findRequiredView(source, R.id.ptrListView, "field 'ptrListView'"), R.id.ptrListView, "field 'ptrListView'");
    }

    @Override public void reset(T target) {
        target.ptrListView = null;
    }
}
