/*
 * Binds each good of an order's details into a shop_spec_item row: its name, its quantity, its
 * price and its image loaded through Glide from the item's image URL.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceOrderDetails;

public class ServiceOrderDetailsAdapter extends Common2Adapter<ServiceOrderDetails.DataBean.OrderGoodsBean> {

    public ServiceOrderDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.shop_spec_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Takes the item at this position from the inherited list. Quantity and price get
        // prefixes, e.g. total_num 2 shows "x2" and price "9.90" shows "￥9.90".
        ServiceOrderDetails.DataBean.OrderGoodsBean bean = list.get(position);
        //商品名称
        holder.getTextView(R.id.goodname).setText(bean.getGoods_name());
        //商品数量
        holder.getTextView(R.id.goodsnum).setText(String.format("x%s", bean.getTotal_num()));
        //商品价格
        holder.getTextView(R.id.goodsprice).setText(String.format("￥%s", bean.getGoods_price()));
        Glide.with(context).load(bean.getImgurl()).into(holder.getImageView(R.id.good_img));
    }
}
