/*
 * Feeds a ListView with category names and highlights the row whose index equals defItem. setList
 * and setDefSelect each refresh the list. getView recolours every row it returns, which keeps
 * highlights right when rows are recycled.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Left list of parent categories; the selected row (the first one at start) is highlighted.
 */
public class LiftAdpter5 extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty, so getCount is 0 and nothing is drawn before setList.
     */
    private List<ServiceStoreCategory.DataBean> list = new ArrayList<>();
    /**
     * Defaults to 0, so the first row is highlighted until setDefSelect is called.
     */
    private int defItem;

    public LiftAdpter5(Context context) {
        this.context = context;
    }

    public void setList(List<ServiceStoreCategory.DataBean> list) {
        // Keeps the caller's list object rather than a copy, so outside edits show on the next
        // redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    public int getDefItem() {
        return defItem;
    }

    /**
     * No range check: a value outside the list, e.g. -1, simply highlights no row.
     */
    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; only a new row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lift_adpter5, parent, false);
        }
        TextView nameTv = convertView.findViewById(R.id.item_name_tv);
        nameTv.setText(list.get(position).getName());
        // Both colours are set on every call, because a recycled row keeps its previous colours.
        // For example, with defItem 2, row 2 gets the white background and highlight text and all
        // other rows get the grey style.
        boolean selected = position == defItem;
        nameTv.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F2F2F2"));
        nameTv.setTextColor(selected ? Color.parseColor("#FF5722") : Color.parseColor("#333333"));
        return convertView;
    }
}
