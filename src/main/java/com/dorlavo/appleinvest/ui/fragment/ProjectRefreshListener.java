/*
 * When the last project row scrolls into view and the fragment has flagged that all pages are
 * loaded, shows a loading-all toast.
 */
package com.dorlavo.appleinvest.ui.fragment;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.OnLastItemVisibleListener;
import com.talraro.library.tools.ToastUtil;

class ProjectRefreshListener implements OnLastItemVisibleListener {
	final InvestmentProjectListFragment listFragment;
	
	ProjectRefreshListener(InvestmentProjectListFragment listFragment) {
		this.listFragment = listFragment;
	}
	
	@Override
	public void onLastItemVisible() {
		if (this.listFragment.hasLoadedAll) {
			// Resetting the flag first means one toast per time the flag is set; lists of four or
			// fewer projects get no toast.
			this.listFragment.hasLoadedAll = false;
			if (this.listFragment.projects.size() > 4)
				ToastUtil.showToast(R.string.loading_all);
		}
	}
}
