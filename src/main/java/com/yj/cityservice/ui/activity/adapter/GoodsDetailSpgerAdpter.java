/*
 * Pager adapter with one page per entry of the titles array: page 0 is a GoodsDetailFragment built
 * from the whole goods bean and page 1 a GoodsDetailtwoFragment built from its details. setBean
 * must be called before the pager asks for page 1, because that page reads bean.getDetails(). Any
 * index other than 0 or 1 makes getItem return null, so the titles array should hold no more than
 * two entries.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yj.cityservice.ubeen.GoodData;
import com.yj.cityservice.ui.activity.shopkeeper.GoodsDetailFragment;
import com.yj.cityservice.ui.activity.shopkeeper.GoodsDetailtwoFragment;

public class GoodsDetailSpgerAdpter extends FragmentPagerAdapter {
   private String[] titlename;
   private GoodData.DataBean bean;

    public GoodsDetailSpgerAdpter(FragmentManager fm, String[] titlename) {
        super(fm);
        this.titlename=titlename;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        switch (i) {
            case 0:
                fragment = GoodsDetailFragment.newInstance(bean);
                break;
            case 1:
                fragment = GoodsDetailtwoFragment.newInstance(bean.getDetails());
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The number of titles sets the page count, and getPageTitle indexes the same array.
        return titlename.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titlename[position];
    }


    /**
     * FragmentPagerAdapter reuses fragments it has already added, so pages made before this call
     * keep the bean they were built with.
     */
    public void setBean(GoodData.DataBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }


}
