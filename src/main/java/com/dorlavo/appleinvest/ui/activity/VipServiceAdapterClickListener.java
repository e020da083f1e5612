/*
 * On a tap, puts the tapped VIPService into the owning activity's bundle under "service" and opens
 * VIPJoinInActivity with that bundle.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import com.talraro.library.baseview.ItemClickListener;
import com.talraro.library.tools.IntentUtil;

import java.io.Serializable;

class VipServiceAdapterClickListener implements
		ItemClickListener {
	final VipServiceAdapter adapter;

	VipServiceAdapterClickListener(
			VipServiceAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(View v, int position) {
		// The cast requires VIPService to be Serializable. getBundle() and the bundle field passed
		// below must be the same Bundle.
		this.adapter.activity.getBundle().putSerializable("service",
					(Serializable) this.adapter.items.get(position));
		IntentUtil.openActivity(this.adapter.context, VIPJoinInActivity.class,
						this.adapter.activity.bundle);
	}
}
