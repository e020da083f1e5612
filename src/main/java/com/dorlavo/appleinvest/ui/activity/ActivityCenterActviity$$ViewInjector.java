/*
 * Binds the activity list screen. inject finds the pull-to-refresh list by resource id in source,
 * casts it and stores it in ptrListView, failing if it is missing. reset sets the field to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;

public class ActivityCenterActviity$$ViewInjector<T extends ActivityCenterActviity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.ptrListView = ((PullToRefreshListView)finder.castView((View)finder.findRequiredView(source, 2131558580, "field 'ptrListView'"), 2131558580, "field 'ptrListView'"));
  }

  @Override
  public void reset(T target)
  {
    target.ptrListView = null;
  }
}
