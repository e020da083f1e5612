/*
 * Looks up the seven views UserInfoActivity needs and stores them in its package-visible fields,
 * then clears those fields on reset. Each view is fetched by id from the given source with
 * findRequiredView, which takes a field description for its failure message, and is then cast to
 * the field's declared type. inject must run before the activity touches any of these fields.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class UserInfoActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.UserInfoActivity> implements Injector<T>
{
  /**
   * The lookup and the cast get the same id and description, so an error from either step names
   * the same field.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558760, "field 'tvUserNameUp'");
    target.tvUserNameUp = finder.castView(view, 2131558760, "field 'tvUserNameUp'");
    view = finder.findRequiredView(source, 2131558675, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, 2131558675, "field 'tvUserName'");
    view = finder.findRequiredView(source, 2131558758, "field 'rlUserInfo'");
    target.rlUserInfo = finder.castView(view, 2131558758, "field 'rlUserInfo'");
    view = finder.findRequiredView(source, 2131558674, "field 'ivItemIcon'");
    target.ivItemIcon = finder.castView(view, 2131558674, "field 'ivItemIcon'");
    view = finder.findRequiredView(source, 2131558759, "field 'tvVip'");
    target.tvVip = finder.castView(view, 2131558759, "field 'tvVip'");
    view = finder.findRequiredView(source, 2131558762, "field 'tvUserSex'");
    target.tvUserSex = finder.castView(view, 2131558762, "field 'tvUserSex'");
    view = finder.findRequiredView(source, 2131558763, "field 'tvUserBirthday'");
    target.tvUserBirthday = finder.castView(view, 2131558763, "field 'tvUserBirthday'");
  }

  /**
   * Nulls exactly the fields inject set, so the activity keeps no view references afterwards.
   */
  @Override public void reset(T target) {
    target.tvUserNameUp = null;
    target.tvUserName = null;
    target.rlUserInfo = null;
    target.ivItemIcon = null;
    target.tvVip = null;
    target.tvUserSex = null;
    target.tvUserBirthday = null;
  }
}
