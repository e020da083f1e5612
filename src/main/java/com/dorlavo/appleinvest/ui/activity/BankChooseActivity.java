/*
 * Shows the list of banks and returns the one the user taps. initPage shows the list cached from
 * an earlier visit right away and turns on the refresh indicator, while initData asks the server
 * for the full list. Reply 20 replaces the shown list and updates the cache, and reply 911 only
 * ends the refresh. A tap puts the bank into the result extras under "bank" and closes the screen.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.response.Bank;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

/**=====================================
 * 银行选择
 *======================================
 */
public class BankChooseActivity extends BaseTrackActivity implements AdapterView.OnItemClickListener {
	/**
	 * Key under which the last fetched list is kept in App.appCache, so a later visit can show it
	 * before the server replies.
	 */
	private final String bankListKey = "bank_list";

	@InjectView(R.id.ptr_listview)
	PullToRefreshListView ptrListView;
	private ListView listView;
	private BaseHolderAdapter<Bank> adapter;
	/**
	 * Starts as the caller's selected type and is set to the tapped bank's type before the list is
	 * redrawn.
	 */
	String bankType;
	Bank selectedBank;
	/**
	 * banks is the list the adapter shows; fetchedBanks is replaced by each parsed reply.
	 */
	LinkedList<Bank> banks = new LinkedList<>();
	LinkedList<Bank> fetchedBanks = new LinkedList<>();


	@Override
	public int getLayoutId() {
		return R.layout.activity_bank_choose;
	}
	@Override
	public void initExtras() {
		super.initExtras();
		bankType = bundle.getString("selectedBankType");
	}
	@Override
	public void initData() {
		RequestUtil.sendPost("generalbankinfo",
				AppTools.fillUserBase(new UserBase()), handler,
				20);
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		/**缓存中获取*/
		if (ValueChecks.isNotEmpty(App.appCache.get(bankListKey))) {
			// The cast relies on handleMessage being what stores this key, always as a LinkedList
			// of Bank.
			banks.addAll((LinkedList<Bank>) App.appCache.get(bankListKey));
		}
		listView = ptrListView.getRefreshableView();
		adapter = new BankChooseAdapter(this, context, banks,
				R.layout.item_listview_bank_choose);
		listView.setAdapter(adapter);
		ptrListView.setEmptyView(LayoutInflater.from(context).inflate(
				R.layout.listviewempty_tv, null));
		ptrListView.setMode(Mode.PULL_FROM_START);
		// Shows the indicator while the request sent by initData is in flight.
		ptrListView.setRefreshing(true);
	}

	@Override
	public void initViews() {
		listView.setOnItemClickListener(this);
		ptrListView.setOnRefreshListener(new BankChooseRefreshListener(this));
	}
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 20:
			ptrListView.onRefreshComplete();
			/**加载所有银行数据*/
			fetchedBanks = JsonResultUtils.parseData(
					new BankChooseTypeToken(), msg);
			// The list is cleared before the check, so an empty reply empties the screen and keeps
			// the old cache entry.
			banks.clear();
			if (ValueChecks.isNotEmpty(fetchedBanks)) {
				App.appCache.put(bankListKey, fetchedBanks);
				banks.addAll(fetchedBanks);
			}
			adapter.notifyDataSetChanged();
			break;
		case 911:
			ptrListView.onRefreshComplete();
			break;
		}
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads through parent's adapter, so the position is taken as that adapter counts it.
		selectedBank = (Bank) parent.getAdapter().getItem(position);
		bankType = selectedBank.getBanktype();
		adapter.notifyDataSetChanged();

		Intent intent = new Intent();
		// The caller reads the bank under "bank"; the rest of the incoming bundle is sent back
		// with it.
		getBundle().putSerializable("bank", selectedBank);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

}
