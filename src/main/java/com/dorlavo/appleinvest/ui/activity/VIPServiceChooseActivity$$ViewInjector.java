/*
 * Binds the public rvServices grid of a VIPServiceChooseActivity when inject runs and sets it back
 * to null on reset, so it is set only between those two calls.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class VIPServiceChooseActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.VIPServiceChooseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558774, "field 'rvServices'");
    target.rvServices = finder.castView(view, 2131558774, "field 'rvServices'");
  }

  @Override public void reset(T target) {
    target.rvServices = null;
  }
}
