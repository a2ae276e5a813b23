/*
 * Shopping-cart detail rows: each goods entry of the inherited list is bound to
 * item_goodscard_view with its image loaded through Glide, its name, its attribute text, its
 * quantity after an "x" and its price after the yuan sign, and the adapter sets no click handling.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;

/**
 * 购物车
 */
public class ServiceGoodCardDetailsRecyAdapter extends  Common2Adapter<ServiceShopCard.DataBean.GoodsListBean> {

    public ServiceGoodCardDetailsRecyAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_goodscard_view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceShopCard.DataBean.GoodsListBean model = list.get(position);
        Glide.with(context).load(model.getImgurl()).into(holder.getImageView(R.id.shopimg));
        holder.getTextView(R.id.shopname).setText(model.getGoods_name());
        holder.getTextView(R.id.shopspec).setText(model.getGoods_attr());
        // The %s format takes the quantity whatever its numeric type, so a quantity of 3 shows as
        // "x3".
        holder.getTextView(R.id.shopnum).setText(String.format("x%s",model.getTotal_num()));
        holder.getTextView(R.id.shopprice).setText(String.format("￥%s",model.getGoods_price()));
    }
}
