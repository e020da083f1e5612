/*
 * Binds the five views of the password recovery screen onto FindBackPasswordActivity: the mobile
 * and auth code inputs, the info text, and the resend and next step buttons. inject looks each one
 * up by resource id in source and casts it to the field's type. reset sets all five fields back to
 * null so the activity no longer holds the views.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.talraro.library.customview.FloatLabelEditText;

public class FindBackPasswordActivity$$ViewInjector<T extends FindBackPasswordActivity>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView stops injection with an error naming this field if the layout lacks the
        // id, so each of these views must be present.
        view = (View) finder.findRequiredView(source, 2131558611, "field 'etMobile'");
        target.etMobile = (FloatLabelEditText) ((FloatLabelEditText) finder
                .castView(view, 2131558611, "field 'etMobile'"));
        view = (View) finder.findRequiredView(source, 2131558604, "field 'etAuthCode'");
        target.etAuthCode = (FloatLabelEditText) ((FloatLabelEditText) finder
                .castView(view, 2131558604, "field 'etAuthCode'"));
        view = (View) finder.findRequiredView(source, 2131558567, "field 'tvInfo'");
        target.tvInfo = (TextView) ((TextView) finder.castView(view, 2131558567, "field 'tvInfo'"));
        view = (View) finder
                .findRequiredView(source, 2131558605, "field 'btnResendAuthCode'");
        target.btnResendAuthCode = (Button) ((Button) finder.castView(view, 2131558605,
                "field 'btnResendAuthCode'"));
        view = (View) finder.findRequiredView(source, 2131558610, "field 'btnNextStep'");
        target.btnNextStep = (Button) ((Button) finder.castView(view, 2131558610,
                "field 'btnNextStep'"));
    }

    @Override
    public void reset(T target) {
        target.etMobile = null;
        target.etAuthCode = null;
        target.tvInfo = null;
        target.btnResendAuthCode = null;
        target.btnNextStep = null;
    }
}
