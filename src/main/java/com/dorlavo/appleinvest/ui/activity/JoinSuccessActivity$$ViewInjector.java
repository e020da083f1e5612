/*
 * Binds the six views that JoinSuccessActivity reads, one required lookup per layout id, and
 * clears them in reset. Each lookup casts to the field's declared type. The layout must therefore
 * hold a Button for btn_checkout and TextViews for the five text ids, or injection fails with an
 * error naming the field.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dorlavo.appleinvest.R;

public class JoinSuccessActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.JoinSuccessActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        // The quoted field name appears only in the error message when the view is absent or of
        // the wrong type.
        target.btnCheckout = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_checkout, "field 'btnCheckout'"), R.id.btn_checkout, "field 'btnCheckout'");
        target.tvApr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_apr, "field 'tvApr'"), R.id.tv_apr, "field 'tvApr'");
        target.tvPaybackPeriod = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_payback_period, "field 'tvPaybackPeriod'"), R.id.tv_payback_period, "field 'tvPaybackPeriod'");
        target.tvPurchaseAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_purchase_amount, "field 'tvPurchaseAmount'"), R.id.tv_purchase_amount, "field 'tvPurchaseAmount'");
        target.tvPaystart = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_paystart, "field 'tvPaystart'"), R.id.tv_paystart, "field 'tvPaystart'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    }

    @Override public void reset(T target) {
        // Nulling every injected field drops the references to the old view tree, so this list
        // must mirror the assignments in inject.
        target.btnCheckout = null;
        target.tvApr = null;
        target.tvPaybackPeriod = null;
        target.tvPurchaseAmount = null;
        target.tvPaystart = null;
        target.tvName = null;
    }
}
