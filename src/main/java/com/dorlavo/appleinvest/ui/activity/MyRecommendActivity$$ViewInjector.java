/*
 * Binds six views of a MyRecommendActivity to its fields, and clears them again, as a ButterKnife
 * Injector. inject looks up each view by its integer id in source and casts it into the matching
 * field, and reset nulls the same fields.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MyRecommendActivity$$ViewInjector<T extends MyRecommendActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is absent from source,
    // so a layout without any of these views stops injection at that view instead of leaving its
    // field null.
    view = finder.findRequiredView(source, 2131558719, "field 'btnCopy'");
    target.btnCopy = finder.castView(view, 2131558719, "field 'btnCopy'");
    view = finder.findRequiredView(source, 2131558712, "field 'tvRecommendNo'");
    target.tvRecommendNo = finder.castView(view, 2131558712, "field 'tvRecommendNo'");
    view = finder.findRequiredView(source, 2131558714, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, 2131558714, "field 'tvLevel'");
    view = finder.findRequiredView(source, 2131558715, "field 'tvPersonCount'");
    target.tvPersonCount = finder.castView(view, 2131558715, "field 'tvPersonCount'");
    view = finder.findRequiredView(source, 2131558718, "field 'tvCommissionNum'");
    target.tvCommissionNum = finder.castView(view, 2131558718, "field 'tvCommissionNum'");
    view = finder.findRequiredView(source, 2131558713, "field 'rlLevel'");
    target.rlLevel = finder.castView(view, 2131558713, "field 'rlLevel'");
  }

  /**
   * Nulls every field that inject set, so the target keeps no references to the injected views.
   */
  @Override public void reset(T target) {
    target.btnCopy = null;
    target.tvRecommendNo = null;
    target.tvLevel = null;
    target.tvPersonCount = null;
    target.tvCommissionNum = null;
    target.rlLevel = null;
  }
}
