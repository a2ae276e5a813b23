/*
 * Builds a vertical stack of chip rows from spec data. setData and setDatas turn either of two
 * bean shapes into matching arrays of value ids and labels and pass them to addGroup, which makes
 * one FlowLayout row per group. Each row keeps its own ids array and group id in its click
 * handler, so a tap at position p reports ids[p] of that group. The listener is read at tap time,
 * so it may be set before or after the data.
 */
package com.yj.cityservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.yj.cityservice.ui.activity.servicerush.bean.ServiceGoodsDetails;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;

import java.util.List;

/**
 * Spec chooser: one row of values per spec group, the first value of each group chosen when the
 * data is set. Tapping a value chooses it within its group and reports (group id, value id).
 */
public class ShoppingSelectView extends LinearLayout {
    private OnSelectedListener listener;

    public ShoppingSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSelectedListener(OnSelectedListener l) {
        listener = l;
    }

    /**
     * Each call clears the rows first, so calling again replaces the rows rather than adding to
     * them. ids[i] and names[i] stay matched by index, which addGroup relies on.
     */
    public void setData(List<ServiceStoreShop.DataBean.SpeclistBean> data) {
        removeAllViews();
        for (ServiceStoreShop.DataBean.SpeclistBean group : data) {
            List<ServiceStoreShop.DataBean.SpeclistBean.ListBean> values = group.getList();
            int[] ids = new int[values.size()];
            String[] names = new String[values.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = values.get(i).getSpec_value_id();
                names[i] = String.valueOf(values.get(i).getSpec_value());
            }
            addGroup(group.getId(), ids, names);
        }
    }

    public void setDatas(List<ServiceGoodsDetails.DataBean.SpeclistBean> data) {
        removeAllViews();
        for (ServiceGoodsDetails.DataBean.SpeclistBean group : data) {
            List<ServiceGoodsDetails.DataBean.SpeclistBean.ListBean> values = group.getList();
            int[] ids = new int[values.size()];
            String[] names = new String[values.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = values.get(i).getSpec_value_id();
                names[i] = String.valueOf(values.get(i).getSpec_value());
            }
            addGroup(group.getId(), ids, names);
        }
    }

    /**
     * The first chip is checked without calling the listener, so the default choice is never
     * reported. Padding is 8 dp in pixels, e.g. 24 px at density 3. A tap at position 2 in a group
     * whose ids are {11, 12, 13} reports (id, 13).
     */
    private void addGroup(int id, int[] ids, String[] names) {
        FlowLayout row = new FlowLayout(getContext(), null);
        int p = (int) (8 * getResources().getDisplayMetrics().density);
        row.setPadding(p, p, p, p);
        for (String name : names) row.addView(FlowLayout.chip(getContext(), name));
        FlowLayout.check(row, 0);
        row.setOnItemClick(position -> {
            FlowLayout.check(row, position);
            if (listener != null) listener.onSelected(id, ids[position]);
        });
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public interface OnSelectedListener {
        void onSelected(int id, int vid);
    }
}
