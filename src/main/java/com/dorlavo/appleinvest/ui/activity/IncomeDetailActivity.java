/*
 * Paged earnings list below a header fragment that shows the user's total earnings and avatar. It
 * posts to "earningdetail" with requestParams, and the page number there decides whether a reply
 * restarts the list or is appended to it. Pull-up loading turns on after a first-page reply and
 * turns off again once a reply has fewer than 10 items. Failure replies end the refresh indicator
 * and either show an error dialog or step the page back.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ListView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.MyPageBase;
import com.dorlavo.appleinvest.model.bean.response.Income;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.fragment.MyAccountHeadFragment;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.wrapper.ContextWrapperHelper;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

public class IncomeDetailActivity extends BaseTrackActivity {
    @InjectView(R.id.ptr_list_view_income)
    PullToRefreshListView ptrListView;

    private ListView listView;
    MyAccountHeadFragment headFragment;
    LinkedList<Income> incomeList = new LinkedList<Income>();
    private BaseHolderAdapter<Income> incomeAdapter;
    MyPageBase requestParams;
    LinkedList<Income> newIncomes = new LinkedList<Income>();
    /**
     * Set true when a reply has fewer than 10 items or none; this class never sets it back to
     * false.
     */
    boolean hasLoadedPage;
    private double totalEarning;
    private String headerIconUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_income_detail;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        if (ValueChecks.isNotEmpty(App.getUserInfo())) {
            // The stored total is divided by 100.0 for the header, so 12345 shows as 123.45.
            totalEarning = App.getUserInfo().getTotalearning() / 100.0;
            // Default avatar, used when the user has no icon URL.
            headerIconUrl = ImageDownloader.Scheme.DRAWABLE.wrap("R.drawable.ic_default_avatar");
            if (ValueChecks.isNotEmpty(App.getUserInfo().getIconurl())) {
                headerIconUrl = App.getUserInfo().getIconurl();
            }

            // The fragment is added only once; a later call just updates its amount and icon.
            if (headFragment == null) {
                headFragment = MyAccountHeadFragment.newInstance("累计收益(元)", totalEarning, headerIconUrl);
                fragmentManager.beginTransaction().add(R.id.fl_header, headFragment).commit();
            } else {
                headFragment.updateAmount(totalEarning, headerIconUrl);
            }
        }

        // Fills the request with the user's base fields; its page value drives the paging checks
        // in handleMessage.
        requestParams = AppTools.fillUserBase(new MyPageBase());
        listView = ptrListView.getRefreshableView();
        incomeAdapter = new IncomeDetailAdapter(this, context, incomeList, R.layout.item_income_detail);
        listView.setAdapter(incomeAdapter);
        ptrListView.setEmptyView(LayoutInflater.from(context).inflate(R.layout.reloading, null));
        ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptrListView.setRefreshing(true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every base context of this activity passes through ContextWrapperHelper.wrap.
        super.attachBaseContext(ContextWrapperHelper.wrap(newBase));
    }

    @Override
    public void initViews() {
        ptrListView.setOnLastItemVisibleListener(new IncomeDetailPullUpListener(this));
        ptrListView.setOnRefreshListener(new IncomeDetailRefreshListener(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20:
                ptrListView.onRefreshComplete();
                newIncomes = JsonResultUtils.parseData(new IncomeDetailIncomeListType(this), msg);
                // A first-page reply replaces the list and turns on pull-up loading. An empty
                // first page also tells the user there are no earnings yet.
                if (requestParams.getPage() == 1) {
                    incomeList.clear();
                    ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
                    if (!ValueChecks.isNotEmpty(newIncomes)) {
                        ToastUtil.showToast("亲，您还没有收益记录，赶快去投资试试吧！");
                    }
                }
                if (ValueChecks.isNotEmpty(newIncomes)) {
                    incomeList.addAll(newIncomes);
                }
                incomeAdapter.notifyDataSetChanged();
                // For example, a reply of 7 items switches back to pull-down only and sets
                // hasLoadedPage, while exactly 10 items keeps pull-up on.
                if (!ValueChecks.isNotEmpty(newIncomes) || newIncomes.size() < 10) {
                    ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    hasLoadedPage = true;
                }
                break;

            case 911:
                ptrListView.onRefreshComplete();
                // A failed load steps the page back by one, for example from 3 to 2, so the
                // counter matches what was really loaded; page 1 stays 1.
                if (requestParams.getPage() > 1) {
                    requestParams.setPage(requestParams.getPage() - 1);
                }
                break;

            case 201:
                ptrListView.onRefreshComplete();
                // Both codes end the refresh and pass the code itself to the error dialog.
                AppTools.showErrorDialog(context, msg.what);
                break;

            case 202:
                ptrListView.onRefreshComplete();
                AppTools.showErrorDialog(context, msg.what);
                break;
        }
        return true;
    }

    @Override
    public void initData() {
        RequestUtil.sendPost("earningdetail", requestParams, handler, 20);
    }
}
