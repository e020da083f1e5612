/*
 * Fills the six view fields of LeftMenuFragment from a layout source and clears them again. inject
 * looks each view up by its numeric id through ButterKnife's Finder, casts it to the field's
 * declared type and stores it on the target. reset sets the same six fields back to null, so they
 * hold views only between an inject and the next reset.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class LeftMenuFragment$$ViewInjector<T extends LeftMenuFragment> implements Injector<T> {
  /**
   * findRequiredView throws when the view is absent, and the quoted field name is the description
   * it reports. A layout without one of these views therefore fails here instead of leaving a
   * field null.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558820, "field 'rvAccountSetting'");
    target.rvAccountSetting = finder.castView(view, 2131558820, "field 'rvAccountSetting'");
    view = finder.findRequiredView(source, 2131558821, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, 2131558821, "field 'tvVersion'");
    view = finder.findRequiredView(source, 2131558675, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, 2131558675, "field 'tvUserName'");
    view = finder.findRequiredView(source, 2131558759, "field 'tvVip'");
    target.tvVip = finder.castView(view, 2131558759, "field 'tvVip'");
    view = finder.findRequiredView(source, 2131558819, "field 'llUserInfo'");
    target.llUserInfo = finder.castView(view, 2131558819, "field 'llUserInfo'");
    view = finder.findRequiredView(source, 2131558674, "field 'ivItemIcon'");
    target.ivItemIcon = finder.castView(view, 2131558674, "field 'ivItemIcon'");
  }

  @Override public void reset(T target) {
    target.rvAccountSetting = null;
    target.tvVersion = null;
    target.tvUserName = null;
    target.tvVip = null;
    target.llUserInfo = null;
    target.ivItemIcon = null;
  }
}
