/*
 * Binds the six views of a MyVIPActivity, from the expiry date text to the extend button, to its
 * fields by integer id, and casts each one to its field's type. reset nulls those same fields
 * again.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MyVIPActivity$$ViewInjector<T extends MyVIPActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // A missing view stops injection here with an error naming the field, so a field is set only
    // when every view before it was found.
    view = finder.findRequiredView(source, 2131558722, "field 'tvExpireddate'");
    target.tvExpireddate = finder.castView(view, 2131558722, "field 'tvExpireddate'");
    view = finder.findRequiredView(source, 2131558723, "field 'ivHead'");
    target.ivHead = finder.castView(view, 2131558723, "field 'ivHead'");
    view = finder.findRequiredView(source, 2131558724, "field 'tvVipName'");
    target.tvVipName = finder.castView(view, 2131558724, "field 'tvVipName'");
    view = finder.findRequiredView(source, 2131558725, "field 'tvVipNo'");
    target.tvVipNo = finder.castView(view, 2131558725, "field 'tvVipNo'");
    view = finder.findRequiredView(source, 2131558726, "field 'tvVipLine'");
    target.tvVipLine = finder.castView(view, 2131558726, "field 'tvVipLine'");
    view = finder.findRequiredView(source, 2131558727, "field 'btnExtend'");
    target.btnExtend = finder.castView(view, 2131558727, "field 'btnExtend'");
  }

  @Override public void reset(T target) {
    target.tvExpireddate = null;
    target.ivHead = null;
    target.tvVipName = null;
    target.tvVipNo = null;
    target.tvVipLine = null;
    target.btnExtend = null;
  }
}
