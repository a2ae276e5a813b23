/*
 * Binds each coupon in the inherited list to the view_service_coupon row: the discount amount, the
 * spend threshold, the expiry time, and the store name when the coupon belongs to a store. Tapping
 * the title bar expands or collapses the row's tips panel inside the adapter. Taps on the apply
 * view go to the listener set through setListener, together with the row position.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.view.View;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.servicerush.bean.Coupon;

import java.util.List;

public class ServiceCouponAdapter extends Common2Adapter<Coupon.DataBean> {

    /**
     * Receives apply taps and is invoked without a null check, so it must be set before a row's
     * apply view can be tapped.
     */
    private OnItemChildViewClickListener listener;

    public ServiceCouponAdapter(Context context) {
        super(context);
    }

    public ServiceCouponAdapter(Context context, List<Coupon.DataBean> list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.view_service_coupon;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Coupon.DataBean model =list.get(position);
        holder.getTextView(R.id.red_envelope_amount).setText(String.valueOf(model.getDiscount_money()));
        holder.getTextView(R.id.target_tv).setText(String.format("满%s元可用",model.getTarget_money()));
        holder.getTextView(R.id.time_tv).setText(String.format("有效期至%s",model.getEnd_time()));

        // A store_id of 0 means the coupon has no store, so the name view is hidden rather than
        // left showing text from a recycled row.
        if(model.getStore_id()!=0){
            holder.getTextView(R.id.store_name_tv).setText(model.getStore_name());
            holder.getTextView(R.id.store_name_tv).setVisibility(View.VISIBLE);
        }else{
            holder.getTextView(R.id.store_name_tv).setVisibility(View.GONE);
        }

        holder.getView(R.id.titlebar_layout).setOnClickListener(v -> {
            // Visibility is read once before it changes, so the new panel state and the arrow
            // rotation come from the same value: a GONE panel becomes VISIBLE with the arrow at
            // 180 degrees, and any other state hides it and turns the arrow back to 0.
            int shop_isvisibility = holder.getView(R.id.tips_layout).getVisibility();
            holder.getView(R.id.tips_layout).setVisibility(shop_isvisibility == View.GONE ? View.VISIBLE : View.GONE);
            holder.getImageView(R.id.detailed_info_img).setRotation(shop_isvisibility == View.GONE ? 180f : 0);
        });
        holder.getView(R.id.apply_tv).setOnClickListener(v -> listener.onChildViewClickListener(v,position));
    }
    public OnItemChildViewClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemChildViewClickListener listener) {
        this.listener = listener;
    }
}
