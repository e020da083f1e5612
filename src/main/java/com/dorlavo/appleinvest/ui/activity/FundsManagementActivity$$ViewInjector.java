/*
 * Binds the funds screen's withdraw and recharge buttons and its four amount fields onto
 * FundsManagementActivity. inject finds each view by resource id in source, casts it to Button or
 * AutoScaleTextView and stores it in the matching field. reset sets all six fields back to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.talraro.library.customview.AutoScaleTextView;

public class FundsManagementActivity$$ViewInjector<T extends FundsManagementActivity>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        // Each castView uses the same id and description as the lookup before it, so a type
        // mismatch raises an error that names the right field.
        view = (View) finder.findRequiredView(source, 2131558667, "field 'btnWithdraw'");
        target.btnWithdraw = (Button) ((Button) finder.castView(view, 2131558667,
                "field 'btnWithdraw'"));
        view = (View) finder.findRequiredView(source, 2131558668, "field 'btnRecharge'");
        target.btnRecharge = (Button) ((Button) finder.castView(view, 2131558668,
                "field 'btnRecharge'"));
        // In the activity this field is annotated with the tv_moneyfund id, so its name differs
        // from the name of its view's id.
        view = (View) finder
                .findRequiredView(source, 2131558666, "field 'tvDsbenjin'");
      target.tvDsbenjin = (AutoScaleTextView) ((AutoScaleTextView) finder.castView(view,
              2131558666, "field 'tvDsbenjin'"));
      view = (View) finder.findRequiredView(source, 2131558638, "field 'tvTotalearning'");
      target.tvTotalearning = (AutoScaleTextView) ((AutoScaleTextView) finder.castView(
              view, 2131558638,
              "field 'tvTotalearning'"));
      view = (View) finder
              .findRequiredView(source, 2131558665, "field 'tvMoneyfreeze'");
      target.tvMoneyfreeze = (AutoScaleTextView) ((AutoScaleTextView) finder.castView(
              view, 2131558665,
              "field 'tvMoneyfreeze'"));
      view = (View) finder.findRequiredView(source, 2131558664, "field 'tvMoneyavailable'");
      target.tvMoneyavailable = (AutoScaleTextView) ((AutoScaleTextView) finder.castView(
              view, 2131558664,
              "field 'tvMoneyavailable'"));
    }

    @Override
    public void reset(T target) {
      target.btnWithdraw = null;
      target.btnRecharge = null;
      target.tvDsbenjin = null;
      target.tvTotalearning = null;
      target.tvMoneyfreeze = null;
      target.tvMoneyavailable = null;
    }
}
