/*
 * Binds two views of a MainActivity_0928 through ButterKnife's finder on inject, the tab host and
 * the drawer layout, each looked up by view id and required to exist. reset nulls both fields so
 * the activity no longer holds the views.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.talraro.library.customview.MyFragmentTabHost;

public class MainActivity_0928$$ViewInjector<T extends MainActivity_0928> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558696, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, 2131558696, "field 'mTabHost'");
    view = finder.findRequiredView(source, 2131558698, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.<DrawerLayout>castView(view, 2131558698, "field 'mDrawerLayout'");
  }

  @Override public void reset(T target) {
    target.mTabHost = null;
    target.mDrawerLayout = null;
  }
}
