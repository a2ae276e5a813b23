/*
 * Cart list rows that show each goods entry's attribute and name, a price per unit, the unit on
 * its own, and the current quantity, with the image loaded by Glide. The add and reduce images
 * both forward their clicks to the listener passed to the constructor, along with the row
 * position. Only the View argument lets the listener tell the two apart.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;
import com.yj.cityservice.ui.activity.servicerush.utils.TextViewUtils;

public class ServiceGoodsCarListAdapter extends Common2Adapter<ServiceShopCard.DataBean.GoodsListBean> {

    private OnItemChildViewClickListener listener;

    public ServiceGoodsCarListAdapter(Context context, OnItemChildViewClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_service_goodscard_view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceShopCard.DataBean.GoodsListBean model = list.get(position);
        holder.getTextView(R.id.item_name_tv).setText(String.format("%s %s", model.getGoods_attr(), model.getGoods_name()));
        // The line price is shown whenever it parses above zero, otherwise the goods price is
        // used: line "8.5" with unit "kg" gives "¥8.5/kg", while line "0" falls back to the goods
        // price. A line price that is not a number makes parseDouble throw NumberFormatException,
        // and a null one throws NullPointerException.
        if (Double.parseDouble(model.getLine_price()) > 0) {
            TextViewUtils.setFirstLessen(holder.getTextView(R.id.price_2), String.format("¥%s/%s",model.getLine_price(),model.getGoods_unit()),0.7f);
        } else {
            TextViewUtils.setFirstLessen(holder.getTextView(R.id.price_2),String.format("¥%s/%s", model.getGoods_price(), model.getGoods_unit()), 0.7f);
        }
        holder.getTextView(R.id.price_1).setText(model.getGoods_unit());
        holder.getTextView(R.id.item_number_tv).setText(String.valueOf(model.getTotal_num()));

        // Add and reduce share one callback and one position, so a handler must check which view
        // was clicked.
        holder.getImageView(R.id.add_img).setOnClickListener(v -> listener.onChildViewClickListener(v,position));
        holder.getImageView(R.id.reduce_img).setOnClickListener(v -> listener.onChildViewClickListener(v,position));
        Glide.with(context).load(model.getImgurl()).into(holder.getImageView(R.id.shop_img));
    }

    public OnItemChildViewClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemChildViewClickListener listener) {
        this.listener = listener;
    }
}
