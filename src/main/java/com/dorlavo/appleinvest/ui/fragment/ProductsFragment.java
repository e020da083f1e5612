/*
 * Hosts two child list screens in a ViewPager, with investment projects at page 0 and debt
 * transfers at page 1, and lets two radio buttons switch between them. The pages are served from
 * the fragments list through the child fragment manager. A ProductsPageChangeListener that holds
 * this fragment is told of page changes.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.talraro.library.adapter.FragmentListAdapter;
import com.talraro.library.base.BaseFragment;

import java.util.LinkedList;

/**
 * 投资理财
 * 
 */
public class ProductsFragment extends BaseFragment {
	@InjectView(R.id.viewPager)
	ViewPager viewPager;
	@InjectView(R.id.rbInvestmentProject)
	RadioButton rbInvestmentProject;
	@InjectView(R.id.rbDebt)
	RadioButton rbDebt;
	public LinkedList<Fragment> fragments = new LinkedList<>();
	/** 投资项目 */
	public Fragment investmentFragment;
	/** 债权转让 */
	public Fragment debtFragment;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_products;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		investmentFragment = new InvestmentProjectListFragment();
		debtFragment = new DebtTransferListFragment();
		// The order of these adds fixes the page indices that onClick relies on: investments
		// first, debts second.
		fragments.add(investmentFragment);
		fragments.add(debtFragment);
		// The child fragment manager is used because these pages live inside this fragment.
		viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragments));
		viewPager.addOnPageChangeListener(new ProductsPageChangeListener(this));

	}

	@Override
	public void onResume() {
		super.onResume();
		viewPager.requestFocus();
	}

	@Override
	public void onClick(View v) {
		// Selects page 0 or page 1 by the clicked view's id; other ids change nothing.
		switch (v.getId()) {
		case R.id.rb_investment_project:
			viewPager.setCurrentItem(0);
			break;
		case R.id.rb_debt:
			viewPager.setCurrentItem(1);
			break;
		}
	}

	@Override
	public void initWidgets() {
		rbInvestmentProject.setOnClickListener(this);
		rbDebt.setOnClickListener(this);
	}

}
