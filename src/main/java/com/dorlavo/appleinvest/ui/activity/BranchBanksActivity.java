/*
 * Lists bank branches for a province, city and bank type handed in by the caller, and returns the
 * branch the user taps. initExtras reads the three ids, and initEvents copies them into the
 * request attributes. initData posts that map as a "branchbanks" request, and the reply arrives in
 * handleMessage with code 20. The reply refills the banks list shown by the adapter, a text
 * watcher on the search field reacts to typing, and a tap sends the chosen branch back through
 * setResult.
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

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.BranchBank;
import com.dorlavo.appleinvest.model.citylist.FilterableAdapter;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.EditTextWithDel;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

// 银行网点
public class BranchBanksActivity extends BaseTrackActivity implements
		AdapterView.OnItemClickListener {

	@InjectView(R.id.pull_refresh_list_view)
	PullToRefreshListView ptrListView;
	@InjectView(R.id.et_search)
	EditTextWithDel etSearch;

	private ListView listView;
	FilterableAdapter<BranchBank> bankAdapter;

	BranchBank selectedBank;
	/**
	 * banks is the list handed to the adapter, so handleMessage refills it in place. searchResults
	 * holds the last parsed reply.
	 */
	LinkedList<BranchBank> banks = new LinkedList<BranchBank>();
	LinkedList<BranchBank> searchResults = new LinkedList<BranchBank>();
	String selectedBranchName;
	private String selectedCityId;
	private String selectedProvinceId;
	private String selectedBankType;

	@Override
	public int getLayoutId() {
		return R.layout.activity_branch_banks;
	}

	@Override
	public void initExtras() {
		super.initExtras();
		selectedBankType = bundle.getString("selectedBankType");
		selectedBranchName = bundle.getString("selectedBranchBankName");
		selectedCityId = bundle.getString("selectedCityId");
		selectedProvinceId = bundle.getString("selectedProvinceId");
	}

	@Override
	public void initEvents() {
		// initData posts this same map, so these three parameters must already be in it when the
		// request is sent.
		attributes.put("province", selectedProvinceId);
		attributes.put("city", selectedCityId);
		attributes.put("banktype", selectedBankType);
	}

	@Override
	public void initData() {
		RequestUtil.sendPost("branchbanks", attributes, handler, 20);
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		listView = ptrListView.getRefreshableView();
		bankAdapter = new BranchBanksAdapter(this, context, banks, R.layout.item_branch_banks);
		listView.setAdapter(bankAdapter);
		ptrListView.setEmptyView(LayoutInflater.from(context).inflate(R.layout.widget_empty, null));
		ptrListView.setMode(Mode.PULL_FROM_START);
		// This shows the refresh indicator while the first request is in flight; onRefreshComplete
		// in handleMessage hides it.
		ptrListView.setRefreshing(true);
	}

	@Override
	public void initViews() {
		listView.setOnItemClickListener(this);
		ptrListView.setOnRefreshListener(new BranchBanksRefreshListener(this));
		etSearch.addTextChangedListener(new BranchBanksSearchWatcher(this));
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 20:
			ptrListView.onRefreshComplete();
			searchResults = JsonResultUtils.parseData(new BranchBanksTypeToken(this), msg);
			// Clearing and refilling the same list object keeps it the one given to the adapter in
			// initPage. A reply that parses to nothing leaves banks empty.
			banks.clear();
			if (ValueChecks.hasItems(searchResults)) {
				banks.addAll(searchResults);
			}
			// Setting the text fires the search watcher added in initViews, so a leftover query is
			// cleared before the new list is shown. The check skips this when the field is already
			// empty.
			if (ValueChecks.isNotEmpty(etSearch.getText().toString())) {
				etSearch.setText("");
			}
			bankAdapter.notifyDataSetChanged();
			break;
		// Code 911 only stops the refresh indicator and leaves the current list as it is.
		case 911:
			ptrListView.onRefreshComplete();
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is read from the adapter rather than from banks, because position indexes the
		// adapter's current rows.
		selectedBank = (BranchBank) parent.getAdapter().getItem(position);
		selectedBranchName = selectedBank.getName();
		bankAdapter.notifyDataSetChanged();

		Intent intent = new Intent();
		// The chosen branch goes back to the caller under "branchbank" with RESULT_OK, and finish
		// then closes the screen.
		getBundle().putSerializable("branchbank", selectedBank);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}
}
