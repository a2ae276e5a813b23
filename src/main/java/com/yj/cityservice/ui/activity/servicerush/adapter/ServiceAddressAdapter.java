/*
 * Binds saved delivery addresses with name, phone and address plus street detail. Four child views
 * in each row report taps, with the row position, to one shared listener, which tells them apart
 * by the view passed in. The default flag decides whether the default icon appears in colour with
 * blue text or greyed out with grey text.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceAddress;

/**
 * 地址适配器
 */
public class ServiceAddressAdapter extends Common2Adapter<ServiceAddress.DataBean> {

    private int status = 0;
    /**
     * Every click lambda calls this directly, so it must be set before any row can be tapped.
     */
    private OnItemChildViewClickListener listener;

    public ServiceAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceAddress.DataBean dataBean = list.get(position);
        holder.getTextView(R.id.username).setText(dataBean.getName());
        holder.getTextView(R.id.userPhone).setText(dataBean.getMobile());
        // The address and street_info are joined with no separator.
        holder.getTextView(R.id.userAddress).setText(dataBean.getAddress()+dataBean.getStreet_info());
        // All four child views use the same callback; the receiver distinguishes edit, row, delete
        // and default taps by the clicked view's id.
        holder.getTextView(R.id.modify_address_tv).setOnClickListener(v -> {
            listener.onChildViewClickListener(v, position);
        });
        holder.getView(R.id.titlebar_layout).setOnClickListener(v -> {
            listener.onChildViewClickListener(v, position);
        });
        holder.getView(R.id.delete_address_tv).setOnClickListener(v -> {
            listener.onChildViewClickListener(v, position);
        });
        holder.getImageView(R.id.default_imag).setOnClickListener(v -> {
            listener.onChildViewClickListener(v, position);
        });
        // is_default 0 sets saturation to 0, which renders the icon in greyscale; any other value
        // counts as the default address.
        if (dataBean.getIs_default() == 0) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            holder.getImageView(R.id.default_imag).setColorFilter(filter);
            holder.getTextView(R.id.default_tv).setTextColor(context.getResources().getColor(R.color.color_aaaaaa));
        }else{
            // The filter is cleared explicitly because a recycled row may still carry the
            // greyscale filter from a non-default address.
            holder.getImageView(R.id.default_imag).clearColorFilter();
            holder.getTextView(R.id.default_tv).setTextColor(context.getResources().getColor(R.color.color_01ABFF));
        }

    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_address;
    }

    public void setListener(OnItemChildViewClickListener listener) {
        this.listener = listener;
    }
}
