/*
 * Binds the three text views of a MessageDetailActivity (title, time and body) through
 * ButterKnife's finder on inject, each required to exist by view id and cast to TextView. reset
 * sets all three fields back to null so the activity releases them.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MessageDetailActivity$$ViewInjector<T extends MessageDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558701, "field 'tvNoticeTitle'");
    target.tvNoticeTitle = finder.<TextView>castView(view, 2131558701, "field 'tvNoticeTitle'");
    view = finder.findRequiredView(source, 2131558702, "field 'tvNoticeTime'");
    target.tvNoticeTime = finder.<TextView>castView(view, 2131558702, "field 'tvNoticeTime'");
    view = finder.findRequiredView(source, 2131558703, "field 'tvNoticeDetail'");
    target.tvNoticeDetail = finder.<TextView>castView(view, 2131558703, "field 'tvNoticeDetail'");
  }

  @Override public void reset(T target) {
    target.tvNoticeTitle = null;
    target.tvNoticeTime = null;
    target.tvNoticeDetail = null;
  }
}
