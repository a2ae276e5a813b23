/*
 * Shows picked images in square cells sized to a third of the screen width, with the final list
 * entry acting as an add-image cell. getItemViewType gives the last position type 2 and the rest
 * type 1, and onCreateViewLayoutID maps these to the add and image layouts.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.content.Context;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.util.CommonUtils;

import java.util.List;

public class LocalImgAdapter extends Common2Adapter<String> {

    public LocalImgAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public LocalImgAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Side is screen width / 3 minus 32dp, e.g. a 1080px screen where 32dp converts to 96px
        // gives 360 − 96 = 264px.
        int v = CommonUtils.screenWidth(context) / 3 - CommonUtils.dp2px(context, 32);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(v, v);
        holder.getView(R.id.itemView).setLayoutParams(fl);
        // 最后一项是添加按钮
        if (list.size() - 1 == position) {
            return;
        }
        Glide.with(context).load(list.get(position)).into(holder.getImageView(R.id.imageView51));
    }

    @Override
    public int getItemViewType(int position) {
        return (list.size() - 1 == position) ? 2 : 1;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_single_img;
            case 2:
                return R.layout.item_single_add_img;
        }
        // Only reached for view types other than 1 and 2, which getItemViewType does not produce.
        return 0;
    }
}
