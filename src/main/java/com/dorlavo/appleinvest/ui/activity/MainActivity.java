/*
 * Runs the four-tab main screen and keeps the signed-in account, the unread-message badge and the
 * push setting in step with the server. initPage builds the tabs and the badge. onResume
 * re-selects App.tabIndex and, for a logged-in user with a token, requests the account and the
 * unread flag. Each reply reaches handleMessage under the request code passed to
 * RequestUtil.sendPost. EventBus events, registered in onCreate and dropped in onDestroy, update
 * the badge count, re-request the account or restore the selected tab, and a second back press
 * within two seconds ends the process.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.PushStatusSet;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.response.NewMsg;
import com.dorlavo.appleinvest.model.bean.response.PushStatus;
import com.dorlavo.appleinvest.model.bean.response.UserInfo;
import com.dorlavo.appleinvest.model.cache.Status;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.fragment.HomeFragment;
import com.dorlavo.appleinvest.ui.fragment.MineFragment;
import com.dorlavo.appleinvest.ui.fragment.MoreFragment;
import com.dorlavo.appleinvest.ui.fragment.ProductsFragment;
import com.tencent.android.tpush.XGPushManager;
import com.talraro.library.base.BaseActivity;
import com.talraro.library.bean.DataItem;
import com.talraro.library.bean.EmptyBean;
import com.talraro.library.bean.IntValue;
import com.talraro.library.customview.BadgeView;
import com.talraro.library.customview.MyFragmentTabHost;
import com.talraro.library.customview.wrapper.ContextWrapperHelper;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

/**
 * 功能：首页
 */
public class MainActivity extends BaseActivity {
    @InjectView(R.id.tabHost)
    MyFragmentTabHost mTabHost;
    private LayoutInflater inflater;
    private int tabIconSize = 0;

    /**
     * Parallel arrays: index i of tabClasses, resIds and titles describe the same tab, so all
     * three must keep the same length and order, since index 2 and the last index are used
     * elsewhere.
     */
    private Class<?> tabClasses[] = {
            HomeFragment.class,
            ProductsFragment.class,
            MineFragment.class,
            MoreFragment.class};
    private int resIds[] = {R.drawable.tab_home,
            R.drawable.tab_products,
            R.drawable.tab_me,
            R.drawable.tab_more};
    int titles[] = {R.string.home_title, R.string.products_title,
            R.string.mine_title, R.string.more_title};

    /**
     * Attached to the last tab and updated from IntValue events with the value also kept in
     * App.sessionCounter.
     */
    BadgeView badgeView;
    PushStatusSet pushStatusSet;
    PushStatus pushStatus;

    /**
     * Must equal tabClasses.length, because initPage uses tabCount - 1 to find the last tab for
     * the badge.
     */
    private final int tabCount = 4;
    /**
     * Time in milliseconds of the last back press that showed the quit toast; starting at 0 makes
     * the first press always only warn.
     */
    long lastBackPressTime = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPage(Bundle bundle) {
        // The tabs must exist before setCurrentTab and before the badge looks up a child of the
        // tab widget.
        initTabs();
        mTabHost.setCurrentTab(0);
        badgeView = new BadgeView(this);
        // 未读消息角标显示在最后一个Tab上
        badgeView.setTargetView(mTabHost.getTabWidget().getChildAt(tabCount - 1));
        // swipeBackLayout comes from BaseActivity; the swipe-back gesture is turned off for this
        // activity.
        swipeBackLayout.setEnableGesture(false);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapperHelper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // App.tabIndex is the tab index kept in App; resuming switches to it only when it differs
        // from the current tab.
        if (mTabHost.getCurrentTab() != App.tabIndex) {
            mTabHost.setCurrentTab(App.tabIndex);
        }

        // Both requests need the stored login flag plus a user with a token; otherwise an
        // IntValue(0) is posted, so onEventMainThread(IntValue) sets the badge count to 0.
        if (PreferenceUtil.get("logined", false)
                && ValueChecks.isNotEmpty(App.getUserInfo())
                && ValueChecks.isNotEmpty(App.getUserInfo().getToken())) {
            requestAccount();
            requestNewMsg();
        } else {
            EventBus.getDefault().post(new IntValue(0));
        }
    }

