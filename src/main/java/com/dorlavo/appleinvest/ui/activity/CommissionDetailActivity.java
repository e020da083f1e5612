/*
 * Pages through the user's commission records in a pull-to-refresh list. The first page is kept in
 * App.appCache, so a reopened screen shows it before the reply arrives. initData posts pageRequest
 * as "commissiondetail", with reply code 20. A page-1 reply replaces and caches the list, and a
 * later page is appended. The refresh mode switches between both directions and pull-from-start.
 * Code 911 lowers the page number, and 201 and 202 show an error dialog.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ListView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.MyPageBase;
import com.dorlavo.appleinvest.model.bean.response.CommissionDetail;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

public class CommissionDetailActivity extends BaseTrackActivity {

	@InjectView(R.id.lv_trade)
	PullToRefreshListView ptrListView;
	
	private ListView listView;
	private BaseHolderAdapter<CommissionDetail> commissionAdapter;

	MyPageBase pageRequest;
	boolean hasMoreData;
	
	/**
	 * Key of the first page in App.appCache; it is written only on a page-1 reply.
	 */
	private final String cacheKey = "commission_list";

	LinkedList<CommissionDetail> commissions = new LinkedList<>();
	LinkedList<CommissionDetail> fetchedResults = new LinkedList<>();

	@Override
	public int getLayoutId() {
		return R.layout.activity_commission_detail;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		pageRequest = AppTools.fillUserBase(new MyPageBase());

		// The cache holds fetchedResults from the last page-1 reply, which is why the value is
		// cast back to a list of CommissionDetail.
		if (ValueChecks.isNotEmpty(App.appCache.get(cacheKey))) {
			commissions.addAll((LinkedList<CommissionDetail>) App.appCache.get(cacheKey));
		}

		listView = ptrListView.getRefreshableView();
		commissionAdapter = new CommissionDetailAdapter(this, context, commissions,
				R.layout.item_commission);
		listView.setAdapter(commissionAdapter);
		ptrListView.setEmptyView(LayoutInflater.from(context).inflate(
				R.layout.widget_empty, null));
		ptrListView.setMode(Mode.PULL_FROM_START);
		ptrListView.setRefreshing(true);
	}

	@Override
	public void initViews() {
		ptrListView
				.setOnLastItemVisibleListener(new CommissionDetailNoMoreListener(this));
		ptrListView
				.setOnRefreshListener(new CommissionDetailRefreshListener(this));
	}
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 20: // 获取佣金明细列表
			ptrListView.onRefreshComplete();
			fetchedResults = JsonResultUtils.parseData(
					new CommissionDetailListToken(this), msg);
			// Page 1 replaces everything: the new results are cached, the old rows dropped, and
			// pulling from the end is allowed for the next page.
			if (pageRequest.getPage() == 1) {
				App.appCache.put(cacheKey, fetchedResults);
				commissions.clear();
				ptrListView.setMode(Mode.BOTH);
			}
			if (ValueChecks.hasItems(fetchedResults))
				commissions.addAll(fetchedResults);
			commissionAdapter.notifyDataSetChanged();
			// Fewer than 10 rows, or none, turns pulling from the end off and sets hasMoreData.
			// Example: a page-1 reply of 7 rows goes to BOTH and then back to PULL_FROM_START,
			// while one of 10 rows stays BOTH.
			if (!ValueChecks.hasItems(fetchedResults)
					|| fetchedResults.size() < 10) {
				ptrListView.setMode(Mode.PULL_FROM_START);
				hasMoreData = true;
			}
			break;
		case 201:
		case 202:
			ptrListView.onRefreshComplete();
			AppTools.showErrorDialog(context, msg.what);
			break;
		case 911:
			ptrListView.onRefreshComplete();
			// Example: a failure while on page 3 sets it back to 2; page 1 is never lowered.
			if (pageRequest.getPage() > 1) {
				pageRequest.setPage(pageRequest.getPage() - 1);
			}
			break;
		default:
			break;
		}
		return true;
	}
	
	@Override
	public void initData() {
		// pageRequest was built in initPage with the user base fields, and its page number selects
		// which page is fetched.
		RequestUtil.sendPost("commissiondetail", pageRequest, handler, 20);
	} 
}
