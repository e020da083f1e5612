/*
 * Binds the eight views VIPJoinInActivity uses and clears them on reset. Each view is looked up by
 * id with findRequiredView and cast to its field's type. The pairs of calls do not depend on each
 * other, so adding a view means one lookup and cast here and one null assignment in reset.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class VIPJoinInActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.VIPJoinInActivity> implements Injector<T>
{
  /**
   * findRequiredView gets a field description to use in its failure message, and castView gets the
   * same id and description for its own check.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558565, "field 'tvName'");
    target.tvName = finder.castView(view, 2131558565, "field 'tvName'");
    view = finder.findRequiredView(source, 2131558625, "field 'rlRedPacket'");
    target.rlRedPacket = finder.castView(view, 2131558625, "field 'rlRedPacket'");
    view = finder.findRequiredView(source, 2131558591, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, 2131558591, "field 'tvBalance'");
    view = finder.findRequiredView(source, 2131558766, "field 'tvVipAmount'");
    target.tvVipAmount = finder.castView(view, 2131558766, "field 'tvVipAmount'");
    view = finder.findRequiredView(source, 2131558612, "field 'btnOk'");
    target.btnOk = finder.castView(view, 2131558612, "field 'btnOk'");
    view = finder.findRequiredView(source, 2131558629, "field 'tvRealPayAmount'");
    target.tvRealPayAmount = finder.castView(view, 2131558629, "field 'tvRealPayAmount'");
    view = finder.findRequiredView(source, 2131558768, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, 2131558768, "field 'tvCenter'");
    view = finder.findRequiredView(source, 2131558761, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, 2131558761, "field 'ivArrow'");
  }

  /**
   * Nulls the same eight fields, so the activity keeps no view references after reset.
   */
  @Override public void reset(T target) {
    target.tvName = null;
    target.rlRedPacket = null;
    target.tvBalance = null;
    target.tvVipAmount = null;
    target.btnOk = null;
    target.tvRealPayAmount = null;
    target.tvCenter = null;
    target.ivArrow = null;
  }
}
