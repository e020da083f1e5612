/*
 * Runs a three-tab main screen with a left drawer and keeps the cached account in step with the
 * server. initPage builds the tabs, turns off swipe-back and attaches the drawer listener.
 * onResume re-selects App.tabIndex and, for a logged-in user with a token, requests the account,
 * whose reply handleMessage merges. EventBus events, registered in onCreate and dropped in
 * onDestroy, re-request the account on Status or open the drawer on Config. The back key first
 * closes an open drawer; after that the two-second press-again-to-exit rule applies.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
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
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.response.UserInfo;
import com.dorlavo.appleinvest.model.cache.Config;
import com.dorlavo.appleinvest.model.cache.Status;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.fragment.HomeFragment;
import com.dorlavo.appleinvest.ui.fragment.MineFragment;
import com.dorlavo.appleinvest.ui.fragment.MoreFragment;
import com.talraro.library.base.BaseActivity;
import com.talraro.library.bean.DataItem;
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
public class MainActivity_0928 extends BaseActivity {
    @InjectView(R.id.tabHost)
    MyFragmentTabHost mTabHost;
    @InjectView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    private LayoutInflater inflater;
    private int tabIconSize = 0;

    /**
     * Parallel arrays indexed by tab position; the mine tab is at index 1 here, which initTabs
     * relies on when it attaches MainLoginTab1ClickListener.
     */
    private Class<?> tabClasses[] = {
            HomeFragment.class,
            MineFragment.class,
            MoreFragment.class};
    private int resIds[] = {R.drawable.tab_home,
            R.drawable.tab_me,
            R.drawable.tab_more};
    int titles[] = {R.string.home_title,
            R.string.mine_title, R.string.more_title};

    /**
     * The first back press always warns, because the interval from 0 exceeds two seconds.
     */
    long lastBackPressTime = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPage(Bundle bundle) {
        initTabs();
        mTabHost.setCurrentTab(0);
        swipeBackLayout.setEnableGesture(false);
        initDrawer();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapperHelper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mTabHost.getCurrentTab() != App.tabIndex) {
            mTabHost.setCurrentTab(App.tabIndex);
        }

        // Unlike MainActivity there is no unread-message request or badge; only the account is
        // refreshed.
        if (PreferenceUtil.get("logined", false)
                && ValueChecks.isNotEmpty(App.getUserInfo())
                && ValueChecks.isNotEmpty(App.getUserInfo().getToken())) {
            requestAccount();
        }
    }

    public void onEventMainThread(Status status) {
        requestAccount();
    }

    /**
     * A Config event opens the left drawer; the event's fields are not read.
     */
    public void onEventMainThread(Config config) {
        openDrawer();
    }

    private void requestAccount() {
        UserBase base = new UserBase();
        // Request code 28 routes the reply to the account case of handleMessage.
        RequestUtil.sendPost("getaccount", AppTools.fillUserBase(base), handler, 28);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only code 28 and errors 201/202 are handled; other codes fall through, and true is
        // always returned.
        switch (msg.what) {
            case 28:
                UserInfo account = JsonResultUtils.parseData(UserInfo.class, msg);
                if (ValueChecks.isNotEmpty(account) && ValueChecks.isNotEmpty(App.getUserInfo())) {
                    // The reply keeps its own figures, but id, username, token and tomorrow's
                    // income are always copied from the cached user before it replaces App's user.
                    // Unlike MainActivity, the username is overwritten even when the reply has
                    // one. A DataItem event then signals the change.
                    account.setUserid(App.getUserInfo().getUserid());
                    account.setUsername(App.getUserInfo().getUsername());
                    account.setToken(App.getUserInfo().getToken());
                    account.setTomorrowincome(App.getUserInfo().getTomorrowincome());
                    App.setUserInfo(account);

                    EventBus.getDefault().post(new DataItem());
                }
                break;
            case 201:
            case 202:
                // Unlike MainActivity, errors here do not reset the selected tab.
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

    private void initDrawer() {
        // Drawer callbacks go to MainDrawerListener, which receives this activity.
        mDrawerLayout.setDrawerListener(new MainDrawerListener(this));
    }

    public void openDrawer() {
        // Also called from the Config event. DrawerLayout throws if no drawer view in the layout
        // has LEFT gravity.
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Icon size uses the tab count and a divisor of 4: a 1080px screen gives 1080 / 3 = 360, then
     * 360 / 4 = 90. Each child's background and tab 1's listener can only be set after addTab
     * creates the views.
     */
    private void initTabs() {
        // 初始化Tab
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        // 去除分割线
        mTabHost.getTabWidget().setDividerDrawable(null);

        // 根据屏幕宽度和Tab数量计算Tab图标大小
        tabIconSize = App.screenWidth / resIds.length / 4;

        inflater = LayoutInflater.from(this);
        int count = tabClasses.length;

        TabHost.TabSpec tabSpec;
        for (int i = 0; i < count; i++) {
            // 给每个Tab按钮设置图标、文字和内容
            tabSpec = mTabHost.newTabSpec(getString(titles[i]))
                    .setIndicator(createTabIndicator(i));
            // 将Tab按钮添加进Tab选项卡中
            mTabHost.addTab(tabSpec, tabClasses[i], null);
            mTabHost.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.base_bg));
        }
        // Tab index 1 (mine) gets MainLoginTab1ClickListener as its click handler.
        mTabHost.getTabWidget().getChildAt(1).setOnClickListener(new MainLoginTab1ClickListener(this));
        // Tab changes go to MainDrawerTabChangeListener, which receives this activity.
        mTabHost.setOnTabChangedListener(new MainDrawerTabChangeListener(this));
    }

    /**
     * 创建Tab按钮的视图
     */
    private View createTabIndicator(int index) {
        // The icon is forced to a tabIconSize square, so initTabs must set that value first.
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
        setIntent(intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // An open left drawer takes the back press and closes; the press neither warns nor
                // exits and leaves lastBackPressTime untouched.
                if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);

                    return true;
                }

                long currentTime = System.currentTimeMillis();
                long interval = currentTime - lastBackPressTime;
                // E.g. after a warning at 10000 ms, a press at 11900 ms exits; a press at 12500 ms
                // warns again and resets the timer.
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
