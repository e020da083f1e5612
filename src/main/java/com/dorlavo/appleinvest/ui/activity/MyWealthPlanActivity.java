/*
 * Lists the user's wealth plans in a paged pull-to-refresh list, filtered by a radio group.
 * initEvents builds one MyPageWealthPlan request, initData posts it as "myfortunelist", and
 * handleMessage adds each parsed page to plans, which backs the adapter. Changing the radio choice
 * sets the request type, resets to page 1 and starts a refresh. The two listener objects set in
 * initViews receive this activity for the last-item and refresh callbacks. The list mode and
 * noMoreData record whether more pages may follow.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.MyPageWealthPlan;
import com.dorlavo.appleinvest.model.bean.response.MyWealthPlan;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

/**
 * @description: 我的理财集合计划
 * 
 */
public class MyWealthPlanActivity extends BaseTrackActivity implements RadioGroup.OnCheckedChangeListener {

	@InjectView(R.id.ptrListView)
	PullToRefreshListView ptrListView;

	@InjectView(R.id.rgPlan)
	RadioGroup rgPlan;

	/**
	 * Values given to request.setType: typeOne at start and for the holding choice, typeTwo for
	 * the exited choice.
	 */
	private final int typeOne = 1;
	private final int typeTwo = 2;

	MyPageWealthPlan request;

	/**
	 * plans is the list the adapter was built over and is changed in place; pageItems holds only
	 * the most recently parsed page.
	 */
	LinkedList<MyWealthPlan> plans = new LinkedList<MyWealthPlan>();
	LinkedList<MyWealthPlan> pageItems = new LinkedList<MyWealthPlan>();

	private ListView listView;
	private BaseHolderAdapter<MyWealthPlan> adapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_wealth_plan;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		listView = ptrListView.getRefreshableView();
		adapter = new MyWealthPlanAdapter(this, context, plans, R.layout.item_my_investment);
		listView.setAdapter(adapter);

		ptrListView.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null));
		// 下拉刷新
		ptrListView.setMode(com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode.PULL_FROM_START);
		// Only pull-down is enabled until the first page arrives; handleMessage turns on pulling
		// from both ends.
		ptrListView.setRefreshing(true);
	}

	/**
	 * Maps status codes 1 to 4 to plan status icons; any other code returns 0, which is not a
	 * valid resource id.
	 */
	private int getIconResId(int typeInt) {
		int iconResId = 0;
		switch (typeInt) {
		case 1:
			iconResId = R.drawable.ic_plan_status_repaid;
			break;
		case 2:
			iconResId = R.drawable.ic_plan_status_holding;
			break;
		case 3:
			iconResId = R.drawable.ic_plan_status_closed;
			break;
		case 4:
			iconResId = R.drawable.ic_plan_status_bidding;
			break;
		}
		return iconResId;
	}

	/**
	 * Names a plan state with the codes of the plan list's icons (collecting, full, due, finished);
	 * unknown codes give an empty name.
	 */
	String getPlanStatusName(int status) {
		String name = "";
		switch (status) {
		case 1:
			name = "募集中";
			break;
		case 2:
			name = "已满额";
			break;
		case 3:
			name = "已到期";
			break;
		case 4:
			name = "已完成";
			break;
		}
		return name;
	}

	/*
	 * 消息 请求成功,出现错误, 请求结束
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 20:
			ptrListView.onRefreshComplete();

			// The type token is built from this activity, and its result replaces pageItems,
			// possibly with an empty or null value.
			pageItems = JsonResultUtils.parseData(new MyWealthPlanListToken(this), msg);
			// 是否第一页
			if (request.getPage() == 1) {
				// A first page replaces the whole list and allows pulling both ways; later pages
				// are appended after the earlier ones.
				plans.clear();
				ptrListView.setMode(com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode.BOTH);
			}

			if (ValueChecks.isNotEmpty(pageItems))
				plans.addAll(pageItems);

			adapter.notifyDataSetChanged();

			// 数据已全部获取
			if (!ValueChecks.isNotEmpty(pageItems) || pageItems.size() < 10) {
				ptrListView.setMode(com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode.PULL_FROM_START);
				noMoreData = true;
			}
			break;
		case 201:
		case 202:
			// Unlike code 911, this branch leaves the request's page number unchanged.
			ptrListView.onRefreshComplete();

			AppTools.showErrorDialog(context, msg.what);
			break;
		// This code stops the refresh spinner, gives back a page asked for by pulling up and
		// leaves the list as it is.
		case 911:
			ptrListView.onRefreshComplete();
			if (request.getPage() > 1) {
				request.setPage(request.getPage() - 1);
			}
			break;
		}
		return true;
	}

	@Override
	public void initEvents() {
		// fillUserBase may yield an empty request; then no type is set and initData sends nothing.
		request = AppTools.fillUserBase(new MyPageWealthPlan());
		if (ValueChecks.isNotEmpty(request))
			request.setType(typeOne);
	}

	@Override
	public void initData() {
		if (ValueChecks.isNotEmpty(request))
			RequestUtil.sendPost("myfortunelist", request, handler, 20);
	}

	/**
	 * Resets paging to page 1 and shows the spinner; the type set just before stays in the
	 * request.
	 */
	public void refreshData() {
		request.setPage(1);
		ptrListView.setRefreshing(true);
	}

	/**
	 * Set in handleMessage when a short or empty page arrives, and cleared in onCheckedChanged.
	 */
	boolean noMoreData;

	@Override
	public void initViews() {
		rgPlan.setOnCheckedChangeListener(this);

		// 加载更多
		ptrListView.setOnLastItemVisibleListener(new MyWealthPlanRefreshListener(this));
		ptrListView.setOnRefreshListener(new MyWealthPlanLoadListener(this));

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Cleared on every change of choice, so the new type can page again even if the old one
		// ran out.
		noMoreData = false;
		switch (checkedId) {
		case R.id.rb_holding:
			request.setType(typeOne);
			refreshData();
			break;
		case R.id.rb_exited:
			request.setType(typeTwo);
			refreshData();
			break;
		}
	}

}
