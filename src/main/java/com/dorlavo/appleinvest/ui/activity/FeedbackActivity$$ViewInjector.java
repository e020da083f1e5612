/*
 * Binds the feedback text field and the OK button onto FeedbackActivity, and sets a click listener
 * built from this injector and the target on the button. reset clears both fields but does not
 * touch the listener on the view.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class FeedbackActivity$$ViewInjector<T extends FeedbackActivity> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
      view = (View) finder.findRequiredView(source, 2131558662, "field 'etFeedback'");
      target.etFeedback = (EditText) ((EditText) finder.castView(view, 2131558662, "field 'etFeedback'"));
      // The description names both the field and the OK method, because this one view serves as
      // both.
      view = (View) finder.findRequiredView(source, 2131558612, "field 'btnOk' and method 'OK'");
      target.btnOk = (Button) ((Button) finder.castView(view, 2131558612, "field 'btnOk'"));
      view.setOnClickListener(new FeedbackActivityClickListener(this, target));
    }

    @Override
    public void reset(T target) {
      target.etFeedback = null;
      target.btnOk = null;
    }
}
