/*
 * Binds the six view fields of RansomActivity to views from a layout source, and clears them
 * again. inject finds each view by its numeric id through the ButterKnife Finder, which fails when
 * the view is missing. It then casts the view to the field's declared type. reset sets the same
 * fields to null, so the activity no longer holds views after it is unbound.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class RansomActivity$$ViewInjector<T extends RansomActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // Each field takes two steps: a required lookup, then a cast. The quoted field name is
        // only used in the error message when either step fails.
        view = finder.findRequiredView(source, 2131558734, "field 'tvBookValue'");
        target.tvBookValue = finder.castView(view, 2131558734, "field 'tvBookValue'");
        view = finder.findRequiredView(source, 2131558735, "field 'tvRansomFee'");
        target.tvRansomFee = finder.castView(view, 2131558735, "field 'tvRansomFee'");
        view = finder.findRequiredView(source, 2131558733, "field 'tvRansomableValue'");
        target.tvRansomableValue = finder.castView(view, 2131558733, "field 'tvRansomableValue'");
        view = finder.findRequiredView(source, 2131558572, "field 'tvTip'");
        target.tvTip = finder.castView(view, 2131558572, "field 'tvTip'");
        view = finder.findRequiredView(source, 2131558732, "field 'etRefundAmount'");
        target.etRefundAmount = finder.castView(view, 2131558732, "field 'etRefundAmount'");
        view = finder.findRequiredView(source, 2131558612, "field 'btnOk'");
        target.btnOk = finder.castView(view, 2131558612, "field 'btnOk'");
    }

    @Override
    public void reset(T target) {
        // reset must list the same fields as inject, or a view reference stays behind after
        // unbinding.
        target.tvBookValue = null;
        target.tvRansomFee = null;
        target.tvRansomableValue = null;
        target.tvTip = null;
        target.etRefundAmount = null;
        target.btnOk = null;
    }
}
