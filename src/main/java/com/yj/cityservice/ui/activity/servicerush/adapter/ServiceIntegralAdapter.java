/*
 * Binds rows of a points history with fixed texts chosen by position, and never reads the String
 * items. Row 0 is a completed-order gain, row 1 is a red-packet exchange deduction, and every
 * later row is a registration gain.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.graphics.Color;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;

import java.util.List;

public class ServiceIntegralAdapter extends Common2Adapter<String> {

    public ServiceIntegralAdapter(Context context, List list) {
        super(context, list);
    }

    public ServiceIntegralAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_service_integral;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each case sets title, time, amount and colour, so a recycled row never keeps any text
        // from an earlier position.
        if (position == 0){
            holder.getTextView(R.id.item_title).setText("完成订单");
            holder.getTextView(R.id.item_time).setText("2019-08-07 11:00");
            holder.getTextView(R.id.item_number).setText("+5");
            holder.getTextView(R.id.item_number).setTextColor(context.getResources().getColor(R.color.color_FD1200));
        }else if (position == 1){
            holder.getTextView(R.id.item_title).setText("兑换红包");
            holder.getTextView(R.id.item_time).setText("2019-08-01 12:00");
            holder.getTextView(R.id.item_number).setText("-100");
            // The deduction is the only amount drawn in a literal green; both gains use the
            // color_FD1200 resource.
            holder.getTextView(R.id.item_number).setTextColor(Color.parseColor("#228400"));
        }else {
            holder.getTextView(R.id.item_title).setText("用户注册");
            holder.getTextView(R.id.item_time).setText("2019-08-05 16:00");
            holder.getTextView(R.id.item_number).setText("+100");
            holder.getTextView(R.id.item_number).setTextColor(context.getResources().getColor(R.color.color_FD1200));
        }
    }
}
