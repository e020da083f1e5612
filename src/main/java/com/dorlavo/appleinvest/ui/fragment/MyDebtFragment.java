/*
 * Shows one type of the user's debts as a paged pull-to-refresh list. The type comes from the
 * "argument" given to newInstance and is copied into the MyPageWealthPlan request. requestDebtList
 * posts that request to "mydebtlist", and handleMessage receives the reply as what 20, merges it
 * into debts and redraws. The first automatic refresh starts only when the fragment is both
 * visible and resumed. For type 1, tapping a row selects it and opens a bottom dialog whose
 * confirm button opens DebtTransferActivity with that debt.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.MyPageWealthPlan;
import com.dorlavo.appleinvest.model.bean.response.MyDebt;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.activity.DebtTransferActivity;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseFragment;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.customview.BottomSheetDialog;
import com.talraro.library.customview.LoadingDialog;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

public class MyDebtFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	// 债权数据
	LinkedList<MyDebt> debts = new LinkedList<MyDebt>();
	/**
	 * Holds only the most recently parsed page. debts is the accumulated list the adapter shows,
	 * and it is changed in place with clear and addAll.
	 */
	LinkedList<MyDebt> pageDebts = new LinkedList<MyDebt>();
	// 债权页面请求
	MyPageWealthPlan wealthPlanRequest;
	// 债权适配器
	private BaseHolderAdapter<MyDebt> adapter;
	// 下拉列表
	@InjectView(R.id.pull_list)
	PullToRefreshListView ptrListView;
	// listview
	private ListView listView;
	// 是否为最后一页
	boolean lastPageReached;
	/**
	 * Set once an automatic refresh has started, so the visibility and resume callbacks do not
	 * start it twice. onPause clears it, so every return to a visible, resumed state refreshes
	 * again.
	 */
	boolean dataLoaded = false;
	// 类型
	int debtType;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_my_debt;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		listView = ptrListView.getRefreshableView();
		adapter = new MyDebtAdapter(this, activity, debts, R.layout.item_my_investment);
		listView.setAdapter(adapter);
		ptrListView.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_view, null));
		// The list starts as pull-down only; handleMessage opens both directions once a first page
		// arrives.
		ptrListView.setMode(Mode.PULL_FROM_START);
	}

	/**
	 * 根据债权类型和状态设置状态图标
	 * 
	 * @param helper
	 * @param status
	 */
	final void setStatusIcon(ViewHolderHelper helper, int status) {
		// 默认0时，当前状态无
		int imgId = 0;
		// Icons by type and status. Type 1 shows repaid for status 2 and repaying for 3. Type 2
		// shows holding for 1 and transferable for any other status. Type 3 shows transferring for
		// 2 and transferred for 3. Any other pair leaves imgId at 0, which hides the icon; type 1
		// with status 1 is an example.
		switch (debtType) {
		case 1:
			switch (status) {
			case 2:
				imgId = R.drawable.ic_debt_status_repaid;
				break;
			case 3:
				imgId = R.drawable.ic_debt_status_repaying;
				break;
			}
			break;
		case 2:
			switch (status) {
			case 1:
				imgId = R.drawable.ic_debt_status_holding;
				break;
			default:
				imgId = R.drawable.ic_debt_status_transferable;
				break;
			}
			break;
		case 3:
			switch (status) {
			case 2:
				imgId = R.drawable.ic_debt_status_transferring;
				break;
			case 3:
				imgId = R.drawable.ic_debt_status_transferred;
				break;
			}
			break;
		}
		if (imgId == 0) {
			IntentUtil.hide(helper.findView(R.id.ivState));
		} else {
			IntentUtil.show(helper.findView(R.id.ivState));
			helper.setImageResource2(R.id.ivState, imgId);
		}
	}

	@Override
	public void initWidgets() {
		// 只有类型1的列表能点击
		if (debtType == 1) {
			listView.setOnItemClickListener(this);
		}
		ptrListView.setOnLastItemVisibleListener(new MyDebtLoadMoreListener(this));
		ptrListView.setOnRefreshListener(new MyDebtRefreshListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取债权类型
		debtType = getArguments().getInt("argument", 2);
		wealthPlanRequest = AppTools.fillUserBase(new MyPageWealthPlan());
		wealthPlanRequest.setType(debtType);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (debtType == 1) {
			// 有不可转让提示或正在转让中时不能选中
			if (ValueChecks.isNotEmpty(debts.get(position - 1).getTransferable())) {
				ToastUtil.showToast(debts.get(position - 1).getTransferable());
			} else if (debts.get(position - 1).getStatus() == 3) {
				ToastUtil.showToast("此项目正在转让中");
				selectedDebt = null;
			} else {
				selectedDebt = debts.get(position - 1);
				showActionDialog();
			}
		} else {
			selectedDebt = null;
		}
	}

	public void showActionDialog() {
		// The dialog is built on first use and then reused.
		if (actionDialog == null) {
			actionDialog = new MyDebtHeadPopup(this, activity, R.layout.dialog_debt_action);
		}
		actionDialog.showBottom();
	}

	private BottomSheetDialog actionDialog;

	Button cancelButton;

	Button confirmButton;

	private MyDebt selectedDebt;

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 20:
			ptrListView.onRefreshComplete();
			pageDebts = JsonResultUtils.parseData(new MyDebtListType(this), msg);
			// Page 1 counts as a fresh load: the old rows are dropped and loading from the end is
			// enabled.
			if (wealthPlanRequest.getPage() == 1) {
				debts.clear();
				ptrListView.setMode(Mode.BOTH);
			}

			if (ValueChecks.hasItems(pageDebts)) {
				debts.addAll(pageDebts);
			}
			adapter.notifyDataSetChanged();
			// 不满一页时视为最后一页
			if (!ValueChecks.hasItems(pageDebts) || pageDebts.size() < 10) {
				ptrListView.setMode(Mode.PULL_FROM_START);
				lastPageReached = true;
			}
			break;
		case 201:
		case 202:
			ptrListView.onRefreshComplete();
			AppTools.showErrorDialog(activity, msg.what);
			break;
		case 911:
			ptrListView.onRefreshComplete();
			// On 911 the refresh is ended and the page number is stepped back by one, for example
			// from 3 to 2. This happens only when the page is above 1.
			if (wealthPlanRequest.getPage() > 1) {
				wealthPlanRequest.setPage(wealthPlanRequest.getPage() - 1);
			}
			break;
		}
		// Every message is reported as handled, including codes not listed above.
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the shared LoadingDialog if it is still showing when this fragment is destroyed.
		if (LoadingDialog.getInstance() != null && LoadingDialog.getInstance().isShowing()) {
			LoadingDialog.getInstance().dismiss();
		}
	}

	public void requestDebtList() {
		RequestUtil.sendPost("mydebtlist", wealthPlanRequest, handler, 20);
	}

	public static MyDebtFragment newInstance(int debtType) {
		Bundle bundle = new Bundle();
		bundle.putInt("argument", debtType);
		MyDebtFragment fragment = new MyDebtFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// setUserVisibleHint can be called before the view exists, so the list is checked first.
		// onResume repeats the same test to cover a hint that came too early.
		if (isVisibleToUser && !dataLoaded && ValueChecks.isNotEmpty(ptrListView)) {
			dataLoaded = true;
			ptrListView.setRefreshing();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getUserVisibleHint() && !dataLoaded && ValueChecks.isNotEmpty(ptrListView)) {
			dataLoaded = true;
			ptrListView.setRefreshing();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		dataLoaded = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			this.dismissActionDialog();
			break;
		case R.id.btn_confirm:
			this.dismissActionDialog();
			// The selected debt is passed to DebtTransferActivity as a Serializable in the
			// fragment's bundle.
			getBundle().putSerializable("selectedDebt", selectedDebt);
			IntentUtil.openActivity(activity, DebtTransferActivity.class, bundle);
			break;
		}
	}

	private void dismissActionDialog() {
		if (actionDialog != null && actionDialog.isShowing()) {
			actionDialog.dismiss();
		}
	}
}
