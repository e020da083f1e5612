/*
 * Binds the four view fields that DebtTransferListActivity uses for its sort controls and its
 * pull-to-refresh list, and clears them again. inject looks each view up by its numeric resource
 * id in the given source, casts it to the field's type and stores it. The string passed with each
 * id names the field for ButterKnife's error message if the view is missing or has the wrong type.
 * reset sets the same four fields back to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;

public class DebtTransferListActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.DebtTransferListActivity>
  implements Injector<T>
{
  @Override
  public void inject(Finder finder, T activity, Object source)
  {
    // Each lookup is required, so one missing view stops the binding here, before the following
    // fields are set.
    activity.rbTimeLimit = ((RadioButton)finder.castView((View)finder.findRequiredView(source, 2131558881, "field 'rbTimeLimit'"), 2131558881, "field 'rbTimeLimit'"));
    activity.rbRate = ((RadioButton)finder.castView((View)finder.findRequiredView(source, 2131558882, "field 'rbRate'"), 2131558882, "field 'rbRate'"));
    activity.rgSort = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, 2131558879, "field 'rgSort'"), 2131558879, "field 'rgSort'"));
    activity.ptrListView = ((PullToRefreshListView)finder.castView((View)finder.findRequiredView(source, 2131558630, "field 'ptrListView'"), 2131558630, "field 'ptrListView'"));
  }

  @Override
  public void reset(T activity)
  {
    // Nulls exactly the fields inject set, so the activity keeps no views after reset.
    activity.rbTimeLimit = null;
    activity.rbRate = null;
    activity.rgSort = null;
    activity.ptrListView = null;
  }
}
