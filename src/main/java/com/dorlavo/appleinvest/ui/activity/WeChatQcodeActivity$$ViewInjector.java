/*
 * Binds the ivQcode image of a WeChatQcodeActivity when inject runs and sets it back to null on
 * reset, so the field holds a view only between those calls.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class WeChatQcodeActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.WeChatQcodeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558780, "field 'ivQcode'");
    target.ivQcode = finder.castView(view, 2131558780, "field 'ivQcode'");
  }

  @Override public void reset(T target) {
    target.ivQcode = null;
  }
}
