/*
 * Binds each shopping-cart good to a row with its name, unit price, attributes, subtotal,
 * quantity, image and checked state. The adapter itself is the click handler for each row's minus,
 * plus and checkbox controls. Each control is tagged with its row position on every bind. onClick
 * reads that tag and forwards the view and position to the listener given at construction.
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

public class ServiceShopCardAdapter extends Common2Adapter<ServiceShopCard.DataBean.GoodsListBean> implements View.OnClickListener {
    /**
     * Required at construction; every minus, plus and checkbox click in every row is routed to it.
     */
    private OnItemChildViewClickListener listener;
    public ServiceShopCardAdapter(Context context, OnItemChildViewClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.service_shopcard_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceShopCard.DataBean.GoodsListBean bean = list.get(position);
        holder.getTextView(R.id.shapname).setText(bean.getGoods_name());
        // E.g. goods_price "5" shows "件￥5", and total_price "15" shows "小计￥15" in the subtotal.
        holder.getTextView(R.id.Unit_Price).setText(String.format("件￥%s", bean.getGoods_price()));
        holder.getTextView(R.id.shopspec).setText(bean.getGoods_attr());
        holder.getTextView(R.id.allprice).setText(String.format("小计￥%s", bean.getTotal_price()));
        holder.getTextView(R.id.num).setText(String.valueOf(bean.getTotal_num()));
        Glide.with(context).load(bean.getImgurl()).into(holder.getImageView(R.id.itemimag));
        // One shared handler serves all rows; the tags set here are refreshed on each bind so
        // recycled views point at their current position.
        holder.getTextView(R.id.cutdown).setOnClickListener(this);
        holder.getTextView(R.id.cutdown).setTag(position);
        holder.getTextView(R.id.add).setOnClickListener(this);
        holder.getTextView(R.id.add).setTag(position);
        // The checkbox shows the bean's isCheck value on each bind, so a recycled row never keeps
        // the last row's tick.
        holder.getCheckBox(R.id.checkBox).setChecked(bean.isCheck());
        holder.getCheckBox(R.id.checkBox).setOnClickListener(this);
        holder.getCheckBox(R.id.checkBox).setTag(position);

    }

    @Override
    public void onClick(View v) {
        // The tag holds the boxed row position set during binding. The view is passed along so the
        // listener can tell minus, plus and the checkbox apart by id.
        listener.onChildViewClickListener(v, (int) v.getTag());
    }
}
