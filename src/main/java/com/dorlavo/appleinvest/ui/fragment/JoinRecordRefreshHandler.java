package com.dorlavo.appleinvest.ui.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Ends the pull-to-refresh indicator when its delayed message arrives.
 */
class JoinRecordRefreshHandler extends Handler {
	final JoinRecordRefreshListener listener;
	
	JoinRecordRefreshHandler(JoinRecordRefreshListener paramJoinRecordRefreshListener) {
		this.listener = paramJoinRecordRefreshListener;
	}
	
	@Override
	public void handleMessage(Message paramMessage) {
		this.listener.joinRecordFragment.lvJoinRecord.stopRefresh();
	}
}
