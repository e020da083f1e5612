/*
 * Binds the pull-to-refresh list of a MessageCenterActivity through ButterKnife's finder on
 * inject, requiring the view with the given id to exist, and sets the field back to null on reset.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;

public class MessageCenterActivity$$ViewInjector<T extends MessageCenterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558700, "field 'ptrListView'");
    target.ptrListView = finder.<PullToRefreshListView>castView(view, 2131558700, "field 'ptrListView'");
  }

  @Override public void reset(T target) {
    target.ptrListView = null;
  }
}
