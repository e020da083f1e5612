/*
 * Binds the about screen's views for ButterKnife: inject looks up five views by resource id in the
 * given source, casts each to its field type and stores it on the target activity. reset sets the
 * same five fields back to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlavo.appleinvest.ui.customview.CustomItemLayout;

public class AboutActivity$$ViewInjector<T extends AboutActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with the field name in its message when the id is absent from source,
    // so a layout lacking any of these views stops injection here instead of leaving a null field.
    target.itemVersion = ((CustomItemLayout)finder.castView((View)finder.findRequiredView(source, 2131558559, "field 'itemVersion'"), 2131558559, "field 'itemVersion'"));
    target.itemTel = ((CustomItemLayout)finder.castView((View)finder.findRequiredView(source, 2131558563, "field 'itemTel'"), 2131558563, "field 'itemTel'"));
    target.itemWechat = ((CustomItemLayout)finder.castView((View)finder.findRequiredView(source, 2131558560, "field 'itemWechat'"), 2131558560, "field 'itemWechat'"));
    target.itemWeibo = ((CustomItemLayout)finder.castView((View)finder.findRequiredView(source, 2131558561, "field 'itemWeibo'"), 2131558561, "field 'itemWeibo'"));
    target.tvAppInfo = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558566, "field 'tvAppInfo'"), 2131558566, "field 'tvAppInfo'"));
  }

  @Override
  public void reset(T target)
  {
    target.itemVersion = null;
    target.itemTel = null;
    target.itemWechat = null;
    target.itemWeibo = null;
    target.tvAppInfo = null;
  }
}
