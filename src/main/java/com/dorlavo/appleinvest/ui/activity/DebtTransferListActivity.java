/*
 * Shows a paged list of debt transfers, sorted by a chosen mode, and opens a project detail page
 * when a row is tapped. initEvents creates the request that carries the page number and the sort
 * mode. initData posts that request as "debtlist", and handleMessage receives the result as what
 * 20. A page-1 result replaces the rows, and later pages are appended. The radio group and the
 * sort buttons change sortMode and call reloadList, which starts again from page 1. A short page
 * turns off pulling up for more, and the first page of the default sort is cached so the next
 * start can show rows at once.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.InvestmentProjectPage;
import com.dorlavo.appleinvest.model.bean.response.DebtTransfer;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

/**
 * Handles row taps and sort-group changes itself; clicks on the two sort buttons reach the onClick
 * method inherited from the base class.
 */
public class DebtTransferListActivity extends BaseTrackActivity implements
		AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
	@Override
	public int getLayoutId() {
		return R.layout.activity_debt_transfer_list;
	}

	/**
	 * The same list object is handed to the adapter, so it is changed in place and then announced
	 * with notifyDataSetChanged.
	 */
	LinkedList<DebtTransfer> items = new LinkedList<DebtTransfer>();
	/**
	 * Holds the last parsed page; on page 1 with the default sort this same object is put into the
	 * app cache.
	 */
	LinkedList<DebtTransfer> fetchedItems = new LinkedList<DebtTransfer>();
	@InjectView(R.id.ptrListView)
	PullToRefreshListView ptrListView;
	private ListView listView;
	/**
	 * Created in initEvents; reloadList and handleMessage both read it.
	 */
	InvestmentProjectPage requestPage;
	private BaseHolderAdapter<DebtTransfer> adapter;

	/**
	 * 是否已经没有更多数据了
	 */
	boolean noMoreData;

	/**
	 * 排序方式： 1：默认排序，2、3：按期数排序，4、5：按利率排序
	 */
	private int sortMode = 1;
	@InjectView(R.id.rbTimeLimit)
	RadioButton rbTimeLimit;

	@InjectView(R.id.rbRate)
	RadioButton rbRate;

	@InjectView(R.id.rgSort)
	RadioGroup rgSort;

	/**
	 * Set by onCheckedChanged so that the button click that follows a check change is ignored;
	 * without it a first tap would also flip the sort direction.
	 */
	private boolean sortChecked;

	@Override
	public void initPage(Bundle savedInstanceState) {
		rbTimeLimit.setText("\u671f\u6570");

		// Shows the cached default-sort first page right away; the cache only holds a result that
		// handleMessage stored for sortMode 1.
		if (ValueChecks.isNotEmpty(App.appCache.get(cacheKey))) {
			items.addAll((LinkedList<DebtTransfer>) App.appCache.get(cacheKey));
		}

		IntentUtil.setDrawableSizeRes(rbTimeLimit, R.dimen.sort_icon_size, R.dimen.sort_icon_size);

		IntentUtil.setDrawableSizeRes(rbRate, R.dimen.sort_icon_size, R.dimen.sort_icon_size);

		listView = ptrListView.getRefreshableView();
		adapter = new DebtTransferListAdapter(this, context, items,
				R.layout.item_debt_transfer);
		// The adapter shares items, so the list shows the cached rows before any response arrives.
		listView.setAdapter(adapter);

		ptrListView.setEmptyView(getLayoutInflater().inflate(
				R.layout.empty_view, null));
		// Only pulling down is allowed until a first page arrives; handleMessage enables pulling
		// up.
		ptrListView.setMode(Mode.PULL_FROM_START);
		ptrListView.setRefreshing(true);

	}

	/**
	 * A field initializer runs at construction, so the key is set before initPage reads it.
	 */
	private final String cacheKey = "debttransfer_list";

	@Override
	public void initViews() {
		listView.setOnItemClickListener(this);
		rgSort.setOnCheckedChangeListener(this);

		// For a radio button, Android runs the checked-change callback before this click listener,
		// which is the order sortChecked depends on.
		rbTimeLimit.setOnClickListener(this);

		rbRate.setOnClickListener(this);

		ptrListView
				.setOnLastItemVisibleListener(new DebtTransferListNoMoreListener(
						this));
		// 设置刷新监听
		ptrListView.setOnRefreshListener(new DebtTransferListRefreshListener(
				this));

	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 20:
			ptrListView.onRefreshComplete();
			fetchedItems = JsonResultUtils.parseData(
					new DebtTransferListToken(this), msg);
			// Page 1 means a fresh load or a new sort, so the old rows are dropped.
			if (requestPage.getPage() == 1) {
				// 第一页的时候要清理
				// 如果是默认排序，则缓存
				if (sortMode == 1) {
					App.appCache.put(cacheKey, fetchedItems);
				}
				items.clear();
				// A full first page makes pulling up possible; the check below may turn it off
				// again.
				ptrListView.setMode(Mode.BOTH);
			}
			if (ValueChecks.hasItems(fetchedItems)) {
				items.addAll(fetchedItems);
			}
			adapter.notifyDataSetChanged();
			// Pages are taken to hold 10 rows: a page of 7 rows ends paging, but a page of exactly
			// 10 keeps it on, so the next pull-up can bring an empty page that ends it.
			if (!ValueChecks.hasItems(fetchedItems)
					|| fetchedItems.size() < 10) {
				ptrListView.setMode(Mode.PULL_FROM_START);
				noMoreData = true;
			}
			break;
		// On a failed request, the spinner is stopped and a page asked for by pulling up is given
		// back, so the next pull-up asks for it again; the list keeps its rows.
		case 911:
			ptrListView.onRefreshComplete();
			// Page 1 is never lowered, so the page number never drops below 1.
			if (requestPage.getPage() > 1) {
				requestPage.setPage(requestPage.getPage() - 1);
			}
			break;
		}

		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rb_default://默认排序 是 1
			if (sortChecked) {
				// 如果是程序错误的设置选中状态，则只是重置一下选中状态而已
				sortChecked = false;
				return;
			}
			sortMode = 1;
			reloadList();
			break;
		case R.id.rb_time_limit:// 2 -> 3
			if (sortChecked) {
				// 如果是程序错误的设置选中状态，则只是重置一下选中状态而已
				sortChecked = false;
				return;
			}
			// A second tap on an already checked button toggles the direction: mode 2 becomes 3,
			// and mode 3 (not equal to 2) goes back to 2.
			if (sortMode == 2) {
				sortMode = 3;
				rbTimeLimit.setCompoundDrawables(null, null, getResources()
						.getDrawable(R.drawable.ic_sort_down), null);
			} else {
				sortMode = 2;
				rbTimeLimit.setCompoundDrawables(null, null, getResources()
						.getDrawable(R.drawable.ic_sort_up), null);
			}
			// Sizes the new icon to the sort icon size, as initPage does for the first icons.
			IntentUtil.setDrawableSizeRes(rbTimeLimit, R.dimen.sort_icon_size,
					R.dimen.sort_icon_size);
			reloadList();
			break;
		case R.id.rb_rate:// 4 -> 5
			if (sortChecked) {
				// 如果是程序错误的设置选中状态，则只是重置一下选中状态而已
				sortChecked = false;
				return;
			}
			// Same toggle for rate: 4 becomes 5, and 5 goes back to 4.
			if (sortMode == 4) {
				sortMode = 5;
				rbRate.setCompoundDrawables(null, null, getResources()
						.getDrawable(R.drawable.ic_sort_down), null);
			} else {
				sortMode = 4;
				rbRate.setCompoundDrawables(null, null, getResources()
						.getDrawable(R.drawable.ic_sort_up), null);
			}
			IntentUtil.setDrawableSizeRes(rbRate, R.dimen.sort_icon_size,
					R.dimen.sort_icon_size);
			reloadList();
			break;
		}
	}

	/**
	 * Page 1 makes handleMessage clear the rows and, for mode 1, refresh the cache.
	 */
	public void reloadList() {
		requestPage.setMode(sortMode);
		requestPage.setPage(1);
		ptrListView.setMode(Mode.PULL_FROM_START);
		ptrListView.setRefreshing(true);
	}

	@Override
	public void initEvents() {
		requestPage = new InvestmentProjectPage();
		requestPage.setMode(1);// 默认排序
	}

	@Override
	public void initData() {
		// The reply comes back to handleMessage with what 20, parsed for whatever page and mode
		// requestPage holds at that moment.
		RequestUtil.sendPost("debtlist", requestPage, handler,
				20);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		// 跳到详情
		bundle.putInt("flag", 1);
		// Rows are offset by one, so the first item is at position 1; position 0 also maps to the
		// first item.
		bundle.putString("investid",
				items.get(Math.max(0, (pos - 1))).getInvestid());
		IntentUtil.openActivity(context,
				InvestmentProjectDetailActivity.class, bundle);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A new sort may have more pages again, even if the previous one ran out.
		noMoreData = false;
		// The click that Android delivers right after this callback sees the flag, clears it and
		// returns without flipping the direction.
		sortChecked = true;
		switch (checkedId) {
		case R.id.rb_default://默认排序 是 1
			sortMode = 1;
			break;
		case R.id.rb_time_limit:
			sortMode = 2;
			// Picking a sort button always starts in mode 2 or 4 with the up icon; only later taps
			// reach the other direction.
			rbTimeLimit.setCompoundDrawables(null, null, getResources()
					.getDrawable(R.drawable.ic_sort_up), null);
			IntentUtil.setDrawableSizeRes(rbTimeLimit, R.dimen.sort_icon_size,
					R.dimen.sort_icon_size);
			break;
		case R.id.rb_rate:
			sortMode = 4;
			rbRate.setCompoundDrawables(null, null, getResources().getDrawable(
					R.drawable.ic_sort_up), null);
			IntentUtil.setDrawableSizeRes(rbRate, R.dimen.sort_icon_size,
					R.dimen.sort_icon_size);
			break;
		}

		reloadList();
	}

}