    /**
     * Receives every IntValue on the bus, including the one posted from case 4, and stores it in
     * App.sessionCounter before drawing it.
     */
    public void onEventMainThread(IntValue value) {
        App.sessionCounter = value.getValue();
        badgeView.setBadgeCount(App.sessionCounter);
    }

    /**
     * A Status event triggers a fresh account fetch, whose reply returns as code 28.
     */
    public void onEventMainThread(Status status) {
        requestAccount();
    }

    public void onEventMainThread(EmptyBean emptyBean) {
        mTabHost.setCurrentTab(App.tabIndex);
    }

    private void requestAccount() {
        UserBase base = new UserBase();
        // Request code 28 routes the reply to the account case in handleMessage.
        RequestUtil.sendPost("getaccount", AppTools.fillUserBase(base), handler, 28);
    }

    private void requestNewMsg() {
        UserBase base = new UserBase();
        // Request code 4 routes the reply to the unread-message case in handleMessage.
        RequestUtil.sendPost("isnewmsg", AppTools.fillUserBase(base), handler, 4);
    }

    @Override
    public void initData() {
        // Nothing is sent until a push token is stored. Logged-in users ask the server for their
        // saved push status (code 27), which handleMessage then applies and sends back. Other
        // users send the local 'pushable' flag, true by default, straight to setpushstatus (code
        // 25).
        if (ValueChecks.isNotEmpty(PreferenceUtil.get("pushToken", ""))) {
            if (PreferenceUtil.get("logined", false)
                    && ValueChecks.isNotEmpty(App.getUserInfo())) {
                PushStatusSet statusSet = AppTools.fillUserBase(new PushStatusSet());
                statusSet.setPushtoken(PreferenceUtil.get("pushToken", ""));

                RequestUtil.sendPost("getpushstatus", statusSet, handler, 27);
            } else {
                pushStatusSet = new PushStatusSet();
                pushStatusSet.setStatus(PreferenceUtil.get("pushable", true) ? 1 : 0);
                pushStatusSet.setPushtoken(PreferenceUtil.get("pushToken", ""));
                RequestUtil.sendPost("setpushstatus", pushStatusSet, handler, 25);
            }
        }
    }

