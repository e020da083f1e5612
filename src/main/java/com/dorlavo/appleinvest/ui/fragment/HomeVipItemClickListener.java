/*
 * Opens InvestmentProjectDetailActivity for a tapped VIP product, passing its investid through the
 * fragment's bundle and activity as reached via the adapter.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.view.View;

import com.dorlavo.appleinvest.model.bean.response.VipFinance;
import com.dorlavo.appleinvest.ui.activity.InvestmentProjectDetailActivity;
import com.talraro.library.baseview.ItemClickListener;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.ValueChecks;

class HomeVipItemClickListener implements ItemClickListener{
    final HomeVipAdapter adapter;
    HomeVipItemClickListener(HomeVipAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onItemClick(View v, int position) {
        // Items that are empty or have an empty investid do nothing. These are the rows where
        // HomeVipAdapter shows the empty overlay.
        if (ValueChecks.isNotEmpty(adapter.items.get(position))) {
            if (ValueChecks.isNotEmpty(((VipFinance) adapter.items.get(position)).getInvestid())) {
                adapter.fragment.getBundle().putString("investid", ((VipFinance) adapter.items.get(position)).getInvestid());
                IntentUtil.openActivity(adapter.fragment.activity, InvestmentProjectDetailActivity.class, adapter.fragment.bundle);
            }
        }
    }

}
