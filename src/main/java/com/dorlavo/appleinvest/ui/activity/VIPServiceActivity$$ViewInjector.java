/*
 * Binds the btnJoinIn button of a VIPServiceActivity when inject runs and sets it back to null on
 * reset, so the field holds a view only between the two calls.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class VIPServiceActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.VIPServiceActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error naming the field if the view is absent, so after inject
    // the field is never null.
    view = finder.findRequiredView(source, 2131558640, "field 'btnJoinIn'");
    target.btnJoinIn = finder.castView(view, 2131558640, "field 'btnJoinIn'");
  }

  @Override public void reset(T target) {
    target.btnJoinIn = null;
  }
}
