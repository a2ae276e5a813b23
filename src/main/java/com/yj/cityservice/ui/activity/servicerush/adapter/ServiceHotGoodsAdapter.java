/*
 * Hot-goods strip that repeats without end: getItemCount reports Integer.MAX_VALUE and each bind
 * reads the item at position modulo the list size, so the entries cycle in order. Each row is
 * sized to a third of the screen width and shows the image, name, struck-through goods price and
 * current price.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceRobGoods;
import com.yj.cityservice.util.CommonUtils;

public class ServiceHotGoodsAdapter extends Common2Adapter<ServiceRobGoods.DataBean>  {
    public ServiceHotGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_service_hotgoods;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This guard also keeps the modulo below from dividing by zero, which would throw
        // ArithmeticException.
        if(list.size()==0){
            return;
        }
        // Each item is one third of CommonUtils.screenWidth, so three items span that width.
        holder.getView(R.id.itemView).setLayoutParams( new ConstraintLayout.LayoutParams(CommonUtils.screenWidth(context)/3, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        // With 5 goods, position 7 reads item 2 and position 10 reads item 0.
        ServiceRobGoods.DataBean model = list.get(position%list.size());
        Glide.with(context)
                .load(model.getImgurl())
                .apply(new RequestOptions().placeholder(R.drawable.load))
                .into(holder.getImageView(R.id.shop_img));

        holder.getTextView(R.id.shop_name).setText(model.getGoods_name());
        holder.getTextView(R.id.shop_price).setText(String.format("￥%s",model.getGoods_price()));
        holder.getTextView(R.id.shop_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        holder.getTextView(R.id.priceTv).setText(String.format("现价:¥%s",model.getPrice()));
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
