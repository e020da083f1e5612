/*
 * On the delayed message, appends the six strings "0" to "5" to the activity's bankcards, notifies
 * the adapter and ends the refresh; rows are appended, not replaced, so two pulls give twelve
 * rows.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Handler;
import android.os.Message;

class BankcardsRefreshHandler extends Handler {

	final BankcardsChooseRefreshListener listener;
	
	BankcardsRefreshHandler(BankcardsChooseRefreshListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void handleMessage(Message msg) {
		for (int i = 0; i < 6; ++i) {
			listener.activity.bankcards.add(i + "");
		}
		listener.activity.adapter.notifyDataSetChanged();
		// onRefreshComplete is called after notifying the adapter.
		listener.activity.ptrBankcards.onRefreshComplete();
	};

}
