package com.dorlavo.appleinvest.ui.fragment;

import android.widget.ListView;

import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.tools.IntentUtil;

class ProjectPullRefreshListener implements OnRefreshListener2<ListView> {
	final InvestmentProjectListFragment listFragment;
	
	ProjectPullRefreshListener(InvestmentProjectListFragment paramInvestmentProjectListFragment) {
		this.listFragment = paramInvestmentProjectListFragment;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase) {
		// Pull-down restarts from page 1 and re-enables both pull directions, which may have been
		// narrowed after the last page.
		this.listFragment.hasLoadedAll = false;
		IntentUtil.setLastUpdatedNow(paramPullToRefreshBase);
		this.listFragment.page.setPage(1);
		this.listFragment.requestProjectList();
		this.listFragment.ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase) {
		// Pull-up requests the page after the current one.
		this.listFragment.page.setPage(1 + this.listFragment.page.getPage());
		this.listFragment.requestProjectList();
	}
}
