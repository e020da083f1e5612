/*
 * Help-center list that first shows the last cached entries. It then fetches the list with a GET
 * to "helpcenter" and replaces it when the reply arrives as message 20. A non-empty reply is also
 * stored in the app cache under "help_list" for the next visit. Tapping an entry opens it in
 * WebviewActivity with its title and detail URL.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.ActivityCenter;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.Collection;
import java.util.LinkedList;

public class HelpCenterActviity extends BaseTrackActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    @InjectView(R.id.ptr_list_view_theme)
    PullToRefreshListView ptrListView;
    /**
     * Backs the adapter; this class only changes it in place, never replaces it.
     */
    LinkedList<ActivityCenter> helpList = new LinkedList<ActivityCenter>();
    LinkedList<ActivityCenter> parsedList = new LinkedList<ActivityCenter>();
    private BaseHolderAdapter<ActivityCenter> listAdapter;
    private final String helpListCacheKey = "help_list";

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Cached entries fill the list before the adapter exists, so the list isn't blank while
        // the request runs.
        if (ValueChecks.isNotEmpty(App.appCache.get(helpListCacheKey))) {
            helpList.addAll((Collection<? extends ActivityCenter>) App.appCache.get(helpListCacheKey));
        }
        listView = ptrListView.getRefreshableView();
        listAdapter = new HelpCenterAdapter(this, context, helpList, R.layout.item_theme);
        listView.setAdapter(listAdapter);
        ptrListView.setEmptyView(LayoutInflater.from(context).inflate(R.layout.reloading, null));
        ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Shows the refresh indicator at once; handleMessage ends it for both reply codes.
        ptrListView.setRefreshing(true);
    }

    @Override
    public void initViews() {
        listView.setOnItemClickListener(this);
        ptrListView.setOnRefreshListener(new HelpCenterRefreshListener(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20:
                ptrListView.onRefreshComplete();
                parsedList = JsonResultUtils.parseData(new HelpCenterActivityListType(this), msg);
                helpList.clear();
                // An empty parse result leaves the list empty but leaves the older cache entry
                // untouched.
                if (ValueChecks.isNotEmpty(parsedList)) {
                    App.appCache.put(helpListCacheKey, parsedList);
                    helpList.addAll(parsedList);
                }
                listAdapter.notifyDataSetChanged();
                break;

            // For this code only the indicator stops, and the current list stays as it was.
            case 911:
                ptrListView.onRefreshComplete();
                break;
        }
        return true;
    }

    @Override
    public void initData() {
        RequestUtil.sendGet("helpcenter", handler, 20);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one ahead of the data index, so position 3 reads helpList.get(2).
        getBundle().putString("title", helpList.get(position - 1).getTitle());
        bundle.putString("url", helpList.get(position - 1).getDetailurl() + "&h=1");
        IntentUtil.openActivity(context, WebviewActivity.class, bundle);
    }
}
