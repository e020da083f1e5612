/*
 * Shows a paged list of investment projects inside a pull-to-refresh list. initPage shows the
 * cached first page at once, and initEvents creates the page request object. A POST with what code
 * 20 is sent once each time the fragment is both visible and resumed, tracked by hasRequested.
 * handleMessage replaces the list for page 1 and appends for later pages, and allows loading more
 * only while full pages of 10 come back. Error codes 201 and 202 show a dialog; 911 steps the page
 * number back.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.InvestmentProjectPage;
import com.dorlavo.appleinvest.model.bean.response.InvestmentProject;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.activity.InvestmentProjectDetailActivity;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseFragment;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

public class InvestmentProjectListFragment extends BaseFragment implements
        OnItemClickListener {

    @InjectView(R.id.lv_investmentproject_list)
    PullToRefreshListView ptrListView;

    private ListView listView;
    /**
     * Shared with the adapter, so it is updated in place and followed by notifyDataSetChanged.
     */
    LinkedList<InvestmentProject> projects = new LinkedList<InvestmentProject>();
    private BaseHolderAdapter<InvestmentProject> adapter;
    private final String cacheKey = "investmentproject_list";
    InvestmentProjectPage page;
    private LinkedList<InvestmentProject> newProjects = new LinkedList<InvestmentProject>();
    /**
     * Set once a short or empty page arrives; nothing in this class resets it.
     */
    boolean hasLoadedAll;
    /**
     * Prevents a second initial request while the fragment stays resumed; onPause clears it.
     */
    boolean hasRequested = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_investmentproject_list;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // A cached first page from an earlier visit shows before any reply arrives.
        if (ValueChecks.isNotEmpty(App.appCache.get(cacheKey))) {
            projects.addAll((LinkedList<InvestmentProject>) App.appCache
                    .get(cacheKey));
        }
        listView = ptrListView.getRefreshableView();
        adapter = new InvestmentProjectAdapter(this, activity, projects,
                R.layout.investmentproject_list_item);
        listView.setAdapter(adapter);
        ptrListView.setEmptyView(activity.getLayoutInflater().inflate(
                R.layout.layout_no_data, null));
        // Only pull-down refresh at first; loading more from the end opens after a full first
        // page.
        ptrListView.setMode(Mode.PULL_FROM_START);
    }

    @Override
    public void initWidgets() {
        listView.setOnItemClickListener(this);
        ptrListView.setOnLastItemVisibleListener(new ProjectRefreshListener(
                this));
        ptrListView
                .setOnRefreshListener(new ProjectPullRefreshListener(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20:
                ptrListView.onRefreshComplete();
                newProjects = JsonResultUtils.parseData(new ProjectListType(), msg);
                // Page 1 replaces both the cache entry and the visible list.
                if (page.getPage() == 1) {
                    App.appCache.put(cacheKey, newProjects);
                    projects.clear();
                    ptrListView.setMode(Mode.BOTH);
                }
                if (ValueChecks.hasItems(newProjects)) {
                    projects.addAll(newProjects);
                }
                // Example: a page of 10 items keeps Mode.BOTH, while 7 items or none switch back
                // to pull-down only and mark the end.
                if (!ValueChecks.hasItems(newProjects) || newProjects.size() < 10) {
                    ptrListView.setMode(Mode.PULL_FROM_START);
                    hasLoadedAll = true;
                }
                adapter.notifyDataSetChanged();
                break;
            case 201:
            case 202:
                ptrListView.onRefreshComplete();
                AppTools.showErrorDialog(activity, msg.what);
                break;
            case 911:
                ptrListView.onRefreshComplete();
                // Rolls the page counter back by one, but never below 1.
                if (page.getPage() > 1) {
                    page.setPage(page.getPage() - 1);
                }
                break;
        }
        return true;
    }

    @Override
    public void initEvents() {
        page = new InvestmentProjectPage();
        page.setMode(1);
    }

    public void requestProjectList() {
        RequestUtil.sendPost("investprojectlist", page,
                handler, 20);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        getBundle().putString("investid",
                projects.get(Math.max(0, position - 1)).getInvestid());
        IntentUtil.openActivity(activity,
                InvestmentProjectDetailActivity.class, bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The ptrListView check skips calls that come before the views are bound; only a first
            // page is loaded from here.
            if (!hasRequested && ValueChecks.isNotEmpty(ptrListView)) {
                hasRequested = true;
                if (page.getPage() == 1) {
                    // With nothing cached, setRefreshing shows the refresh state; with cached rows
                    // the request goes out directly and the rows stay visible.
                    if (!ValueChecks.hasItems(projects)) {
                        ptrListView.setRefreshing();
                    } else {
                        requestProjectList();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same rule as setUserVisibleHint, for when the fragment resumes while it is already
        // visible.
        if (getUserVisibleHint() && !hasRequested && ValueChecks.isNotEmpty(ptrListView)) {
            hasRequested = true;
            if (page.getPage() == 1) {
                if (!ValueChecks.hasItems(projects)) {
                    ptrListView.setRefreshing();
                } else {
                    requestProjectList();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so the next resume or visibility change can request again.
        hasRequested = false;
    }
}
