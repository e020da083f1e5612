/*
 * Lists the user's coupons page by page. initPage fills the list from App.appCache and builds
 * pageRequest, initData posts it as couponlist with what code 20, and handleMessage merges each
 * reply. A first-page reply replaces the list and the cache and allows pulling from both ends. Any
 * reply with fewer than 10 coupons turns pulling from the end off again and sets noMoreData.
 * Tapping a coupon does nothing.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.MyPageBase;
import com.dorlavo.appleinvest.model.bean.response.Coupon;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

/**
 * <pre>
 * project name: appleinvest
 * 描述: 我的优惠券
 * </pre>
 */
public class MyCouponsActivity extends BaseTrackActivity implements OnItemClickListener {

    @InjectView(R.id.ptrCoupons)
    PullToRefreshListView ptrListView;
    LinkedList<Coupon> coupons = new LinkedList<>();
    LinkedList<Coupon> newCoupons = new LinkedList<>();
    MyPageBase pageRequest;

    boolean noMoreData;
    private BaseHolderAdapter<Coupon> adapter;
    private ListView listView;
    private final String cacheKey = "coupon_list";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycoupons;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // pageRequest must exist before initData or handleMessage run, since both read it.
        pageRequest = AppTools.fillUserBase(new MyPageBase());

        if (ValueChecks.isNotEmpty(App.appCache.get(cacheKey))) {
            coupons.addAll((LinkedList) App.appCache.get(cacheKey));
        }

        listView = ptrListView.getRefreshableView();
        adapter = new CouponAdapter(this, context, coupons, R.layout.item_coupons);

        listView.setAdapter(adapter);
        ptrListView.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null));
        ptrListView.setMode(Mode.PULL_FROM_START);

        // Starts in the refreshing state, which handleMessage ends for what 20, 201, 202 and 911.
        ptrListView.setRefreshing(true);

    }

    @Override
    public void initViews() {
        listView.setOnItemClickListener(this);
        ptrListView.setOnLastItemVisibleListener(new CouponPullListener(this));
        ptrListView.setOnRefreshListener(new CouponRefreshListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        /** 主线程，UI */
        switch (msg.what) {
            case 20:
                ptrListView.onRefreshComplete();
                newCoupons = JsonResultUtils.parseData(new CouponListType(this), msg);
                // Only page 1 replaces the cache and clears the list, even when it holds no
                // coupons; later pages are appended to what is shown.
                if (pageRequest.getPage() == 1) {
                    App.appCache.put(cacheKey, newCoupons);
                    coupons.clear();
                    ptrListView.setMode(Mode.BOTH);
                }
                if (ValueChecks.hasItems(newCoupons)) {
                    coupons.addAll(newCoupons);
                }
                adapter.notifyDataSetChanged();
                // Example: page 1 with 10 coupons keeps the Mode.BOTH set just above. Page 2 with
                // 4 coupons is appended, then the mode drops back to PULL_FROM_START and
                // noMoreData becomes true.
                if (!ValueChecks.hasItems(newCoupons) || newCoupons.size() < 10) {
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
                // On 911 the page number is stepped back by one, but never below 1.
                if (pageRequest.getPage() > 1) {
                    pageRequest.setPage(pageRequest.getPage() - 1);
                }
                break;
        }

        return true;
    }

    @Override
    public void initData() {
        // Posts pageRequest as it stands, so its page must already be set for the page wanted.
        RequestUtil.sendPost("couponlist", pageRequest, handler, 20);
    }

}
