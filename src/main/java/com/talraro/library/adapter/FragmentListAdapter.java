/*
 * Pages through a caller-supplied list of fragments in order, each position returning the fragment
 * at that index.
 */
package com.talraro.library.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.LinkedList;

public class FragmentListAdapter extends FragmentPagerAdapter {
	LinkedList<Fragment> fragments;
	/**
	 * fragments stays null with this constructor, so the field must be assigned before the pager
	 * asks for the count or an item.
	 */
	public FragmentListAdapter(FragmentManager fm) {
		super(fm);
	}

	public FragmentListAdapter(FragmentManager fm, LinkedList<Fragment> fragments) {
		this(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
