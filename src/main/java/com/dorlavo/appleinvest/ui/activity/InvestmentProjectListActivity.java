/*
 * Shows a paged, sortable list of investment projects with pull-to-refresh. Requests go out
 * through RequestUtil with the shared projectPage, whose page and sort mode the sort controls
 * reset. Each reply comes back to handleMessage, which replaces or extends the projects list that
 * the adapter displays. The first page under the default sort is cached in App.appCache and shown
 * at start, before any reply arrives. The sort buttons have both a check-change and a click
 * listener, and ignoreCheckEvent keeps one tap from being handled twice.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.InvestmentProjectPage;
import com.dorlavo.appleinvest.model.bean.response.InvestmentProject;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

/**
 * 投资项目列表页
 */
public class InvestmentProjectListActivity extends BaseTrackActivity implements AdapterView.OnItemClickListener ,RadioGroup.OnCheckedChangeListener{
    private ListView listView;
    private BaseHolderAdapter<InvestmentProject> adapter;

    @InjectView(R.id.ptr_listview)
    PullToRefreshListView ptrListView;

    InvestmentProjectPage projectPage;
    /**
     * Set when a page returns fewer than 10 items; cleared again when the sort selection changes.
     */
    boolean noMoreData;
    /**
     * Backing list of the adapter; handleMessage calls notifyDataSetChanged after every change it
     * makes to it.
     */
    LinkedList<InvestmentProject> projects = new LinkedList<InvestmentProject>();
    /**
     * Last parsed page; on a first page under the default sort it is also the object stored in the
     * cache.
     */
    LinkedList<InvestmentProject> newProjects = new LinkedList<InvestmentProject>();
    @InjectView(R.id.rb_rate)
    RadioButton rbRate;
    @InjectView(R.id.rb_time_limit)
    RadioButton rbTimeLimit;
    @InjectView(R.id.rg_sort)
    RadioGroup rgSort;

    /**
     * 选中项切换后，忽略随之而来的一次点击事件
     */
    private boolean ignoreCheckEvent;
    /**
     * 排序 1：默认 2、3：按融资期限（切换方向） 4、5：按融资利率（切换方向）
     */
    private int sortType = 1;

    /**
     * Cache key for the default-sort first page, read in initPage and written in handleMessage.
     */
    private final String listKey="investmentproject_list";

    @Override
    public int getLayoutId() {
        return R.layout.activity_investment_project_list;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Restores the last cached default-sort list so the screen is not empty while the first
        // request runs; the cast is unchecked.
        if (ValueChecks.isNotEmpty(App.appCache.get(listKey)))
            projects.addAll((LinkedList) App.appCache.get(listKey));

        IntentUtil.setDrawableSizeRes(rbTimeLimit,R.dimen.sort_icon_size,R.dimen.sort_icon_size);
        IntentUtil.setDrawableSizeRes(rbRate,R.dimen.sort_icon_size,R.dimen.sort_icon_size);
        listView = ptrListView.getRefreshableView();
        // The adapter is given projects itself, so handleMessage only has to mutate projects and
        // notify.
        adapter = new InvestmentProjectListAdapter(this, context, projects,
                R.layout.item_investment_project);
        listView.setAdapter(adapter);
        ptrListView.setEmptyView(getLayoutInflater().inflate(R.layout.empty_view, null));
        // Only pull-down is allowed until a first page arrives; handleMessage widens it to both
        // directions.
        ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptrListView.setRefreshing(true);
    }

