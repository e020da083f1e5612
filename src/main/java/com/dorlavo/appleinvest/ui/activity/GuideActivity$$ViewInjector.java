/*
 * Assigns the guide pager and the enter button of GuideActivity from the given source by id,
 * failing with the field name if either id is missing, and clears both fields in reset.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dorlavo.appleinvest.R;

public class GuideActivity$$ViewInjector<T extends GuideActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.vpGuide = (android.support.v4.view.ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_guide, "field 'vpGuide'"), R.id.vp_guide, "field 'vpGuide'");
    target.btnEnter = (android.widget.Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_enter, "field 'btnEnter'"), R.id.btn_enter, "field 'btnEnter'");
  }

  @Override public void reset(T target) {
    target.vpGuide = null;
    target.btnEnter = null;
  }
}
