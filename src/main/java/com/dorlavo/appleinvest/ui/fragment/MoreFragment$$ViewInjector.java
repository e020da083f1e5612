/*
 * Binds the eight menu rows of MoreFragment. inject looks up each view by numeric id in the given
 * source, casts it to the field's declared type and stores it on the target; reset sets the same
 * fields back to null. The string passed with each id is what the Finder reports when a view is
 * missing or has the wrong type, so it names the field being filled.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MoreFragment$$ViewInjector<T extends MoreFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description rather than returning null, so every row
    // field is set once inject returns.
    view = finder.findRequiredView(source, 2131558830, "field 'itemActivityCenter'");
    target.itemActivityCenter = finder.castView(view, 2131558830, "field 'itemActivityCenter'");
    view = finder.findRequiredView(source, 2131558831, "field 'itemNotificationCenter'");
    target.itemNotificationCenter = finder.castView(view, 2131558831, "field 'itemNotificationCenter'");
    view = finder.findRequiredView(source, 2131558832, "field 'itemHelpCenter'");
    target.itemHelpCenter = finder.castView(view, 2131558832, "field 'itemHelpCenter'");
    view = finder.findRequiredView(source, 2131558833, "field 'itemShareToFriend'");
    target.itemShareToFriend = finder.castView(view, 2131558833, "field 'itemShareToFriend'");
    view = finder.findRequiredView(source, 2131558834, "field 'itemFeedback'");
    target.itemFeedback = finder.castView(view, 2131558834, "field 'itemFeedback'");
    view = finder.findRequiredView(source, 2131558835, "field 'itemCheckUpdate'");
    target.itemCheckUpdate = finder.castView(view, 2131558835, "field 'itemCheckUpdate'");
    view = finder.findRequiredView(source, 2131558751, "field 'itemAbout'");
    target.itemAbout = finder.castView(view, 2131558751, "field 'itemAbout'");
    view = finder.findRequiredView(source, 2131558836, "field 'itemSetting'");
    target.itemSetting = finder.castView(view, 2131558836, "field 'itemSetting'");
  }

  /**
   * Clears exactly the fields that inject sets, so the fragment keeps no views once its view
   * hierarchy is gone; a field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.itemActivityCenter = null;
    target.itemNotificationCenter = null;
    target.itemHelpCenter = null;
    target.itemShareToFriend = null;
    target.itemFeedback = null;
    target.itemCheckUpdate = null;
    target.itemAbout = null;
    target.itemSetting = null;
  }
}