    /**
     * Registers or unregisters this device with the XG push service, using the application
     * context.
     */
    private void setXgPushEnabled(boolean pushable) {
        if (pushable) {
            XGPushManager.registerPush(App.getAppContext());
        } else {
            XGPushManager.unregisterPush(App.getAppContext());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.what is the request code given to RequestUtil.sendPost, or 201/202 for errors shown
        // by AppTools.showErrorDialog; other codes, such as 25, fall through, and true is always
        // returned.
        switch (msg.what) {
            case 4:
                NewMsg newMsg = JsonResultUtils.parseData(NewMsg.class, msg);
                if (ValueChecks.isNotEmpty(newMsg)) {
                    // Turns the unread count into a flag: any unread message posts -1 and none
                    // posts 0, e.g. unread 3 gives -1.
                    EventBus.getDefault().post(new IntValue(newMsg.getUnread() > 0 ? -1 : 0));
                }
                break;
            case 27:
                pushStatus = JsonResultUtils.parseData(PushStatus.class, msg);
                if (ValueChecks.isNotEmpty(pushStatus)) {
                    // Status 1 means enabled; any other value is stored and applied as disabled.
                    PreferenceUtil.put("pushable", pushStatus.getStatus() == 1);
                    setXgPushEnabled(pushStatus.getStatus() == 1);
                    // The server's status is sent back with the stored push token through
                    // setpushstatus, but only when fillUserBase returns a non-empty object.
                    pushStatusSet = new PushStatusSet();
                    pushStatusSet = AppTools.fillUserBase(pushStatusSet);
                    if (ValueChecks.isNotEmpty(pushStatusSet)) {
                        pushStatusSet.setStatus(pushStatus.getStatus());
                        pushStatusSet.setPushtoken(PreferenceUtil.get("pushToken", ""));
                        RequestUtil.sendPost("setpushstatus", pushStatusSet, handler, 25);
                    }
                }
                break;
            case 28:
                UserInfo account = JsonResultUtils.parseData(UserInfo.class, msg);
                if (ValueChecks.isNotEmpty(account) && ValueChecks.isNotEmpty(App.getUserInfo())) {
                    // Merges the reply with the cached user. Id, token and tomorrow's income
                    // always come from the cache, and the username only when the reply lacks one.
                    // The result then replaces App's user, and a DataItem event tells listeners
                    // that the account changed.
                    account.setUserid(App.getUserInfo().getUserid());
                    if (!ValueChecks.isNotEmpty(account.getUsername())) {
                        account.setUsername(App.getUserInfo().getUsername());
                    }
                    account.setToken(App.getUserInfo().getToken());
                    account.setTomorrowincome(App.getUserInfo().getTomorrowincome());
                    App.setUserInfo(account);

                    EventBus.getDefault().post(new DataItem());
                }
                break;

            case 201:
            case 202:
                // On an error the tab is set back to App.tabIndex before the error dialog is
                // shown.
                mTabHost.setCurrentTab(App.tabIndex);
                AppTools.showErrorDialog(context, msg.what);
                break;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Icon size is the screen width divided by the tab count, then by 3.5, truncated to int: a
     * 1080px screen gives 1080 / 4 = 270, and 270 / 3.5 ≈ 77.1, so 77.
     */
    private void initTabs() {
        // 初始化Tab
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        // 去除分割线
        mTabHost.getTabWidget().setDividerDrawable(null);

        // 根据屏幕宽度和Tab数量计算Tab图标大小
        tabIconSize = (int) (App.screenWidth / resIds.length / 3.5);

        inflater = LayoutInflater.from(this);
        int count = tabClasses.length;

        TabHost.TabSpec tabSpec;
        for (int i = 0; i < count; i++) {
            // 给每个Tab按钮设置图标、文字和内容
            tabSpec = mTabHost.newTabSpec(getString(titles[i]))
                    .setIndicator(createTabIndicator(i));
            // 将Tab按钮添加进Tab选项卡中
            mTabHost.addTab(tabSpec, tabClasses[i], null);
            // getChildAt(i) only exists once addTab has created the indicator, so the background
            // is set right after each add.
            mTabHost.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.base_bg));
        }
        // The third tab (index 2) gets MainLoginTab2ClickListener, holding this activity, as its
        // click handler; this has to follow the loop because addTab creates that child.
        mTabHost.getTabWidget().getChildAt(2).setOnClickListener(new MainLoginTab2ClickListener(this));
        // Tab switches are reported to MainTabChangeListener, which receives this activity.
        mTabHost.setOnTabChangedListener(new MainTabChangeListener(this));
    }

    /**
     * 创建Tab按钮的视图
     */
    private View createTabIndicator(int index) {
        // The icon is forced to a square of tabIconSize, so initTabs must compute that value
        // before calling this.
        View tabIndicator = inflater.inflate(R.layout.tab_indicator, null);

        ImageView ivIcon = (ImageView) tabIndicator.findViewById(R.id.image);
        ivIcon.setLayoutParams(new LinearLayout.LayoutParams(tabIconSize, tabIconSize));
        ivIcon.setImageResource(resIds[index]);

        TextView tvTitle = (TextView) tabIndicator.findViewById(R.id.tvTitle);
        tvTitle.setText(titles[index]);

        return tabIndicator;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it instead of the intent that
        // created the activity.
        setIntent(intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // A back press within two seconds of the last warning exits through System.exit;
            // otherwise the quit toast shows, the time is recorded and the event is consumed. E.g.
            // presses at 5000 and 6500 ms: the first warns and the second exits (1500 ≤ 2000).
            // Presses exactly 2000 ms apart also exit. Other keys and key-up events go to super.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                long currentTime = System.currentTimeMillis();
                long interval = currentTime - lastBackPressTime;
                if (interval > 2 * 1000) {// 距上次按返回键超过两秒，只提示不退出
                    ToastUtil.showToast(R.string.quitapp);
                    lastBackPressTime = currentTime;

                    return true;
                } else {
                    System.exit(0);
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
