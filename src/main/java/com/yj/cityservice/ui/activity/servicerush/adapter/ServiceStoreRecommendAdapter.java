/*
 * Binds recommended goods as cards sized so three fit across the screen. Each card shows the first
 * spec's price, the name and the first image. Taps on the whole card or on its increase image pass
 * the view and position to the listener given to setListener, so that listener must be set before
 * any tap.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;
import com.yj.cityservice.util.CommonUtils;

/**
 * 店铺推荐
 */
public class ServiceStoreRecommendAdapter extends Common2Adapter<ServiceStoreShop.DataBean> {

    private OnItemChildViewClickListener listener;

    public ServiceStoreRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //获取每一项数据的对象
        ServiceStoreShop.DataBean dataBean = list.get(position);

        //设置宽度
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams((CommonUtils.screenWidth(context) - CommonUtils.dip2px(context, 40))/3, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.getView(R.id.titlebar_layout).setLayoutParams(layoutParams);
        // Both handlers capture the position from this bind and are replaced each time the view is
        // rebound.
        holder.getImageView(R.id.increase_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChildViewClickListener(v,position);
            }
        });

        holder.getView(R.id.titlebar_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChildViewClickListener(v,position);
            }
        });

        //设置价格
        holder.getTextView(R.id.shop_price).setText(String.format("￥%s", dataBean.getSpec().get(0).getGoods_price()));
        //设置名称
        holder.getTextView(R.id.shop_name).setText(dataBean.getName());
        //设置图片
        if (dataBean.getImgs().size() > 0) {
            // With no images the recycled view's old picture is cleared.
            Glide.with(context).load(dataBean.getImgs().get(0).getImgurl()).into(holder.getImageView(R.id.shop_img));
        } else {
            // With no images, the picture a recycled view showed before is cleared.
            Glide.with(context).clear(holder.getImageView(R.id.shop_img));
        }

    }


    public void setListener(OnItemChildViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        //返回布局的ID
        return R.layout.item_service_store_recommend;
    }

}
