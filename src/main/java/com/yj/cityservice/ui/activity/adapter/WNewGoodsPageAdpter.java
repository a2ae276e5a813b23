/*
 * Gives a ViewPager one WNewGoodsFragment page per Classify channel, built from that channel's
 * cid, with the channel's name as the tab title.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yj.cityservice.ui.activity.wholesale.WNewGoodsFragment;
import com.yj.cityservice.wbeen.Classify;

import java.util.List;

//频道数据适配器
public class WNewGoodsPageAdpter extends FragmentPagerAdapter {

    private List<Classify> classLists;

    public WNewGoodsPageAdpter(FragmentManager fm, List<Classify> classLists) {
        super(fm);
        this.classLists = classLists;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position, so each
        // page is created once per manager.
        return WNewGoodsFragment.newInstance(classLists.get(position).getCid());
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager never asks getItem or getPageTitle for a
        // position.
        return classLists != null ? classLists.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return classLists.get(position).getName();
    }
}
