/*
 * Shows the paged message list with pull-to-refresh. initPage seeds the list from App.appCache, so
 * earlier results show before the first reply, then starts a refresh. initData posts
 * getmessagelist with pageRequest, and handleMessage merges each page into the messages list that
 * the adapter draws. The listeners set in initViews receive this activity for refresh and
 * load-more, and tapping a row marks it read and opens its detail. Finishing opens MainActivity
 * when it is not on the activity stack.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.MyPageBase;
import com.dorlavo.appleinvest.model.bean.response.Message;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

/**
 * 功能：消息中心
 */
public class MessageCenterActivity extends BaseTrackActivity implements AdapterView.OnItemClickListener {
    @InjectView(R.id.ptr_listview)
    PullToRefreshListView ptrListView;
    private ListView listView;
    private BaseHolderAdapter<Message> adapter;
    MyPageBase pageRequest;
    boolean noMoreData;
    /**
     * The adapter's backing list; it is cleared and refilled in place, so the adapter keeps seeing
     * the same list.
     */
    LinkedList<Message> messages = new LinkedList<Message>();
    /**
     * The page most recently parsed from the server; page 1 is also stored in App.appCache under
     * listCacheKey.
     */
    LinkedList<Message> newMessages = new LinkedList<>();
    private final String listCacheKey = "messagecenter_list";

    @Override
    public int getLayoutId() {
        return R.layout.activity_messagecenter;
    }

    @Override
    public void initPage(Bundle bundle) {
        pageRequest = AppTools.fillUserBase(new MyPageBase());
        if (ValueChecks.isNotEmpty(App.appCache.get(listCacheKey))) {
            messages.addAll((LinkedList<Message>) App.appCache.get(listCacheKey));
        }

        listView = ptrListView.getRefreshableView();
        adapter = new MessageListAdapter(this, context, messages, R.layout.listitem_message);
        listView.setAdapter(adapter);

        ptrListView.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view_select_productdict, null));
        // Only pull-down refresh is allowed until page 1 arrives; handleMessage then enables
        // loading more.
        ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptrListView.setRefreshing(true);
    }

    @Override
    public void initViews() {
        ptrListView.setOnLastItemVisibleListener(new MessageCenterPullListener(this));
        ptrListView.setOnRefreshListener(new MessageCenterRefreshListener(this));
        listView.setOnItemClickListener(this);
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 20:
                ptrListView.onRefreshComplete();
                newMessages = JsonResultUtils.parseData(new MessageListType(this), msg);
                // A page-1 reply replaces both the cache and the list and turns on pulling from
                // both ends.
                if (pageRequest.getPage() == 1) {
                    App.appCache.put(listCacheKey, newMessages);
                    messages.clear();
                    ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
                }

                if (ValueChecks.isNotEmpty(newMessages)) {
                    messages.addAll(newMessages);
                }
                adapter.notifyDataSetChanged();

                // 不足一页时不再加载更多
                if (!ValueChecks.isNotEmpty(newMessages)
                        || newMessages.size() < 10) {
                    // Fewer than 10 items, or none, counts as the last page: a 7-item page turns
                    // load-more off and sets noMoreData, while exactly 10 leaves it on.
                    ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    noMoreData = true;
                }
                break;
            case 911:
                ptrListView.onRefreshComplete();
                // On code 911 the page number steps back by one but never below 1, so the next
                // request repeats that page; e.g. page 3 becomes 2.
                if (pageRequest.getPage() > 1) {
                    pageRequest.setPage(pageRequest.getPage() - 1);
                }
                break;
            case 201:
            case 202:
                ptrListView.onRefreshComplete();
                AppTools.showErrorDialog(context, msg.what);
                break;
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void initData() {
        RequestUtil.sendPost("getmessagelist", pageRequest, handler, 20);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is shifted down by one to index messages; e.g. position 1 opens
        // messages.get(0).
        Message message = messages.get(position - 1);
        // Marks the message read in the list and redraws it before opening the detail.
        message.setIsread(1);
        adapter.notifyDataSetChanged();

        // The id is passed under 'msgid', the key MessageDetailActivity reads in initExtras.
        getBundle().putInt("msgid", message.getMsgid());
        IntentUtil.openActivity(this, MessageDetailActivity.class, bundle);
    }

    @Override
    public void finish() {
        super.finish();
        // When MainActivity is not on ActivityStack it is opened, so leaving this screen leads to
        // the main tabs.
        if (!ActivityStack.getInstance().contains(MainActivity.class)) {
            IntentUtil.openActivity(context, MainActivity.class);
        }
    }
}
