/*
 * Binds each shopping-cart good being previewed into a shop_spec_item row: its name, its quantity,
 * its price and its image. The image shows the load drawable while it is fetched.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;

public class ServiceOrderPreviewAdapter extends Common2Adapter<ServiceShopCard.DataBean.GoodsListBean> {
    public ServiceOrderPreviewAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.shop_spec_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item comes from the inherited list by position. Quantity and price get prefixes,
        // e.g. total_num 4 shows "x4" and price "3.5" shows "￥3.5".
        ServiceShopCard.DataBean.GoodsListBean bean = list.get(position);
        //商品名称
        holder.getTextView(R.id.goodname).setText(bean.getGoods_name());
        //商品数量
        holder.getTextView(R.id.goodsnum).setText(String.format("x%s", bean.getTotal_num()));
        //商品价格
        holder.getTextView(R.id.goodsprice).setText(String.format("￥%s", bean.getGoods_price()));
        // The placeholder fills the image view until Glide finishes loading the good's image.
        Glide.with(context).load(bean.getImgurl()).apply(RequestOptions.placeholderOf(R.drawable.load)).into(holder.getImageView(R.id.good_img));
    }
}
