/*
 * Shows the user's debts of one type in a paged pull-to-refresh list, with a radio group choosing
 * repaying (1), settled (2) or investing (3). pageRequest carries the type and the page number.
 * initEvents builds it from the curType extra, and each tab change resets it to page 1 and
 * refreshes. handleMessage merges mydebtlist replies: page 1 replaces the list, and a page with
 * fewer than 10 items stops further paging. A Result posted on the EventBus also reloads page 1.
 * On the repaying tab, a debt that can be transferred opens a bottom dialog whose action opens
 * DebtTransferActivity with that debt.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.MyPageWealthPlan;
import com.dorlavo.appleinvest.model.bean.response.MyDebt;
import com.dorlavo.appleinvest.model.cache.Result;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.BottomSheetDialog;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;

@Deprecated
/**
 * <pre>
 * project name: appleinvest
 * 描述: 我的债券
 * </pre>
 */
public class MyDebtActivity extends BaseTrackActivity implements OnItemClickListener,
        OnCheckedChangeListener {

    @InjectView(R.id.ptrDebts)
    PullToRefreshListView ptrListView;
    @InjectView(R.id.rgDebt)
    RadioGroup rgDebt;
    LinkedList<MyDebt> debts = new LinkedList<>();
    LinkedList<MyDebt> newDebts = new LinkedList<>();
    MyPageWealthPlan pageRequest;
    Button firstButton;
    Button secondButton;

    boolean noMoreData;

    private ListView listView;
    private BaseHolderAdapter<MyDebt> adapter;
    private BottomSheetDialog transferDialog;
    private MyDebt selectedDebt; // 选中的债券信息

    private int debtType;
    /**
     * Holds the latest first page whatever type it was loaded for, and initPage shows it before
     * the reply arrives.
     */
    private final String cacheKey = "mydebt_list";
    private final int typeRepaying = 1;
    private final int typeSettled = 2;
    private final int typeInvesting = 3;

    @Override
    public void initExtras() {
        super.initExtras();
        // A missing extra defaults to the settled type (2).
        debtType = bundle.getInt("curType", typeSettled);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mydebt;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Checking a button here fires onCheckedChanged only if initViews has already attached the
        // listener. A type outside 1 to 3 leaves the group as laid out.
        switch (debtType) {
            case typeSettled:
                rgDebt.check(R.id.rbSettled);
                break;
            case typeRepaying:
                rgDebt.check(R.id.rbRepaying);
                break;
            case typeInvesting:
                rgDebt.check(R.id.rbInvesting);
                break;
        }

        if (ValueChecks.isNotEmpty(App.appCache.get(cacheKey))) {
            debts.addAll((LinkedList) App.appCache.get(cacheKey));
        }

        listView = ptrListView.getRefreshableView();
        adapter = new MyDebtAdapter(this, context, debts, R.layout.item_my_debt);

        listView.setAdapter(adapter);
        ptrListView.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null));
        ptrListView.setMode(Mode.PULL_FROM_START);

        // Opens in the refreshing state; the what-20 reply in handleMessage fills the list.
        ptrListView.setRefreshing();

    }

    private int iconForType(int type) {
        // Codes outside 1 to 8 give 0, and codes 4 and 6 share one icon.
        int res = 0;
        switch (type) {
            case 1:
                res = R.drawable.ic_marks_bao;
                break;
            case 2:
                res = R.drawable.ic_marks_tou;
                break;
            case 3:
                res = R.drawable.ic_marks_wu;
                break;
            case 4:
            case 6:
                res = R.drawable.ic_marks_di;
                break;
            case 5:
                res = R.drawable.ic_marks_bi;
                break;
            case 7:
                res = R.drawable.ic_marks_long;
                break;
            case 8:
                res = R.drawable.ic_marks_cai;
                break;
        }
        return res;
    }

    /**
     * Names the project state of a debt still being bid for, with the labels the project lists
     * use for the same codes; unknown codes give an empty name.
     */
    String getStatus(int status) {
        String name = "";
        switch (status) {
            case 0:
                name = "即将开始";
                break;
            case 1:
                name = "投标中";
                break;
            case 2:
            case 8:
                name = "满标复审";
                break;
            case 3:
                name = "结标复审";
                break;
            case 9:
                name = "还款中";
                break;
            case 10:
                name = "还款完成";
                break;
        }
        return name;
    }

    @Override
    public void initViews() {
        rgDebt.setOnCheckedChangeListener(this);
        listView.setOnItemClickListener(this);
        ptrListView.setOnLastItemVisibleListener(new DebtPullListener(this));
        ptrListView.setOnRefreshListener(new DebtRefreshListener(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        /** 主线程，UI */
        switch (msg.what) {
            case 20:
                ptrListView.onRefreshComplete();
                newDebts = JsonResultUtils.parseData(new DebtListType(this), msg);
                // Page 1 replaces both the list and the cache and enables pulling from both ends.
                // The size check below can switch that off again.
                if (pageRequest.getPage() == 1) {
                    App.appCache.put(cacheKey, newDebts);
                    debts.clear();
                    ptrListView.setMode(Mode.BOTH);
                }
                if (ValueChecks.hasItems(newDebts)) {
                    debts.addAll(newDebts);
                }
                adapter.notifyDataSetChanged();
                // Example: a first page of 10 debts stays in Mode.BOTH. A reply of 3 items, or of
                // none, returns to PULL_FROM_START and sets noMoreData.
                if (!ValueChecks.hasItems(newDebts) || newDebts.size() < 10) {
                    ptrListView.setMode(Mode.PULL_FROM_START);
                    noMoreData = true;
                }
                break;
            /** 请求出错 */
            case 201:
            case 202:
                ptrListView.onRefreshComplete();
                AppTools.showErrorDialog(context, msg.what);
                break;
            case 911:
                ptrListView.onRefreshComplete();
                // On 911 the page number is stepped back by one, with page 1 as the floor.
                if (pageRequest.getPage() > 1) {
                    pageRequest.setPage(pageRequest.getPage() - 1);
                }
                break;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; while registered, onEventMainThread receives Result
        // events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // CustomDialog exposes its dialog through a static getter, so a dialog still showing is
        // dismissed here rather than left on a destroyed activity.
        if (CustomDialog.getDialog() != null && CustomDialog.getDialog().isShowing()) {
            CustomDialog.getDialog().dismiss();
        }
    }

    /**
     * Any Result posted on the EventBus reloads the current type from the first page.
     */
    public void onEventMainThread(Result result) {
        // Unlike reloadFirstPage, this sends the request directly and leaves the pull mode and
        // refresh indicator untouched. The reply still replaces page 1 through handleMessage.
        noMoreData = false;
        pageRequest.setPage(1);
        initData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the repaying tab offers transfers, and position i is read as debts entry i - 1.
        // Taps on other tabs only clear selectedDebt.
        if (rgDebt.getCheckedRadioButtonId() == R.id.rbRepaying) {
            // 不能转让
            if (ValueChecks.isNotEmpty(debts.get(i - 1).getTransferable())) {
                // A non-empty transferable text blocks the transfer and is shown as a toast; this
                // return leaves selectedDebt as it was.
                ToastUtil.showToastShort(debts.get(i - 1).getTransferable());
                return;
            }
            // istransfer 0 marks a debt that can be transferred. Any other value falls through to
            // the in-transfer toast and clears the selection.
            if (debts.get(i - 1).getIstransfer() == 0) {
                // 可以转让
                selectedDebt = debts.get(i - 1);
                showTransferDialog();
                return;
            }
            ToastUtil.showToastShort("此项目正在转让中");
        }
        selectedDebt = null;
    }

    @Override
    public void initData() {
        // Sends pageRequest as it stands, so its type and page must be set before this is called.
        RequestUtil.sendPost("mydebtlist", pageRequest, handler, 20);
    }

    @Override
    public void initEvents() {
        // pageRequest is created here and read by initData, handleMessage, onCheckedChanged and
        // onEventMainThread, so this must run before any of them.
        pageRequest = AppTools.fillUserBase(new MyPageWealthPlan());
        pageRequest.setType(debtType);
    }

    /**
     * Returns to page 1 and pull-from-start only before showing the refresh state, so the previous
     * type's paging state does not carry over.
     */
    public void reloadFirstPage() {
        pageRequest.setPage(1);
        ptrListView.setMode(Mode.PULL_FROM_START);
        ptrListView.setRefreshing();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // noMoreData is reset for any id; an id outside the three buttons changes nothing else.
        noMoreData = false;
        switch (id) {
            case R.id.rbRepaying:
                pageRequest.setType(typeRepaying);
                reloadFirstPage();
                break;
            case R.id.rbSettled:
                pageRequest.setType(typeSettled);
                reloadFirstPage();
                break;
            case R.id.rbInvesting:
                pageRequest.setType(typeInvesting);
                reloadFirstPage();
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.b_debt_action:
                dismissTransferDialog();
                // selectedDebt was set by onItemClick on the repaying tab before the dialog could
                // be shown. DebtTransferActivity is opened without waiting for a result.
                getBundle().putSerializable("selectedDebt", selectedDebt);
                IntentUtil.openActivity(context, DebtTransferActivity.class, bundle);
                break;
            case R.id.b_cancel:
                dismissTransferDialog();
                break;
        }
    }

    public void showTransferDialog() {
        // Created on first use and reused, so later taps only show it again.
        if (transferDialog == null) {
            transferDialog = new DebtActionDialog(this, context, R.layout.dialog_debt_action);
        }
        transferDialog.showBottom();
    }

    private void dismissTransferDialog() {
        if (transferDialog != null && transferDialog.isShowing()) {
            transferDialog.dismiss();
        }
    }

}
