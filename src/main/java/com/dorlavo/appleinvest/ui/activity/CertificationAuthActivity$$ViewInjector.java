/*
 * Binds five views of CertificationAuthActivity: the real-name and ID-number fields, the info
 * line, the confirm button and the tip text. inject looks up each one by id as a required view and
 * casts it to the field type. reset nulls all five fields so the activity no longer holds them.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class CertificationAuthActivity$$ViewInjector<T extends CertificationAuthActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.etRealName = finder.castView((View) finder.findRequiredView(source, 2131558616, "field 'etRealName'"), 2131558616, "field 'etRealName'");
    target.etId = finder.castView((View) finder.findRequiredView(source, 2131558609, "field 'etId'"), 2131558609, "field 'etId'");
    target.tvInfo = finder.castView((View) finder.findRequiredView(source, 2131558567, "field 'tvInfo'"), 2131558567, "field 'tvInfo'");
    target.btnOk = finder.castView((View) finder.findRequiredView(source, 2131558612, "field 'btnOk'"), 2131558612, "field 'btnOk'");
    target.tvTip = finder.castView((View) finder.findRequiredView(source, 2131558572, "field 'tvTip'"), 2131558572, "field 'tvTip'");
  }

  @Override public void reset(T target) {
    target.etRealName = null;
    target.etId = null;
    target.tvInfo = null;
    target.btnOk = null;
    target.tvTip = null;
  }
}