    @Override
    public void initViews() {
        listView.setOnItemClickListener(this);
        rgSort.setOnCheckedChangeListener(this);
        rbTimeLimit.setOnClickListener(this);
        rbRate.setOnClickListener(this);
        ptrListView.setOnLastItemVisibleListener(new InvestmentProjectListPullUpListener(this));
        ptrListView.setOnRefreshListener(new InvestmentProjectRefreshListener(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        int id=msg.what;
        switch (id) {
            case 20:
                ptrListView.onRefreshComplete();
                newProjects = JsonResultUtils.parseData(
                        new InvestmentProjectListType(this), msg);
                // Page 1 means a fresh load: the list is emptied before appending and pulling up
                // is enabled again. Only default-order results are cached, so the list restored in
                // initPage always matches sort 1.
                if (projectPage.getPage() == 1) {
                    if(sortType == 1)
                        App.appCache.put(listKey,newProjects);
                    projects.clear();
                    ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
                }

                if (ValueChecks.isNotEmpty(newProjects))
                    projects.addAll(newProjects);

                adapter.notifyDataSetChanged();
                // A short page ends paging. With a page size of 10, a reply of 7 items sets
                // pull-down only and noMoreData. A reply of 10 keeps the BOTH mode set by the
                // page-1 branch. A null or empty reply is treated like a short one.
                if (!ValueChecks.isNotEmpty(newProjects) || newProjects.size() < 10) {
                    ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    noMoreData = true;
                }
                break;
            // The refresh spinner is stopped and a page asked for by pulling up is given back; the
            // list is left unchanged.
            case 911:
                ptrListView.onRefreshComplete();
                if (projectPage.getPage() > 1) {
                    projectPage.setPage(projectPage.getPage() - 1);
                }
                break;
            // Both codes stop the spinner and show an error dialog chosen by the code; the list
            // stays as it was.
            case 201:
            case 202:
                ptrListView.onRefreshComplete();
                AppTools.showErrorDialog(context, id);
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * When a tap also changes the checked button, the group's check change is delivered before
     * this click, so the flag it set turns this click into a no-op. A tap on the button already
     * checked changes nothing in the group and lands here, flipping the direction. For example,
     * with rate checked and sortType 4, a tap gives 5 with the down icon, and the next gives 4
     * with the up icon.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_default:
                if(ignoreCheckEvent){
                    ignoreCheckEvent=false;
                    break;
                }
                sortType=1;
                reloadWithSort();
                break;
            case R.id.rb_time_limit:
                if(ignoreCheckEvent){
                    ignoreCheckEvent=false;
                    break;
                }
                if (sortType == 2) {
                    sortType = 3;
                    rbTimeLimit.setCompoundDrawables(null,null,getResources().getDrawable(R.drawable.ic_sort_down),null);
                } else {
                    sortType = 2;
                    rbTimeLimit.setCompoundDrawables(null,null,getResources().getDrawable(R.drawable.ic_sort_up),null);
                }
                // Resizes the replaced icon to the sort icon dimension, as initPage does for the
                // first one.
                IntentUtil.setDrawableSizeRes(rbTimeLimit,R.dimen.sort_icon_size,R.dimen.sort_icon_size);
                reloadWithSort();
                break;
            case R.id.rb_rate:
                if(ignoreCheckEvent){
                    ignoreCheckEvent=false;
                    break;
                }
                if (sortType == 4) {
                    sortType = 5;
                    rbRate.setCompoundDrawables(null,null,getResources().getDrawable(R.drawable.ic_sort_down),null);
                } else {
                    sortType = 4;
                    rbRate.setCompoundDrawables(null,null,getResources().getDrawable(R.drawable.ic_sort_up),null);
                }
                IntentUtil.setDrawableSizeRes(rbRate,R.dimen.sort_icon_size,R.dimen.sort_icon_size);
                reloadWithSort();
                break;
        }
    }

    /**
     * Restarts from page 1 with the current sortType, and disables pull-up until the reply shows
     * whether more pages exist. projectPage must already exist, which initEvents provides.
     */
    public void reloadWithSort(){
        projectPage.setMode(sortType);
        projectPage.setPage(1);
        ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptrListView.setRefreshing(true);
    }


    @Override
    public void initEvents() {
        // projectPage is the request body reused for every list request; mode 1 is the default
        // sort.
        projectPage = new InvestmentProjectPage();
        projectPage.setMode(1);
    }

    @Override
    public void initData() {
        // The success reply comes back under what 20, the value handleMessage parses.
        RequestUtil.sendPost("investprojectlist", projectPage, handler, 20);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of projects indexes, so position 3 opens projects[2];
        // position 0 is clamped to the first project.
        bundle.putString("investid",
                projects.get(position == 0 ? 0 : (position - 1)).getInvestid());
        IntentUtil.openActivity(context,InvestmentProjectDetailActivity.class,bundle);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A new selection restarts paging and sets the ascending variant of its sort (2 or 4) with
        // the up icon. It also flags the click that follows, so onClick does not flip the
        // direction straight away.
        noMoreData=false;
        ignoreCheckEvent=true;
        switch (checkedId){
            case R.id.rb_default:
                sortType=1;
                break;
            case R.id.rb_time_limit:
                sortType=2;
                rbTimeLimit.setCompoundDrawables(null,null,getResources().getDrawable(R.drawable.ic_sort_up),null);
                IntentUtil.setDrawableSizeRes(rbTimeLimit,R.dimen.sort_icon_size,R.dimen.sort_icon_size);
                break;
            case R.id.rb_rate:
                sortType=4;
                rbRate.setCompoundDrawables(null,null,getResources().getDrawable(R.drawable.ic_sort_up),null);
                IntentUtil.setDrawableSizeRes(rbRate,R.dimen.sort_icon_size,R.dimen.sort_icon_size);
                break;
        }
        reloadWithSort();
    }
}
