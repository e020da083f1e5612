/*
 * Finds UsernameModifyActivity's name input and save button by id, casts each one to its field's
 * type and assigns it; reset sets both fields back to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class UsernameModifyActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.UsernameModifyActivity> implements Injector<T>
{
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558691, "field 'etUserName'");
    target.etUserName = finder.castView(view, 2131558691, "field 'etUserName'");
    view = finder.findRequiredView(source, 2131558764, "field 'btnSave'");
    target.btnSave = finder.castView(view, 2131558764, "field 'btnSave'");
  }

  @Override public void reset(T target) {
    target.etUserName = null;
    target.btnSave = null;
  }
}
