/*
 * Lists activities in a pull-to-refresh list, paged through a BasePage request. initPage fills the
 * list from the app cache and starts a refresh, and initData posts getactivitylist with the
 * current page. handleMessage replaces the list for page 1 or appends to it for later pages. It
 * then sets the pull modes by whether more pages may exist. Tapping a row opens its detail address
 * in WebviewActivity.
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
import com.dorlavo.appleinvest.model.bean.request.BasePage;
import com.dorlavo.appleinvest.model.bean.response.ActivityCenter;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

public class ActivityCenterActviity extends BaseTrackActivity implements AdapterView.OnItemClickListener {
    @InjectView(R.id.refreshlistview)
    PullToRefreshListView ptrListView;

    private ListView listView;

    private BaseHolderAdapter<ActivityCenter> adapter;

    BasePage page;
    boolean noMoreData;

    /**
     * activityList backs the adapter. It is only changed in place with clear and addAll, never
     * reassigned, so notifyDataSetChanged shows the changes.
     */
    LinkedList<ActivityCenter> activityList = new LinkedList<>();
    LinkedList<ActivityCenter> newActivities = new LinkedList<>();

    private final String cacheKey = "activity_list";

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_center;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // The cached first page is shown at once while the refresh started below runs.
        if (ValueChecks.isNotEmpty(App.appCache.get(cacheKey))) {
            activityList.addAll((LinkedList<ActivityCenter>) App.appCache.get(cacheKey));
        }

        listView = ptrListView.getRefreshableView();

        adapter = new ActivityCenterAdapter(this, context, activityList, R.layout.item_activity_center);
        listView.setAdapter(adapter);

        ptrListView.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null));
        ptrListView.setMode(Mode.PULL_FROM_START);
        // The screen starts with the spinner showing and pull-up switched off until a first page
        // arrives.
        ptrListView.setRefreshing(true);
    }

    @Override
    public void initViews() {
        listView.setOnItemClickListener(this);
        ptrListView.setOnLastItemVisibleListener(new ActivityCenterRefreshListener(this));
        ptrListView.setOnRefreshListener(new ActivityCenterRefreshListener2(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20:
                ptrListView.onRefreshComplete();
                newActivities = JsonResultUtils.parseData(new ActivityCenterTypeToken(this), msg);

                // On page 1 the fresh result replaces both the cache and the shown list, and
                // pull-up paging is enabled.
                if (page.getPage() == 1) {
                    App.appCache.put(cacheKey, newActivities);
                    activityList.clear();
                    ptrListView.setMode(Mode.BOTH);
                }
                if (ValueChecks.isNotEmpty(newActivities)) {
                    activityList.addAll(newActivities);
                }

                adapter.notifyDataSetChanged();

                // An empty page, or one shorter than 10 rows, is treated as the last: pull-up is
                // turned off and noMoreData set. For example, a first page of 7 rows sets BOTH
                // above and falls back to PULL_FROM_START here, while a page of exactly 10 keeps
                // BOTH.
                if (!ValueChecks.isNotEmpty(newActivities) || newActivities.size() < 10) {
                    ptrListView.setMode(Mode.PULL_FROM_START);
                    noMoreData = true;
                }
                break;
            // 911 stops the spinner, gives back a page asked for by pulling up and keeps the current
            // list.
            case 911:
                ptrListView.onRefreshComplete();
                if (page.getPage() > 1) {
                    page.setPage(page.getPage() - 1);
                }
                break;
        }
        return true;
    }


    @Override
    public void initEvents() {
        // page starts with BasePage defaults. handleMessage reads its page number, so it must
        // exist before any reply arrives.
        page = new BasePage();
    }

    @Override
    public void initData() {
        RequestUtil.sendPost("getactivitylist", page, handler, 20);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are one higher than list indexes, so position 1 opens activityList.get(0).
        // The detail URL gets ?h=1 appended, and titlebar 1 is passed along with the title.
        getBundle().putString("title", activityList.get(position-1).getTitle());
        bundle.putString("url", activityList.get(position-1).getDetailurl() + "?h=1");
        bundle.putInt("titlebar", 1);
        IntentUtil.openActivity(context, WebviewActivity.class, bundle);
    }
}
