/*
 * Looks up the six views of GesturePasswordVerifyActivity by id in the given source and assigns
 * them to the activity's fields, and sets the same six fields to null in reset.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dorlavo.appleinvest.R;

public class GesturePasswordVerifyActivity$$ViewInjector<T extends GesturePasswordVerifyActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails and names the field if its id is missing. castView then
   * checks the view against the field's declared type, so a layout change that swaps a view's
   * class is caught here.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.tvUserName = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_username, "field 'tvUserName'"), R.id.tv_username, "field 'tvUserName'");
    target.tvTip = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
    target.mGestureContainer = (android.widget.FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.gesture_container, "field 'mGestureContainer'"), R.id.gesture_container, "field 'mGestureContainer'");
    target.tvForgetGesture = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_forget_gesture, "field 'tvForgetGesture'"), R.id.tv_forget_gesture, "field 'tvForgetGesture'");
    target.tvChangeAccount = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_change_account, "field 'tvChangeAccount'"), R.id.tv_change_account, "field 'tvChangeAccount'");
    target.ivItemIcon = (com.talraro.library.customview.CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item_icon, "field 'ivItemIcon'"), R.id.iv_item_icon, "field 'ivItemIcon'");
  }

  /**
   * After reset every injected field is null, so code that runs later must not touch these views.
   */
  @Override public void reset(T target) {
    target.tvUserName = null;
    target.tvTip = null;
    target.mGestureContainer = null;
    target.tvForgetGesture = null;
    target.tvChangeAccount = null;
    target.ivItemIcon = null;
  }
}
