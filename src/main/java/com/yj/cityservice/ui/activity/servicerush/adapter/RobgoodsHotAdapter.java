/*
 * Binds recommended sale items into cards that fill two columns. Each card's width comes from the
 * screen width minus a 24 dp margin, split in half. The card shows the image, price, sold count,
 * name and attributes, with no click handling here.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceRobGoods;
import com.yj.cityservice.ui.activity.servicerush.utils.TextViewUtils;
import com.yj.cityservice.util.CommonUtils;

import java.util.List;

/**
 * 热门推荐
 */
public class RobgoodsHotAdapter extends Common2Adapter<ServiceRobGoods.DataBean> {
    public RobgoodsHotAdapter(Context context, List<ServiceRobGoods.DataBean> datas) {
        super(context, datas);
    }

    public RobgoodsHotAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the item once and uses it for every field below.
        ServiceRobGoods.DataBean databean = list.get(position);
        // Card width is (screenWidth − 24 dp) / 2; on a 1080 px screen at density 3, 24 dp is 72
        // px, so (1080 − 72) / 2 = 504 px per card.
        holder.getView(R.id.itemView).setLayoutParams(new ConstraintLayout.LayoutParams((CommonUtils.screenWidth(context) - CommonUtils.dip2px(context, 24))/2, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        // The load placeholder is shown until Glide finishes fetching the image address.
        Glide.with(context).load(databean.getImgurl()).apply(RequestOptions.placeholderOf(R.drawable.load)).into(holder.getImageView(R.id.shop_imag));
        /**
         * 价格
         */

        TextViewUtils.setFirstLessen(holder.getTextView(R.id.shop_price_tv)
                , String.format("¥ %s", databean.getPrice()), 0.8f);
        //已抢数量
        holder.getTextView(R.id.sale_status).setText(String.format("已抢%s件",databean.getSales_num()));
        //商品名字
        holder.getTextView(R.id.shop_name_tv).setText(databean.getGoods_name());
        //描述
        holder.getTextView(R.id.spec_tv).setText(databean.getGoods_attr());

    }



    /**
     * The view_robgoods_hot layout must contain every id bound above.
     */
    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.view_robgoods_hot;
    }
}
