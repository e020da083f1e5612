/*
 * Connects ProjectRecommendFragment's title text, info text and circular progress bar. inject
 * finds each required view by id in the source and casts it into the matching field, and reset
 * sets all three back to null. The fragment calls ButterKnife.inject only when it first inflates
 * its root view.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ProjectRecommendFragment$$ViewInjector<T extends com.dorlavo.appleinvest.ui.fragment.ProjectRecommendFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558841, "field 'tvProjectTitle'");
    target.tvProjectTitle = finder.castView(view, 2131558841, "field 'tvProjectTitle'");
    view = finder.findRequiredView(source, 2131558567, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, 2131558567, "field 'tvInfo'");
    view = finder.findRequiredView(source, 2131558643, "field 'pbCompletePercent'");
    target.pbCompletePercent = finder.castView(view, 2131558643, "field 'pbCompletePercent'");
  }

  @Override public void reset(T target) {
    target.tvProjectTitle = null;
    target.tvInfo = null;
    target.pbCompletePercent = null;
  }
}
