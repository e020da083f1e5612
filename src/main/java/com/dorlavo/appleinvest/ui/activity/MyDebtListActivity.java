/*
 * Hosts three MyDebtFragment pages in a ViewPager tied to a TabLayout, ordered repaying, settled,
 * investing to match tabTitles. It opens on the tab that matches the curType extra. curType uses
 * the same numbers as the fragment arguments: 1 repaying, 3 settled, 2 investing.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.citylist.FragmentTitleAdapter;
import com.dorlavo.appleinvest.ui.fragment.MyDebtFragment;
import com.talraro.library.base.BaseActivity;
import com.talraro.library.customview.ViewPagerFixed;

import java.util.LinkedList;

public class MyDebtListActivity extends BaseActivity {

    @InjectView(R.id.vpDebts)
    ViewPagerFixed vpDebts;
    @InjectView(R.id.tlMyDebt)
    TabLayout tlMyDebt;
    public LinkedList<Fragment> fragments = new LinkedList<>();
    public Fragment investingFragment; // 投资中
    public Fragment repayingFragment;   // 回款中
    public Fragment settledFragment;    // 已结清
    private static final String[] tabTitles = new String[]{
            "回款中",
            "已结清",
            "投资中"
    };

    private int curType;

    @Override
    public void initExtras() {
        super.initExtras();
        // A missing extra defaults to 1, the repaying page.
        curType = bundle.getInt("curType", 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_debt_list;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        investingFragment = MyDebtFragment.newInstance(2);
        repayingFragment = MyDebtFragment.newInstance(1);
        settledFragment = MyDebtFragment.newInstance(3);

        fragments.add(repayingFragment);
        fragments.add(settledFragment);
        fragments.add(investingFragment);

        tlMyDebt.setTabMode(TabLayout.MODE_FIXED);
        tlMyDebt.setTabGravity(TabLayout.GRAVITY_FILL);

        // 设置预加载
        vpDebts.setOffscreenPageLimit(fragments.size());
        // With the offscreen limit of 3 set above, all three pages stay alive, since no page has
        // more than two others off screen.
        vpDebts.setAdapter(new FragmentTitleAdapter(fragmentManager, fragments, tabTitles));

        tlMyDebt.setupWithViewPager(vpDebts);

        int index = 0;
        // Example: curType 3 selects index 1 (settled), 2 selects index 2 (investing), and 1 or
        // any other value keeps index 0 (repaying).
        switch (curType) {
            case 3:
                index = 1;
                break;
            case 2:
                index = 2;
                break;
        }

        // Tabs exist only after setupWithViewPager, so the selection has to come after it.
        tlMyDebt.getTabAt(index).select();

    }

}
