/*
 * Pages a ViewPager by category, with one page per ClassList entry. Each tab title is the entry's
 * name, and each page is a ClassPagerFragment built from that entry's inner list.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yj.cityservice.ui.activity.wholesale.ClassPagerFragment;
import com.yj.cityservice.wbeen.ClassList;

import java.util.ArrayList;
import java.util.List;

public class ClassPagerAdpter extends FragmentPagerAdapter {
    /**
     * Starts empty, so getCount is 0 until setClassLists is called.
     */
    private List<ClassList> classLists= new ArrayList<>();
    public ClassPagerAdpter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list reference and tells the pager to refresh its page count and titles.
     */
    public void setClassLists(List<ClassList> classLists) {
        this.classLists = classLists;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so a
        // page that was already created keeps the list it was built with.
        return ClassPagerFragment.newInstance(classLists.get(position).getList());
    }

    @Override
    public int getCount() {
        return classLists.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return classLists.get(position).getName();
    }
}
