/*
 * Binds the address list. inject finds the indexable list view by resource id in source, casts it
 * into lvAddress and fails if it is absent; reset clears the field.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talraro.library.customview.IndexableListView;

public class AddressChooseActivity$$ViewInjector<T extends AddressChooseActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.lvAddress = ((IndexableListView)finder.castView((View)finder.findRequiredView(source, 2131558581, "field 'lvAddress'"), 2131558581, "field 'lvAddress'"));
  }

  @Override
  public void reset(T target)
  {
    target.lvAddress = null;
  }
}
