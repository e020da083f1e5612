/*
 * Binds the nine view fields of BankCardAddOrEditActivity to views in a source, and clears them
 * again, through ButterKnife's Injector contract. inject looks up each required view by its
 * resource id, casts it to the field's declared type and stores it on the target. reset sets the
 * same nine fields back to null, so the activity stops holding those views. The text passed with
 * each lookup names the field, so the library's error for a missing or mistyped view says which
 * field failed.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class BankCardAddOrEditActivity$$ViewInjector<T extends BankCardAddOrEditActivity> implements ButterKnife.Injector<T> {
  /**
   * Each field takes two steps. findRequiredView fails when the source has no view with that id,
   * and castView turns the plain View into the field's type. Every id here must therefore exist in
   * the layout the activity inflates.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558597, "field 'ibWarning'");
    target.ibWarning = finder.castView(view, 2131558597, "field 'ibWarning'");
    view = finder.findRequiredView(source, 2131558598, "field 'itemBankName'");
    target.itemBankName = finder.castView(view, 2131558598, "field 'itemBankName'");
    view = finder.findRequiredView(source, 2131558602, "field 'itemBankAddress'");
    target.itemBankAddress = finder.castView(view, 2131558602, "field 'itemBankAddress'");
    view = finder.findRequiredView(source, 2131558603, "field 'itemBankOpen'");
    target.itemBankOpen = finder.castView(view, 2131558603, "field 'itemBankOpen'");
    view = finder.findRequiredView(source, 2131558605, "field 'btnResendAuthCode'");
    target.btnResendAuthCode = finder.castView(view, 2131558605, "field 'btnResendAuthCode'");
    view = finder.findRequiredView(source, 2131558606, "field 'btnAdd'");
    target.btnAdd = finder.castView(view, 2131558606, "field 'btnAdd'");
    view = finder.findRequiredView(source, 2131558596, "field 'tvRealname'");
    target.tvRealname = finder.castView(view, 2131558596, "field 'tvRealname'");
    view = finder.findRequiredView(source, 2131558600, "field 'etCardno'");
    target.etCardno = finder.castView(view, 2131558600, "field 'etCardno'");
    view = finder.findRequiredView(source, 2131558604, "field 'etAuthCode'");
    target.etAuthCode = finder.castView(view, 2131558604, "field 'etAuthCode'");
  }

  /**
   * Must list exactly the fields that inject sets; a field left out here would keep its view after
   * reset.
   */
  @Override public void reset(T target) {
    target.ibWarning = null;
    target.itemBankName = null;
    target.itemBankAddress = null;
    target.itemBankOpen = null;
    target.btnResendAuthCode = null;
    target.btnAdd = null;
    target.tvRealname = null;
    target.etCardno = null;
    target.etAuthCode = null;
  }
}
