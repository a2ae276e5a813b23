/*
 * Binds each RecommendIndex.ListBean into an itemview_clentlist row that shows the shop name and
 * its profit amount.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.content.Context;

import com.yj.cityservice.R;
import com.yj.cityservice.ubeen.RecommendIndex;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;

public class ClientListAdpter extends Common2Adapter<RecommendIndex.ListBean>{
    public ClientListAdpter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecommendIndex.ListBean listBean = list.get(position);
        holder.getTextView(R.id.client_name).setText(listBean.getShopname());
        // %S upper-cases the argument's text; digits are unchanged, so "12.50" shows as "￥12.50".
        holder.getTextView(R.id.money_tv).setText(String.format("\uffe5%S",listBean.getMprofit()));
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.itemview_clentlist;
    }
}
