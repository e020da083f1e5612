/*
 * Fragment pager adapter that returns the tab title for each page position from the given array.
 * The array needs at least as many entries as there are fragments, or getPageTitle throws
 * ArrayIndexOutOfBoundsException.
 */
package com.dorlavo.appleinvest.model.citylist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.talraro.library.adapter.FragmentListAdapter;

import java.util.LinkedList;

public class FragmentTitleAdapter extends FragmentListAdapter {
    private String[] titles;

    public FragmentTitleAdapter(FragmentManager fm, LinkedList<Fragment> fragments, String[] titles) {
        super(fm, fragments);
        this.titles = titles;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
