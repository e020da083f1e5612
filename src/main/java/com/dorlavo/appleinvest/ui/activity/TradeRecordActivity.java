/*
 * Shows a paged list of trade records. The cached first page is displayed at once, and initData
 * posts pageRequest for fresh data. A reply with what 20 parses one page into newRecords. Page 1
 * replaces the list and the cache, while later pages are appended. A page with fewer than 10 items
 * ends paging, and a reply with what 911 steps the page number back.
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
import com.dorlavo.appleinvest.model.bean.response.TradeRecord;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

public class TradeRecordActivity extends BaseTrackActivity {

	@InjectView(R.id.list_trade_record)
	PullToRefreshListView ptrListView;
	/**
	 * Backing list of the adapter, mutated in place before each notifyDataSetChanged.
	 */
	LinkedList<TradeRecord> records = new LinkedList<>();
	LinkedList<TradeRecord> newRecords = new LinkedList<>();
	BaseHolderAdapter<TradeRecord> recordAdapter;
	private ListView listView;
	boolean endReached;
	MyPageBase pageRequest;
	private final String cacheKey = "traderecord_list";

	@Override
	public int getLayoutId() {
		return R.layout.activity_traderecord;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		pageRequest = AppTools.fillUserBase(new MyPageBase());
		// The cache holds the last page-1 reply, so earlier records show before the network
		// answers.
		if (ValueChecks.isNotEmpty(App.userCache.get(cacheKey))) {
			records.addAll((LinkedList<TradeRecord>) App.userCache.get(cacheKey));
		}
		listView = ptrListView.getRefreshableView();
		recordAdapter = new TradeRecordAdapter(this, context, records, R.layout.adapter_traderecord);
		listView.setAdapter(recordAdapter);
		ptrListView.setEmptyView(LayoutInflater.from(context).inflate(R.layout.emptyview, null));
		// Only pull-down is allowed at first. Pull-up is enabled once page 1 has loaded.
		ptrListView.setMode(Mode.PULL_FROM_START);
	}

	@Override
	public void initViews() {

		ptrListView.setOnLastItemVisibleListener(new TradeRecordRefreshListener(this));
		ptrListView.setOnRefreshListener(new TradeRecordLoadListener(this));
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 911:
			ptrListView.onRefreshComplete();
			// After a failed load the page is stepped back so the same page is asked for next
			// time, and it never drops below 1.
			if (pageRequest.getPage() > 1) {
				pageRequest.setPage(pageRequest.getPage() - 1);
			}
			break;
		case 20:
			ptrListView.onRefreshComplete();
			newRecords = JsonResultUtils.parseData(new TradeRecordListToken(this), msg);
			// On page 1 the cache stores the newRecords list itself, and records is emptied before
			// the new items are appended.
			if (pageRequest.getPage() == 1) {
				App.userCache.put(cacheKey, newRecords);
				records.clear();
				ptrListView.setMode(Mode.BOTH);
			}
			if (ValueChecks.hasItems(newRecords)) {
				records.addAll(newRecords);
			}
			recordAdapter.notifyDataSetChanged();
			// A short page, for example 7 items, counts as the last one: pull-up is switched off
			// and endReached is set. An exactly full page of 10 keeps loading on, so one further
			// request may return empty.
			if (!(ValueChecks.hasItems(newRecords)) || (newRecords.size() < 10)) {
				ptrListView.setMode(Mode.PULL_FROM_START);
				endReached = true;
			}
			break;
		case 201:
		case 202:
			ptrListView.onRefreshComplete();
			AppTools.showErrorDialog(context, msg.what);
			break;
		}
		return true;
	}

	@Override
	public void initData() {
		RequestUtil.sendPost("traderecord", pageRequest, handler, 20);
	}

}
