/*
 * Binds the account security screen for ButterKnife. inject finds eight views by resource id in
 * source: seven CustomItemLayout rows and one RelativeLayout tip panel. It casts each view and
 * assigns it to the matching field of the target. reset nulls all eight fields.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dorlavo.appleinvest.ui.customview.CustomItemLayout;

public class AccountSecurityActivity$$ViewInjector<T extends AccountSecurityActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // Each lookup is required, so a layout missing one of these ids makes injection fail with that
    // field's name in the message instead of leaving a null field.
    target.itemUsername = ((CustomItemLayout)finder.castView((View)finder.findRequiredView(source, 2131558573, "field 'itemUsername'"), 2131558573, "field 'itemUsername'"));
    target.itemCertification = ((CustomItemLayout)finder.castView((View)finder.findRequiredView(source, 2131558574, "field 'itemCertification'"), 2131558574, "field 'itemCertification'"));
    target.itemBindingMobile = ((CustomItemLayout)finder.castView((View)finder.findRequiredView(source, 2131558575, "field 'itemBindingMobile'"), 2131558575, "field 'itemBindingMobile'"));
    target.itemLoginPassword = ((CustomItemLayout)finder.castView((View)finder.findRequiredView(source, 2131558576, "field 'itemLoginPassword'"), 2131558576, "field 'itemLoginPassword'"));
    target.itemTraderPassword = ((CustomItemLayout)finder.castView((View)finder.findRequiredView(source, 2131558577, "field 'itemTraderPassword'"), 2131558577, "field 'itemTraderPassword'"));
    target.itemGesturePassword = ((CustomItemLayout)finder.castView((View)finder.findRequiredView(source, 2131558578, "field 'itemGesturePassword'"), 2131558578, "field 'itemGesturePassword'"));
    target.itemGesturePasswordModify = ((CustomItemLayout)finder.castView((View)finder.findRequiredView(source, 2131558579, "field 'itemGesturePasswordModify'"), 2131558579, "field 'itemGesturePasswordModify'"));
    // The tip panel is cast to RelativeLayout, so a view of another type under that id makes
    // castView fail.
    target.rlTip = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131558570, "field 'rlTip'"), 2131558570, "field 'rlTip'"));
  }

  @Override
  public void reset(T target)
  {
    // After reset the activity must not touch these fields until inject runs again.
    target.itemUsername = null;
    target.itemCertification = null;
    target.itemBindingMobile = null;
    target.itemLoginPassword = null;
    target.itemTraderPassword = null;
    target.itemGesturePassword = null;
    target.itemGesturePasswordModify = null;
    target.rlTip = null;
  }
}
