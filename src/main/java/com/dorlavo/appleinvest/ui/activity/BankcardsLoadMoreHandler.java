package com.dorlavo.appleinvest.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * This only calls onRefreshComplete on the list, with no data change.
 */
class BankcardsLoadMoreHandler extends Handler {

	final BankcardsChooseRefreshListener listener;
	
	BankcardsLoadMoreHandler(BankcardsChooseRefreshListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void handleMessage(Message msg) {
		listener.activity.ptrBankcards.onRefreshComplete();
	};

}
