/*
 * Binds the two views of the record screen onto its activity: inject looks each one up by resource
 * id in source and casts it into the target's field, and reset sets both fields back to null.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class DemandRecordActivity$$ViewInjector<T extends DemandRecordActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131558661, "field 'vpRecord'");
        target.vpRecord = finder.castView(view, 2131558661, "field 'vpRecord'");

        view = finder.findRequiredView(source, 2131558660, "field 'tlRecord'");
        target.tlRecord = finder.castView(view, 2131558660, "field 'tlRecord'");
    }

	@Override
	public void reset(T t) {
		t.vpRecord = null;
		t.tlRecord = null;
	}
}
