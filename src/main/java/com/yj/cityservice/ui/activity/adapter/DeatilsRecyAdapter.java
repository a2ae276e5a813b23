/*
 * Shows red-pack records in redails_activity rows, built on the raw CommonAdapter with the list
 * passed to the constructor. Each row shows time, shop, reward and a progress label looked up from
 * a string array.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.content.Context;

import com.yj.cityservice.R;
import com.yj.cityservice.ubeen.RecordRedPack;
import com.yj.cityservice.ui.activity.ImgUtil.CommonAdapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.util.DateUtils;

import java.util.List;

public class DeatilsRecyAdapter extends CommonAdapter {
    public DeatilsRecyAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       // Every list element must be a RecordRedPack, or the cast throws ClassCastException.
       RecordRedPack recordRedPack = (RecordRedPack) list.get(position);
       holder.getTextView(R.id.change_time).setText(DateUtils.times(recordRedPack.getChangetime()));
       holder.getTextView(R.id.shopname).setText(recordRedPack.getShopname());
       // The reward is wrapped with a plus sign and 元, e.g. "5" becomes "+5元".
       holder.getTextView(R.id.money).setText("+"+ recordRedPack.getReward()+"元");
       int n = Integer.parseInt(recordRedPack.getStatus());
       // The status is a 1-based index into R.array.schedule, so "1" picks the first entry; "0" or
       // a value past the array length throws ArrayIndexOutOfBoundsException.
       holder.getTextView(R.id.Speed_of_progress).setText(context.getResources().getStringArray(R.array.schedule)[n-1]);

    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.redails_activity;
    }


}
