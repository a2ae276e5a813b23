/*
 * Binds shopping-cart goods into rows showing name, attributes, formatted price, quantity, image
 * and a selection checkbox. Toggling the checkbox flips the item's own check flag and reports the
 * new state with the row position. The decrease and add buttons share one onClick callback that
 * passes the tapped view, so the GoodsItemListener tells them apart by view.
 */
package com.yj.cityservice.retail.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.GoodsItemListener;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;

import java.util.List;

public class RetailGoodsCardAdapter extends Common2Adapter<ServiceShopCard.DataBean.GoodsListBean> {
    private GoodsItemListener listener;

    /**
     * This is the only constructor that sets listener. The other two leave it null, so only
     * adapters built through this one can deliver the click callbacks.
     */
    public RetailGoodsCardAdapter(Context context, GoodsItemListener listener) {
        super(context);
        this.listener=listener;
    }

    public RetailGoodsCardAdapter(Context context) {
        super(context);
    }


    public RetailGoodsCardAdapter(Context context, List<ServiceShopCard.DataBean.GoodsListBean> list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_retail_goods_car;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ServiceShopCard.DataBean.GoodsListBean goodsListBean=list.get(position);
        holder.getTextView(R.id.shop_name).setText(goodsListBean.getGoods_name());
        holder.getTextView(R.id.shop_spec).setText(goodsListBean.getGoods_attr());
        holder.getTextView(R.id.shop_price).setText(String.format(context.getString(R.string.price_text),goodsListBean.getGoods_price()));
        holder.getTextView(R.id.num).setText(String.valueOf(goodsListBean.getTotal_num()));
        Glide.with(context).load(goodsListBean.getImgurl()).into(  holder.getImageView(R.id.shop_img));
        // The checked state is reloaded from the bean on every bind. A click listener is used
        // rather than a checked-change listener, so this setChecked call fires no callback.
        holder.getCheckBox(R.id.select_cb).setChecked(goodsListBean.isCheck());
        holder.getCheckBox(R.id.select_cb).setOnClickListener(view -> {
           goodsListBean.setCheck(!goodsListBean.isCheck());
            listener.onCheckBoxClick(position, goodsListBean.isCheck());
        });

        holder.getView(R.id.cutdown).setOnClickListener(view -> listener.onClick(view,position));
        holder.getView(R.id.add).setOnClickListener(view -> listener.onClick(view,position));
    }
}
