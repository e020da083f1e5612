/*
 * Binds the webview field of a WebviewActivity when inject runs and sets it back to null on reset,
 * so the field holds a view only between those calls.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class WebviewActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.WebviewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558427, "field 'webview'");
    target.webview = finder.castView(view, 2131558427, "field 'webview'");
  }

  @Override public void reset(T target) {
    target.webview = null;
  }
}
