/*
 * Answers list gestures by posting a delayed message. A refresh stops the list's refresh indicator
 * after 1500 ms, while load-more hands off to JoinRecordHandler after the same delay.
 */
package com.dorlavo.appleinvest.ui.fragment;

import com.talraro.library.customview.xlistview.XListViewListener;

class JoinRecordRefreshListener implements XListViewListener {
	final JoinRecordFragment joinRecordFragment;
	
	JoinRecordRefreshListener(JoinRecordFragment joinRecordFragment) {
		this.joinRecordFragment = joinRecordFragment;
	}
	
	@Override
	public void onRefresh() {
		(new JoinRecordRefreshHandler(this)).sendEmptyMessageDelayed(0, 1500L);
	}
	
	@Override
	public void onLoadMore() {
		(new JoinRecordHandler(this)).sendEmptyMessageDelayed(0, 1500L);
	}
}
