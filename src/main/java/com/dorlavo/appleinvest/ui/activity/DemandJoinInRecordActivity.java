/*
 * Shows, page by page, who joined one product identified by the hqid extra. initEvents builds a
 * request for that hqid and initData posts it under code 27. handleMessage writes the join total
 * into the list header, then replaces the rows for page 1 or appends them for later pages. It
 * turns pull-up loading off once a short page or the total shows nothing is left. Listeners set in
 * initViews handle pull-down and reaching the last row.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.DemandJoinInRecordRequest;
import com.dorlavo.appleinvest.model.bean.response.Person;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class DemandJoinInRecordActivity extends BaseTrackActivity {

    private String hqid;

    @InjectView(R.id.ptr_listview_superlv)
    PullToRefreshListView ptrListView;
    private ListView listView;
    private View headerView;
    private BaseHolderAdapter<Person> adapter;
    /**
     * The adapter's backing list. It is changed in place and followed by notifyDataSetChanged, so
     * the adapter sees every change.
     */
    LinkedList<Person> records = new LinkedList();
    /**
     * Set to true once a reply shows that no further pages remain.
     */
    boolean allLoaded;
    DemandJoinInRecordRequest recordRequest;
    /**
     * Items of the most recently parsed page only. The full list lives in records.
     */
    LinkedList<Person> pageItems = new LinkedList<Person>();

    @Override
    public void initExtras() {
        super.initExtras();
        hqid = bundle.getString("hqid");
        if (!ValueChecks.isNotEmpty(hqid)) {
            finish();
        }
    }


    @Override
    public void initEvents() {
        // The request is built once and reused, so later page changes are made on this same
        // object.
        recordRequest = new DemandJoinInRecordRequest();
        recordRequest.setHqid(hqid);
    }


    @Override
    public void initData() {
        RequestUtil.sendPost("huoqirecord", recordRequest, handler, 27);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_join_in_record;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // The header is inflated separately because handleMessage writes the total count into it.
        headerView = getLayoutInflater().inflate(R.layout.header_demand_join_in_record, null);
        listView = ptrListView.getRefreshableView();
        adapter = new DemandJoinInRecordAdapter(this, context, records, R.layout.item_demand_join_in_record);
        // The header is added before setAdapter, which older Android versions require for ListView
        // headers.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        ptrListView.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null));
        // Starts with pull-down only. The first page's reply switches to BOTH so pull-up can load
        // more.
        ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void initViews() {
        ptrListView.setOnLastItemVisibleListener(new DemandJoinInRecordPullUpListener(DemandJoinInRecordActivity.this));
        ptrListView.setOnRefreshListener(new DemandJoinInRecordRefreshListener(DemandJoinInRecordActivity.this));
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Loading is hidden for every reply, whatever its code.
        hideLoading();
        switch (msg.what) {
            case 27:
                ptrListView.onRefreshComplete();
                // Stays 0 if the JSON cannot be parsed, so the page check below then treats the
                // list as complete.
                int total = 0;
                try {
                    JSONObject jsonResult = new JSONObject((String) msg.obj);
                    if (ValueChecks.isNotEmpty(jsonResult)) {
                        total = jsonResult.optInt("total");
                        ((TextView) headerView.findViewById(R.id.tv_totalperson)).setText(FormatUtils.getFormattedString(R.string.demandjoinin_tv_join_count, total));
                        pageItems = JsonResultUtils.getGson().fromJson(jsonResult.optString("person"), new DemandJoinInRecordPersonListType(DemandJoinInRecordActivity.this).getType());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(R.string.json_parse_failed);

                }

                // Page 1 means a fresh load, so old rows are dropped and pull-up is enabled again.
                if (recordRequest.getPage() == 1) {
                    records.clear();
                    ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                if (ValueChecks.hasItems(pageItems)) {
                    records.addAll(pageItems);
                }
                adapter.notifyDataSetChanged();

                // More pages are assumed only when this page holds at least 10 items and the list
                // has not reached total. For example, with a total of 25 the lists grow to 10,
                // then 20, and the page of 5 ends loading. Any other case falls back to pull-down
                // only and sets allLoaded.
                if (ValueChecks.hasItems(pageItems) && pageItems.size() >= 10 && records.size() != total) {
                } else {
                    ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    allLoaded = true;
                }
                break;
            case 201:
            case 202:
                ptrListView.onRefreshComplete();
                AppTools.showErrorDialog(context, msg.what);
                break;
            case 911:
                ptrListView.onRefreshComplete();
                // The page number is stepped back by one when above 1, so the next request asks
                // for the same page again.
                if (recordRequest.getPage() > 1) {
                    recordRequest.setPage(recordRequest.getPage() - 1);
                }
                break;
        }
        return true;
    }
}
