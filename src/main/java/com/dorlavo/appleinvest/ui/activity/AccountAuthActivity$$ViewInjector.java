/*
 * Binds the two views of the account check screen, the password field and the confirm button, onto
 * the target activity by resource id; reset clears both fields to null. Injection fails if either
 * view is missing from source.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.talraro.library.customview.FloatLabelEditText;

public class AccountAuthActivity$$ViewInjector<T extends AccountAuthActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.etLoginPassword = ((FloatLabelEditText)finder.castView((View)finder.findRequiredView(source, 2131558568, "field 'etLoginPassword'"), 2131558568, "field 'etLoginPassword'"));
    target.btnAuth = ((Button)finder.castView((View)finder.findRequiredView(source, 2131558569, "field 'btnAuth'"), 2131558569, "field 'btnAuth'"));
  }

  @Override
  public void reset(T target)
  {
    target.etLoginPassword = null;
    target.btnAuth = null;
  }
}
