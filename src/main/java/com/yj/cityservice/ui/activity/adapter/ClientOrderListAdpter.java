/*
 * Binds each ClientOrder.ListsBean into the same itemview_clentlist row layout used for the client
 * list, showing the shop name and its profit.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.content.Context;

import com.yj.cityservice.R;
import com.yj.cityservice.ubeen.ClientOrder;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;

public class ClientOrderListAdpter extends Common2Adapter<ClientOrder.ListsBean>{
    public ClientOrderListAdpter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClientOrder.ListsBean listsBean = list.get(position);
        holder.getTextView(R.id.client_name).setText(listsBean.getShopname());
        // %S upper-cases the profit text before it is shown; numeric text such as "3.20" shows as
        // "￥3.20".
        holder.getTextView(R.id.money_tv).setText(String.format("\uffe5%S",listsBean.getProfit()));
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.itemview_clentlist;
    }
}
