/*
 * Shows a paged list of debt transfers loaded from the debtlist endpoint and opens the project
 * detail screen when a row is tapped. The first page's reply is cached in App.appCache and shown
 * at once on the next start while a fresh request runs. Replies arrive on the fragment's handler,
 * where handleMessage merges them into items for the adapter and switches the list between
 * refresh-only and refresh-plus-load-more modes. Loading starts in setUserVisibleHint or onResume,
 * whichever first sees the fragment visible with its view bound.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.InvestmentProjectPage;
import com.dorlavo.appleinvest.model.bean.response.DebtTransfer;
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

public class DebtTransferListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @InjectView(R.id.lv_debt_transfer)
    PullToRefreshListView ptrListView;

    /**
     * Set once a short or empty page arrives; nothing in this class clears it again.
     */
    boolean endReached;
    private BaseHolderAdapter<DebtTransfer> adapter;
    /**
     * Every row shown so far: the cached first page, then later pages in request order.
     */
    LinkedList<DebtTransfer> items = new LinkedList<>();
    private LinkedList<DebtTransfer> newItems = new LinkedList<>();
    private final String cacheKey = "debttransfer_list";
    private ListView listView;
    InvestmentProjectPage requestPage;
    /**
     * True once a load has started for the current visible period; onPause clears it so the next
     * return loads again.
     */
    boolean visibleLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_debt_transfer_list;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Fills the list from the cached first page so it is not empty while the first request is
        // in flight.
        if (ValueChecks.isNotEmpty(App.appCache.get("debttransfer_list"))) {
            this.items.addAll((LinkedList) App.appCache.get("debttransfer_list"));
        }
        this.listView = this.ptrListView.getRefreshableView();
        this.adapter = new DebtTransferAdapter(this, this.activity, this.items, R.layout.item_debt_transfer);
        this.listView.setAdapter(this.adapter);
        this.ptrListView.setEmptyView(this.activity.getLayoutInflater().inflate(R.layout.empty_view, null));
        // Pulling from the end stays off until a full first page has arrived.
        this.ptrListView.setMode(Mode.PULL_FROM_START);
    }

    @Override
    public void initWidgets() {
        this.listView.setOnItemClickListener(this);
        this.ptrListView.setOnLastItemVisibleListener(new DebtTransferLoadMoreListener(this));
        this.ptrListView.setOnRefreshListener(new DebtTransferRefreshListener(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20:
                this.ptrListView.onRefreshComplete();
                this.newItems = JsonResultUtils.parseData(new DebtTransferListType(this), msg);
                // A page-1 reply is a fresh start: its rows replace both the cache and the list,
                // and pulling from the end becomes possible.
                if (this.requestPage.getPage() == 1) {
                    App.appCache.put("debttransfer_list", this.newItems);
                    this.items.clear();
                    this.ptrListView.setMode(Mode.BOTH);
                }
                if (ValueChecks.hasItems(this.newItems)) {
                    this.items.addAll(this.newItems);
                }
                // The adapter is told even when the reply is empty, so a first page that cleared
                // the list also shows as empty.
                this.adapter.notifyDataSetChanged();
                // fewer than a full page of 10 means there is nothing more to load
                if (!ValueChecks.hasItems(this.newItems) || this.newItems.size() < 10) {
                    // For example, a page of 7 rows stops paging here, while exactly 10 rows keep
                    // BOTH so another page can be asked for.
                    this.ptrListView.setMode(Mode.PULL_FROM_START);
                    this.endReached = true;
                    break;
                }
                break;
            // Error replies stop the spinner and leave both the items and the page number as they
            // were.
            case 201:
            case 202:
                this.ptrListView.onRefreshComplete();
                AppTools.showErrorDialog(this.activity, msg.what);
                break;
            // This code stops the refresh spinner and gives back a page asked for by pulling up.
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
    public void initEvents() {
        // Mode 1 goes out with every debtlist request. handleMessage and the visibility hooks read
        // this page object, so it must exist before they run.
        this.requestPage = new InvestmentProjectPage();
        this.requestPage.setMode(1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ptrListView is checked because the visibility hint can arrive before the views are
        // bound. Only a list still on page 1 loads here, so a list paged further keeps its rows.
        if (isVisibleToUser && !this.visibleLoaded && ValueChecks.isNotEmpty(this.ptrListView)) {
            this.visibleLoaded = true;
            if (this.requestPage.getPage() == 1) {
                // Cached rows are already on screen, so the request is sent without the spinner;
                // with nothing to show, the refresh state is started instead.
                if (ValueChecks.hasItems(this.items)) {
                    requestData();
                } else {
                    this.ptrListView.setRefreshing();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same start-up as setUserVisibleHint, for a fragment that is already marked visible when
        // it resumes.
        if (getUserVisibleHint() && !this.visibleLoaded && ValueChecks.isNotEmpty(this.ptrListView)) {
            this.visibleLoaded = true;
            if (this.requestPage.getPage() == 1) {
                if (ValueChecks.hasItems(this.items)) {
                    requestData();
                } else {
                    this.ptrListView.setRefreshing();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.visibleLoaded = false;
    }

    /**
     * The reply comes back to handleMessage as what 20, and requestPage decides which page is
     * asked for.
     */
    public void requestData() {
        RequestUtil.sendPost("debtlist", this.requestPage, this.handler, 20);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        getBundle().putInt("flag", 1);
        // position runs one ahead of items, so it is lowered by one and floored at 0: position 3
        // opens items.get(2).
        this.bundle.putString("investid", this.items.get(Math.max(0, position - 1)).getInvestid());
        IntentUtil.openActivity(this.activity, InvestmentProjectDetailActivity.class, this.bundle);
    }
}
