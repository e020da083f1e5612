/*
 * Binds the record list view of JoinRecordFragment's layout by id and nulls it on reset.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dorlavo.appleinvest.R;

public class JoinRecordFragment$$ViewInjector<T extends JoinRecordFragment> implements Injector<T> {
  @Override
  public void inject(Finder finder, final T target, Object source) {
    // The cast targets the field's XListView type, so the layout view with this id must be an
    // XListView.
    target.lvJoinRecord = finder.castView(finder.<View>findRequiredView(source, R.id.lv_join_record, "field 'lvJoinRecord'"), R.id.lv_join_record, "field 'lvJoinRecord'");
  }

  @Override
  public void reset(T target) {
    target.lvJoinRecord = null;
  }
}
