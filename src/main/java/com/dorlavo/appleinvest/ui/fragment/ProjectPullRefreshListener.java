/*
 * Drives paging for the project list: pulling down restarts from page 1, pulling up requests the
 * next page, and both call the fragment's requestProjectList with the updated page.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.widget.ListView;

import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.tools.IntentUtil;

class ProjectPullRefreshListener implements OnRefreshListener2<ListView> {
	final InvestmentProjectListFragment listFragment;
	
	ProjectPullRefreshListener(InvestmentProjectListFragment listFragment) {
		this.listFragment = listFragment;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Clearing hasLoadedAll lets the end-of-list notice show again after a fresh load; mode
		// BOTH below turns pull-up back on.
		this.listFragment.hasLoadedAll = false;
		IntentUtil.setLastUpdatedNow(refreshView);
		this.listFragment.page.setPage(1);
		this.listFragment.requestProjectList();
		this.listFragment.ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// For example, page 2 becomes 3 before the request.
		this.listFragment.page.setPage(1 + this.listFragment.page.getPage());
		this.listFragment.requestProjectList();
	}
}
