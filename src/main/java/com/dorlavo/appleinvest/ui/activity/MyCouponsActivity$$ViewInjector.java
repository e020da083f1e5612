/*
 * Binds the activity's ptrListView field to the view whose id is ptrCoupons on inject, and sets
 * the field back to null on reset.
 */
package com.dorlavo.appleinvest.ui.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dorlavo.appleinvest.R;

public class MyCouponsActivity$$ViewInjector<T extends MyCouponsActivity> implements Injector<T> {

    @Override public void inject(Finder finder, final T target, Object source) {
        target.ptrListView = finder.castView(finder.findRequiredView(source, R.id.ptrCoupons, "field 'ptrListView'"), R.id.ptrCoupons, "field 'ptrListView'");
    }

    @Override public void reset(T target) {
        target.ptrListView = null;
    }
}
