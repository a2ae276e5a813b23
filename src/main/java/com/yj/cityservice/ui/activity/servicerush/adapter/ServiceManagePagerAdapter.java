/*
 * Pages three tabs, and each page is a new, empty Fragment.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ServiceManagePagerAdapter extends FragmentPagerAdapter {

    public ServiceManagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
        // position.
        return new Fragment();
    }

    @Override
    public int getCount() {
        return 3;
    }
}
