/*
 * Shows a paged, pull-to-refresh list of wealth plans. initPage fills the list from the app cache
 * so earlier results appear at once, then starts a refresh. handleMessage replaces the list on
 * page 1 and appends on later pages, and it allows pulling for more only while full pages keep
 * arriving. Tapping a row opens the detail screen for that plan.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.BasePage;
import com.dorlavo.appleinvest.model.bean.response.WealthPlan;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

public class WealthPlanListActivity extends BaseTrackActivity implements
		AdapterView.OnItemClickListener {

	@InjectView(R.id.ptr_list_view)
	PullToRefreshListView ptrListView;
	private ListView listView;
	private BaseHolderAdapter<WealthPlan> adapter;
	/**
	 * Key under which the first page of results is kept in App.appCache between visits.
	 */
	private final String cacheKey = "wealthplan_list";
	BasePage pageRequest;

	/**
	 * Set when a reply brings fewer than 10 plans.
	 */
	boolean noMoreData;
	LinkedList<WealthPlan> plans = new LinkedList<>();
	LinkedList<WealthPlan> fetchedPlans = new LinkedList<>();

	@Override
	public int getLayoutId() {
		return R.layout.activity_wealth_plan_list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void initPage(Bundle savedInstanceState) {
		if (ValueChecks.isNotEmpty(App.appCache.get(cacheKey))) {
			plans.addAll((LinkedList<WealthPlan>) App.appCache
					.get(cacheKey));
		}

		listView = ptrListView.getRefreshableView();
		adapter = new WealthPlanListAdapter(this, context, plans,
				R.layout.item_wealth_plan_list);
		listView.setAdapter(adapter);

		ptrListView.setEmptyView(LayoutInflater.from(context).inflate(
				R.layout.listview_empty_view_common, null));

		ptrListView.setMode(Mode.PULL_FROM_START);
		// Starting in PULL_FROM_START keeps loading-more off until a first page of results
		// arrives.
		ptrListView.setRefreshing(true);
	}

	/**
	 * 根据项目状态获取状态icon
	 */
	int getStatusIcon(int status) {
		// Statuses 1 to 4 map to drawables; any other status returns 0.
		int icon = 0;
		switch (status) {
		case 1:
			icon = R.drawable.wealth_icon_collecting;
			break;
		case 2:
			icon = R.drawable.wealth_icon_buy_full;
			break;
		case 3:
			icon = R.drawable.wealth_icon_day_finish;
			break;
		case 4:
			icon = R.drawable.wealth_icon_finish;
			break;
		default:
			break;
		}
		return icon;
	}

	@Override
	public void initViews() {
		listView.setOnItemClickListener(this);
		ptrListView
				.setOnLastItemVisibleListener(new WealthPlanListPullListener(
						this));
		ptrListView.setOnRefreshListener(new WealthPlanListRefreshListener(this));
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 20:
			ptrListView.onRefreshComplete();
			fetchedPlans = JsonResultUtils.parseData(
					new WealthPlanListTypeToken(this), msg);
			// Page 1 is a fresh load. Its result replaces both the cache and the list, and it
			// enables pulling from the end.
			if (pageRequest.getPage() == 1) {
				App.appCache.put(cacheKey, fetchedPlans);
				plans.clear();
				ptrListView.setMode(Mode.BOTH);
			}
			if (ValueChecks.isNotEmpty(fetchedPlans)) {
				plans.addAll(fetchedPlans);
			}
			adapter.notifyDataSetChanged();
			// A reply of 10 plans keeps BOTH. A reply of 7, or an empty one, switches back to
			// pull-from-start only and sets noMoreData.
			if (!ValueChecks.isNotEmpty(fetchedPlans)
					|| fetchedPlans.size() < 10) {
				ptrListView.setMode(Mode.PULL_FROM_START);
				noMoreData = true;
			}
			break;
		case 911:
			ptrListView.onRefreshComplete();
			// The page steps back by one but never below 1: page 3 becomes 2, while page 1 stays
			// 1.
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
	public void initEvents() {
		// pageRequest is created here and read in handleMessage, so it has to exist before any
		// reply arrives.
		pageRequest = new BasePage();
	}

	@Override
	public void initData() {
		RequestUtil.sendPost("fortuneprojectlist", pageRequest, handler, 20);
	}

	/**
	 * Opens the detail screen for the tapped plan. Math.max turns position 0 into index 0 instead
	 * of -1, and position 3 reads plans index 2. A plan with no investid opens nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// list positions are offset by one
		String investId = plans.get(
				Math.max(0, position - 1)).getInvestid();
		if (ValueChecks.isNotEmpty(investId)) {
			bundle.putString("investid", investId);
			IntentUtil.openActivity(context, WealthPlanDetailActivity.class,
					bundle);
		}
	}

}
