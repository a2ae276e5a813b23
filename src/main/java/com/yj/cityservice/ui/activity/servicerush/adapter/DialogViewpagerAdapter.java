/*
 * Pages a fixed list of prebuilt views. instantiateItem adds the view at a position to the pager
 * and returns that same view as the page key, so isViewFromObject only needs an identity check.
 * destroyItem removes the view again, so the same instance can be added back later.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class DialogViewpagerAdapter  extends PagerAdapter {
    private List<View> viewList ;
    public DialogViewpagerAdapter(List<View> viewList){
        super();
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so each page must be removed in destroyItem before it
        // can be added again.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
