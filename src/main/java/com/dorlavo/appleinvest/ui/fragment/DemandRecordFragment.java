/*
 * Shows one of three kinds of demand record in a pull-to-refresh list. The kind is set by the type
 * passed to newInstance, and requestData uses it to pick the endpoint. Replies come through the
 * fragment's handler to handleMessage, which merges pages into items for the adapter and turns
 * pulling from the end on or off by page size. There is no cache, so each time the fragment
 * becomes visible with its view bound, the refresh state starts again. A shared CustomDialog that
 * is still showing is dismissed when the fragment is destroyed.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ListView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.MyPageBase;
import com.dorlavo.appleinvest.model.bean.response.DemandRecordResponse;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseFragment;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

public class DemandRecordFragment extends BaseFragment {
    private BaseHolderAdapter<DemandRecordResponse> adapter;
    boolean endReached;
    LinkedList<DemandRecordResponse> items = new LinkedList<>();
    private ListView listView;
    LinkedList<DemandRecordResponse> newItems = new LinkedList<>();
    @InjectView(R.id.lv_demand_record)
    PullToRefreshListView ptrListView;
    MyPageBase requestPage;
    /**
     * Record kind taken from the arguments: 1, 2 or 3, with 1 when the key is absent.
     */
    int type;
    boolean visibleLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_demand_record;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        this.listView = this.ptrListView.getRefreshableView();
        this.adapter = new DemandRecordAdapter(this, this.activity, this.items, R.layout.item_demand_record);
        this.listView.setAdapter(this.adapter);
        this.ptrListView.setEmptyView(LayoutInflater.from(this.activity).inflate(R.layout.empty_view, null));
        this.ptrListView.setMode(Mode.PULL_FROM_START);
    }

    @Override
    public void initWidgets() {
        this.ptrListView.setOnLastItemVisibleListener(new DemandRecordLoadMoreListener(this));
        this.ptrListView.setOnRefreshListener(new DemandRecordRefreshListener(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20:
                this.ptrListView.onRefreshComplete();
                this.newItems = JsonResultUtils.parseData(new DemandRecordListType(this), msg);
                // A page-1 reply replaces all rows and allows pulling from the end; without a
                // cache, the list stays empty until it arrives.
                if (this.requestPage.getPage() == 1) {
                    this.items.clear();
                    this.ptrListView.setMode(Mode.BOTH);
                }
                if (ValueChecks.hasItems(this.newItems)) {
                    this.items.addAll(this.newItems);
                }
                this.adapter.notifyDataSetChanged();
                // fewer than a full page of 10 means there is nothing more to load
                if (!ValueChecks.hasItems(this.newItems) || this.newItems.size() < 10) {
                    // For example, 10 rows keep BOTH, while 4 rows or none go back to pulling from
                    // the start only.
                    this.ptrListView.setMode(Mode.PULL_FROM_START);
                    this.endReached = true;
                    break;
                }
                break;
            // Error replies stop the spinner and leave the items and the page number unchanged.
            case 201:
            case 202:
                this.ptrListView.onRefreshComplete();
                AppTools.showErrorDialog(this.activity, msg.what);
                break;
            // Stops the spinner and steps a page above 1 back by one: page 3 becomes 2, and page 1
            // stays 1.
            case 911:
                this.ptrListView.onRefreshComplete();
                if (requestPage.getPage() > 1) {
                    requestPage.setPage(requestPage.getPage() - 1);
                }
                break;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the type stored by newInstance, falling back to 1 when the key is missing.
        this.type = getArguments().getInt("argument", 1);
        // Built here, before any view exists, because the visibility hooks and handleMessage read
        // it later.
        this.requestPage = AppTools.fillUserBase(new MyPageBase());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is reached through CustomDialog's static accessor, so one still open when
        // this fragment goes is closed rather than left on screen.
        if (CustomDialog.getDialog() != null && CustomDialog.getDialog().isShowing()) {
            CustomDialog.getDialog().dismiss();
        }
    }

    public void requestData() {
        String url = "";
        // Each type maps to its own endpoint. Every reply uses what 20, so handleMessage treats
        // all three kinds the same way.
        switch (this.type) {
            case 1:
                url = "earnrecord";
                break;
            case 2:
                url = "userinputrecord";
                break;
            case 3:
                url = "shuhuirecord";
                break;
        }
        RequestUtil.sendPost(url, this.requestPage, this.handler, 20);
    }

    /**
     * Keeping the type in arguments lets it survive the system recreating the fragment.
     */
    public static DemandRecordFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("argument", type);
        DemandRecordFragment fragment = new DemandRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // No page check here, so every new visible period with a bound view starts the refresh
        // state again.
        if (isVisibleToUser && !this.visibleLoaded && ValueChecks.isNotEmpty(this.ptrListView)) {
            this.visibleLoaded = true;
            this.ptrListView.setRefreshing();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !this.visibleLoaded && ValueChecks.isNotEmpty(this.ptrListView)) {
            this.visibleLoaded = true;
            this.ptrListView.setRefreshing();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag lets the next resume or visibility change start a refresh again.
        this.visibleLoaded = false;
    }
}
