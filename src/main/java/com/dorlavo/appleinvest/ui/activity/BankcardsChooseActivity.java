/*
 * Shows a pull-to-refresh list of bank card strings, with an empty-state message and a title
 * button that opens the card editor. initPage sets up the adapter, the empty view and refresh from
 * both ends. initViews routes item taps and the right title button back to this activity, and
 * onClick starts BankCardAddOrEditActivity.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.IntentUtil;

import java.util.LinkedList;

/**=====================================
 * 选择银行卡
 *======================================
 */
@Deprecated
public class BankcardsChooseActivity extends BaseTrackActivity implements AdapterView.OnItemClickListener {
	@InjectView(R.id.ptr_bankcards)
	PullToRefreshListView ptrBankcards;
	private ListView listView;
	BaseHolderAdapter<String> adapter;
	LinkedList<String> bankcards = new LinkedList<>();


	@Override
	public int getLayoutId() {
		return R.layout.activity_bankcards_choose;
	}


	@Override
	public void initPage(Bundle savedInstanceState) {
		listView = ptrBankcards.getRefreshableView();
		adapter = new BankcardsChooseAdapter(this, context, bankcards,
				R.layout.item_listview_bankcard_choose);
		listView.setAdapter(adapter);
		TextView tvEmpty = (TextView) LayoutInflater.from(context).inflate(
				R.layout.listviewempty_tv, null);
		// Empty-state text saying that no bank card has been added yet.
		tvEmpty.setText("您尚未添加银行卡");
		ptrBankcards.setEmptyView(tvEmpty);
		// BOTH lets a pull from either end of the list start a refresh through
		// BankcardsChooseRefreshListener.
		ptrBankcards.setMode(Mode.BOTH);
		ptrBankcards.setOnRefreshListener(new BankcardsChooseRefreshListener(this));
	}

	@Override
	public void initViews() {
		listView.setOnItemClickListener(this);
		// The title's right button reaches onClick under the id btn_right.
		titleView.setRightButtonListener(this);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_right:
			// No extras are passed, so the editor reads isEdit as false and adds a new card.
			IntentUtil.openActivity(context, BankCardAddOrEditActivity.class);
			break;
		}
	}

}
