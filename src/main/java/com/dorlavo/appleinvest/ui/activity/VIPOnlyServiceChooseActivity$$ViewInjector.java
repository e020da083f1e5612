/*
 * Binds the single Gallery view of VIPOnlyServiceChooseActivity to gyServices by id, casting it to
 * the field's type, and sets the field back to null on reset.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class VIPOnlyServiceChooseActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.VIPOnlyServiceChooseActivity> implements Injector<T>
{
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558769, "field 'gyServices'");
    target.gyServices = finder.castView(view, 2131558769, "field 'gyServices'");
  }

  @Override public void reset(T target) {
    target.gyServices = null;
  }
}
