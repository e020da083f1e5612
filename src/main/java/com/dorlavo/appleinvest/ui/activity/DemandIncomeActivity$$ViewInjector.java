/*
 * Binds the nine view fields of DemandIncomeActivity: two buttons, five auto-scaling figures, a
 * total text view and the header layout. inject finds each view by its numeric resource id, casts
 * it to the field's type and assigns it. The field name in each string is used in ButterKnife's
 * error message when the view is missing or has the wrong type. reset sets all nine fields back to
 * null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.talraro.library.customview.AutoScaleTextView;

public class DemandIncomeActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.DemandIncomeActivity>
  implements Injector<T>
{
  @Override
  public void inject(Finder finder, T activity, Object source)
  {
    // Every lookup is required, so if a view is absent the binding fails at that view and later
    // fields stay unset.
    activity.btnRansom = ((Button)finder.castView((View)finder.findRequiredView(source, 2131558639, "field 'btnRansom'"), 2131558639, "field 'btnRansom'"));
    activity.btnJoinIn = ((Button)finder.castView((View)finder.findRequiredView(source, 2131558640, "field 'btnJoinIn'"), 2131558640, "field 'btnJoinIn'"));
    activity.tvAverageYield = ((AutoScaleTextView)finder.castView((View)finder.findRequiredView(source, 2131558635, "field 'tvAverageYield'"), 2131558635, "field 'tvAverageYield'"));
    activity.tvIncomePerWan = ((AutoScaleTextView)finder.castView((View)finder.findRequiredView(source, 2131558636, "field 'tvIncomePerWan'"), 2131558636, "field 'tvIncomePerWan'"));
    activity.tvTotalJoin = ((AutoScaleTextView)finder.castView((View)finder.findRequiredView(source, 2131558637, "field 'tvTotalJoin'"), 2131558637, "field 'tvTotalJoin'"));
    activity.tvTotalearning = ((AutoScaleTextView)finder.castView((View)finder.findRequiredView(source, 2131558638, "field 'tvTotalearning'"), 2131558638, "field 'tvTotalearning'"));
    activity.tvIncomeYesterday = ((AutoScaleTextView)finder.castView((View)finder.findRequiredView(source, 2131558633, "field 'tvIncomeYesterday'"), 2131558633, "field 'tvIncomeYesterday'"));
    activity.tvTotalMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558634, "field 'tvTotalMoney'"), 2131558634, "field 'tvTotalMoney'"));
    activity.rlHead = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131558631, "field 'rlHead'"), 2131558631, "field 'rlHead'"));
  }

  @Override
  public void reset(T activity)
  {
    // Clears the same nine fields that inject assigns, in the same order.
    activity.btnRansom = null;
    activity.btnJoinIn = null;
    activity.tvAverageYield = null;
    activity.tvIncomePerWan = null;
    activity.tvTotalJoin = null;
    activity.tvTotalearning = null;
    activity.tvIncomeYesterday = null;
    activity.tvTotalMoney = null;
    activity.rlHead = null;
  }
}
