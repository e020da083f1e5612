/*
 * Ends the join-record list's refresh animation when any message arrives, ignoring the message's
 * contents; the listener supplies the fragment.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.os.Handler;
import android.os.Message;

class JoinRecordRefreshHandler extends Handler {
	final JoinRecordRefreshListener listener;
	
	JoinRecordRefreshHandler(JoinRecordRefreshListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void handleMessage(Message msg) {
		this.listener.joinRecordFragment.lvJoinRecord.stopRefresh();
	}
}
