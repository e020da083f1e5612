/*
 * Binds the tab host field of a MainActivity through ButterKnife's finder on inject, requiring the
 * view with the given id to exist, and sets the field back to null on reset.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talraro.library.customview.MyFragmentTabHost;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558696, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, 2131558696, "field 'mTabHost'");
  }

  @Override public void reset(T target) {
    target.mTabHost = null;
  }
}
