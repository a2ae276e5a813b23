/*
 * Shows a grid of image cells whose items are Strings. Every cell is sized to a quarter of the
 * screen width and loads the same fixed image address, whatever its position.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.util.CommonUtils;

import java.util.List;

public class ServiceOrderMultipleAdapter extends Common2Adapter<String> {
    public ServiceOrderMultipleAdapter(Context context) {
        super(context);
    }

    /**
     * Starts with the supplied list as the adapter's items.
     */
    public ServiceOrderMultipleAdapter(Context context, List list) {
        super(context, list);
    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_order_content;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The width is a quarter of the screen, e.g. 1080 px wide gives 270 px cells; the height
        // wraps the content.
        holder.getView(R.id.titlebar_layout).setLayoutParams(new ConstraintLayout.LayoutParams((CommonUtils.screenWidth(context)) / 4, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        Glide.with(context).load("http://shop.example/public/uploads/slide/20181207/725df53baccd4d78ff22390e758d9444.jpg").into(holder.getImageView(R.id.imageView30));

    }
}
