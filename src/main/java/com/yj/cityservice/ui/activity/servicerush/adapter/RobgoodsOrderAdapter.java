/*
 * Supplies the order row layout for a list of strings; binding sets nothing from the data.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;

import java.util.List;

/**
 * 抢购订单
 */
public class RobgoodsOrderAdapter extends Common2Adapter<String> {

    public RobgoodsOrderAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    /**
     * Rows show only what the inflated layout already contains, whatever string they hold.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.view_robgoods_order;
    }

}
