/*
 * Fills the join-record list whenever a message arrives. handleMessage ignores the message's
 * contents and appends ten TimedValue rows to the records list, which it reaches through the
 * listener's joinRecordFragment. It then ends the list's refresh and load-more states and tells
 * the adapter to redraw.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.dorlavo.appleinvest.model.bean.TimedValue;
import com.talraro.library.tools.IntentUtil;

import java.util.Date;

class JoinRecordHandler extends Handler {

	final JoinRecordRefreshListener fragment;

	JoinRecordHandler(JoinRecordRefreshListener joinRecordRefreshListener) {
		fragment = joinRecordRefreshListener;
	}

	@Override
	public void handleMessage(Message msg) {
		// Each message grows the list by ten rows. Row i gets the title "aaa" + i, the current
		// time and the amount i * 102.4, so i = 2 gives 204.8.
		for (int i = 0; i < 10; i++) {
			TimedValue timedValue = new TimedValue();
			timedValue.setTitle("aaa" + i);
			timedValue.setAmount(i * 102.4);
			timedValue.setDate(new Date());
			this.fragment.joinRecordFragment.records.add(timedValue);
		}
		this.fragment.joinRecordFragment.lvJoinRecord.stopRefresh();
		this.fragment.joinRecordFragment.lvJoinRecord.stopLoadMore();
		this.fragment.joinRecordFragment.adapter.notifyDataSetChanged();
		if (Build.VERSION.SDK_INT < 14) {
			IntentUtil.show(fragment.joinRecordFragment.lvJoinRecord);
		}
	}	
}
