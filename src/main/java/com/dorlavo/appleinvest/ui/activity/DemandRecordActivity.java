/*
 * Shows the user's demand records as three tabbed pages, one DemandRecordFragment for each record
 * type 1, 2 and 3, in a pager linked to a tab strip. initExtras reads the requested type, and
 * initPage then builds the pages and selects the tab that matches it.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.citylist.FragmentTitleAdapter;
import com.dorlavo.appleinvest.ui.fragment.DemandRecordFragment;
import com.talraro.library.base.BaseActivity;
import com.talraro.library.customview.ViewPagerFixed;

import java.util.LinkedList;

public class DemandRecordActivity extends BaseActivity {

	@InjectView(R.id.vp_record) ViewPagerFixed vpRecord;
	@InjectView(R.id.tl_record) TabLayout tlRecord;
    public Fragment incomeFragment,joinFragment,redeemFragment;
    public LinkedList<Fragment> fragments = new LinkedList<>();
    private static final String[] titles = {"收益", "加入", "赎回"};

    private int curType;

	@Override
	public void initExtras() {
		super.initExtras();
		// Defaults to type 1, the first tab, when the caller passes no curType.
		curType = bundle.getInt("curType", 1);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_demand_record;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		incomeFragment = DemandRecordFragment.newInstance(1);
		joinFragment = DemandRecordFragment.newInstance(2);
		redeemFragment = DemandRecordFragment.newInstance(3);
		fragments.add(incomeFragment);
		fragments.add(joinFragment);
		fragments.add(redeemFragment);
		tlRecord.setTabMode(TabLayout.MODE_FIXED);
		tlRecord.setTabGravity(TabLayout.GRAVITY_FILL);
		// With three pages, a limit of 3 keeps every page alive while the user swipes between
		// tabs, so a page is not rebuilt on return.
		vpRecord.setOffscreenPageLimit(3);
		vpRecord.setAdapter(new FragmentTitleAdapter(fragmentManager, fragments, titles));
		tlRecord.setupWithViewPager(vpRecord);
		// 按传入的类型选中对应的标签页
		int position = 0;
		// Types 1 to 3 map to tabs 0 to 2. Any other value leaves position at 0, so a type of 5
		// opens the first tab.
		switch (curType) {
			case 1:
				position = 0;
				break;
			case 2:
				position = 1;
				break;
			case 3:
				position = 2;
				break;
		}
		tlRecord.getTabAt(position).select();
	}

}
