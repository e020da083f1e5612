/*
 * Binds the pull-to-refresh list of the trade-record screen into its activity field, and nulls
 * that field again on reset.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dorlavo.appleinvest.R;

public class TradeRecordActivity$$ViewInjector<T extends TradeRecordActivity> implements Injector<T> {

  @Override public void inject(final Finder finder, final T target, Object source) {
    target.ptrListView = finder.castView((View) finder.findRequiredView(source, R.id.list_trade_record, "field 'ptrListView'"),R.id.list_trade_record, "field 'ptrListView'");
  }

  @Override public void reset(T target) {
    target.ptrListView = null;
  }

}
