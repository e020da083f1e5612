/*
 * Binds RechargeActivity's seven view fields, following the same pattern as the other injector.
 * inject finds each view by its numeric id through the ButterKnife Finder and casts it to the
 * field's type, which may be a text field, a button or CustomItemLayout. A missing view makes
 * findRequiredView fail. reset sets every one of these fields back to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class RechargeActivity$$ViewInjector<T extends RechargeActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // The lookups do not depend on each other. If one view is missing, inject stops there, and
        // the fields set before it stay set.
        view = finder.findRequiredView(source, 2131558737, "field 'etRechargeAmount'");
        target.etRechargeAmount = finder.castView(view, 2131558737, "field 'etRechargeAmount'");
        view = finder.findRequiredView(source, 2131558610, "field 'btnNextStep'");
        target.btnNextStep = finder.castView(view, 2131558610, "field 'btnNextStep'");
        view = finder.findRequiredView(source, 2131558600, "field 'etCardno'");
        target.etCardno = finder.castView(view, 2131558600, "field 'etCardno'");
        view = finder.findRequiredView(source, 2131558591, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, 2131558591, "field 'tvBalance'");
        view = finder.findRequiredView(source, 2131558738, "field 'tvRechargeLimit'");
        target.tvRechargeLimit = finder.castView(view, 2131558738, "field 'tvRechargeLimit'");
        view = finder.findRequiredView(source, 2131558736, "field 'itemBankCard'");
        target.itemBankCard = finder.castView(view, 2131558736, "field 'itemBankCard'");
        view = finder.findRequiredView(source, 2131558572, "field 'tvTip'");
        target.tvTip = finder.castView(view, 2131558572, "field 'tvTip'");
    }

    @Override
    public void reset(T target) {
        // reset must clear every field that inject sets, so it keeps the same list of seven.
        target.etRechargeAmount = null;
        target.btnNextStep = null;
        target.etCardno = null;
        target.tvBalance = null;
        target.tvRechargeLimit = null;
        target.itemBankCard = null;
        target.tvTip = null;
    }
}
