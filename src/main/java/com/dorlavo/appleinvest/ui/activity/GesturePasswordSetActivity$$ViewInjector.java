/*
 * Binds the two settings rows of GesturePasswordSetActivity to their layout views when inject
 * runs, and sets both fields back to null in reset.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dorlavo.appleinvest.R;

public class GesturePasswordSetActivity$$ViewInjector<T extends GesturePasswordSetActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name when the id is absent from the layout, so
    // renaming the id or the field means changing this line too.
    target.itemGesturePassword = (com.dorlavo.appleinvest.ui.customview.CustomItemLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_gesture_password, "field 'itemGesturePassword'"), R.id.item_gesture_password, "field 'itemGesturePassword'");
    target.itemModify = (com.dorlavo.appleinvest.ui.customview.CustomItemLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_modify, "field 'itemModify'"), R.id.item_modify, "field 'itemModify'");
  }

  @Override public void reset(T target) {
    target.itemGesturePassword = null;
    target.itemModify = null;
  }
}
