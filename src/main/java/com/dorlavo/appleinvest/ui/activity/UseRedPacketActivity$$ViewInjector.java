/*
 * Binds the coupon radio group and the empty-list text of the coupon picker into its activity
 * fields, and nulls them on reset.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dorlavo.appleinvest.R;

public class UseRedPacketActivity$$ViewInjector<T extends UseRedPacketActivity> implements Injector<T> {

  /**
   * Both views are required, so a layout lacking either id makes injection fail with the quoted
   * field name.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.rgRedPackets = finder.castView((View) finder.findRequiredView(source, R.id.rg_redpackets, "field 'rgRedPackets'"),R.id.rg_redpackets, "field 'rgRedPackets'");
    target.emptyView = finder.castView((View) finder.findRequiredView(source, R.id.tv_red_packet_empty, "field 'emptyView'"),R.id.tv_red_packet_empty, "field 'emptyView'");
  }

  @Override public void reset(T target) {
    target.rgRedPackets = null;
    target.emptyView = null;
  }

}
