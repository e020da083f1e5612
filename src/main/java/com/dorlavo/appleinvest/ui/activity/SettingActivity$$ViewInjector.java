/*
 * Binds the settings screen's six views into SettingActivity's fields and later drops them. inject
 * looks up each required view by its numeric id in the source, casts it to the field's type and
 * assigns it. reset nulls the same six fields, so the activity no longer holds the views.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

public class SettingActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.SettingActivity> implements butterknife.ButterKnife.Injector<T> {
  /**
   * A view that is absent stops injection with an error that quotes the field description given
   * beside its id. Every one of these six views must therefore exist in the layout.
   */
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558749, "field 'itemLoginPasswordEdit'");
    target.itemLoginPasswordEdit = finder.castView(view, 2131558749, "field 'itemLoginPasswordEdit'");
    view = finder.findRequiredView(source, 2131558578, "field 'itemGesturePassword'");
    target.itemGesturePassword = finder.castView(view, 2131558578, "field 'itemGesturePassword'");
    view = finder.findRequiredView(source, 2131558751, "field 'itemAbout'");
    target.itemAbout = finder.castView(view, 2131558751, "field 'itemAbout'");
    view = finder.findRequiredView(source, 2131558564, "field 'itemClearCache'");
    target.itemClearCache = finder.castView(view, 2131558564, "field 'itemClearCache'");
    view = finder.findRequiredView(source, 2131558752, "field 'itemPushSwitch'");
    target.itemPushSwitch = finder.castView(view, 2131558752, "field 'itemPushSwitch'");
    view = finder.findRequiredView(source, 2131558753, "field 'btnExit'");
    target.btnExit = finder.castView(view, 2131558753, "field 'btnExit'");
  }

  /**
   * Clears exactly the six fields that inject assigned, in the same order.
   */
  @Override public void reset(T target) {
    target.itemLoginPasswordEdit = null;
    target.itemGesturePassword = null;
    target.itemAbout = null;
    target.itemClearCache = null;
    target.itemPushSwitch = null;
    target.btnExit = null;
  }
}
