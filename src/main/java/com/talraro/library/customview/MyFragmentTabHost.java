/*
 * Runs a TabHost whose own content area gets empty views, while each tab's fragment lives in a
 * separate container. setup must be called before addTab, because addTab uses the context and
 * fragment manager that setup stores. onTabChanged, registered with TabHost itself, hides the
 * previous tab's fragment and shows the new one or creates it the first time. It then passes the
 * tab id on to the caller's listener.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * TabHost whose tab contents are fragments in the container given to setup. Switching tabs hides
 * the old fragment and shows the new one (it is not recreated), so each tab keeps its state.
 * The layout holds a TabWidget with id android:id/tabs, a FrameLayout android:id/tabcontent and
 * the fragments' container.
 */
public class MyFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    /**
     * Kept in the order the tabs were added; onTabChanged searches it by tag.
     */
    private final List<FragmentInfo> tabs = new ArrayList<FragmentInfo>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private OnTabChangeListener onTabChangeListener;
    /**
     * The tab whose fragment is showing; null until the first tab is selected.
     */
    private FragmentInfo lastTab;

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        // super is used because this class's setOnTabChangedListener only stores the caller's
        // listener, so TabHost always calls onTabChanged here.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        onTabChangeListener = listener;
    }

    public void addTab(TabSpec tabSpec, Class<?> clazz, Bundle args) {
        tabSpec.setContent(new EmptyTabFactory(context));
        String tag = tabSpec.getTag();
        FragmentInfo info = new FragmentInfo(tag, clazz, args);
        // 恢复状态时已有的fragment先隐藏
        info.fragment = fragmentManager.findFragmentByTag(tag);
        // Fragments found this way are kept and shown on selection instead of being instantiated
        // again.
        if (info.fragment != null && !info.fragment.isHidden()) {
            fragmentManager.beginTransaction().hide(info.fragment).commitAllowingStateLoss();
        }
        // Must come before addTab(tabSpec): adding the first tab makes TabHost select it and call
        // onTabChanged, which needs this entry in order to attach the fragment.
        tabs.add(info);
        addTab(tabSpec);
        // Robolectric's TabHost adds the indicator to the host itself; it belongs in the TabWidget
        TabWidget tabWidget = getTabWidget();
        // Runs only when the indicator just added did not land in the TabWidget, that is, when it
        // is the host's last child and the widget holds fewer tabs than the list.
        if (tabWidget != null && tabWidget.getTabCount() < tabs.size() && getChildCount() > 0
                && getChildAt(getChildCount() - 1) != tabWidget) {
            View indicator = getChildAt(getChildCount() - 1);
            removeView(indicator);
            // its equal share of the bar, which TabWidget gives only a tab that comes without layout params
            indicator.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            tabWidget.addView(indicator);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentInfo newTab = null;
        for (FragmentInfo info : tabs) {
            // If tags repeat, the last matching entry wins.
            if (info.tag.equals(tabId)) {
                newTab = info;
            }
        }
        // Reselecting the current tab changes no fragments, but the caller's listener is still
        // told below.
        if (newTab != null && newTab != lastTab) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (lastTab != null && lastTab.fragment != null) {
                ft.hide(lastTab.fragment);
            }
            if (newTab.fragment == null) {
                // Created once, on first selection, with the args given to addTab; later
                // selections only show it.
                newTab.fragment = Fragment.instantiate(context, newTab.clazz.getName(), newTab.args);
                ft.add(containerId, newTab.fragment, newTab.tag);
            } else {
                ft.show(newTab.fragment);
            }
            lastTab = newTab;
            // commitAllowingStateLoss lets a tab switch go through after the state has been saved,
            // and that switch is lost if the state is later restored.
            ft.commitAllowingStateLoss();
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
    }

    /**
     * Empty view for TabHost's own content area; the fragments are shown in the container.
     */
    static class EmptyTabFactory implements TabContentFactory {
        private final Context context;

        EmptyTabFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(context);
            // A zero minimum size keeps TabHost's own content area from taking up room.
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }
}
