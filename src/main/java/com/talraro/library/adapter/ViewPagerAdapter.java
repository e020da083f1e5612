/*
 * Pages through a fixed list of already-built views. A view is added to the pager when its page is
 * created and removed when the page is destroyed.
 */
package com.talraro.library.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter<T extends View> extends PagerAdapter{

	private List<T> views = null;

	public ViewPagerAdapter(List<T> views) {
		this.views = views;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		// The view itself is returned as the page key, which is why isViewFromObject can compare
		// by identity.
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
