package com.yj.cityservice.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager over a fixed array of fragments, one page each, in array order.
 */
public class CommVpAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;

    /**
     * The array is kept, not copied. Changing its elements later changes the pages, and getCount
     * follows its length.
     */
    public CommVpAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the array throws ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
