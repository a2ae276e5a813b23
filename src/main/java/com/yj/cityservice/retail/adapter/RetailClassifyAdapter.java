/*
 * Binds child categories into image-and-text cells for the nested grid that RetailClassAdapter
 * builds in each parent row. Each cell shows the child's name and loads its image URL through
 * Glide.
 */
package com.yj.cityservice.retail.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreCategory;

import java.util.List;

public class RetailClassifyAdapter extends Common2Adapter<ServiceStoreCategory.ChildrenBean> {
    public RetailClassifyAdapter(Context context, List<ServiceStoreCategory.ChildrenBean> list) {
        super(context, list);
    }

    public RetailClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.imag_text;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both views are set on every bind, so a recycled cell always shows the current child's
        // image and name.
        ServiceStoreCategory.ChildrenBean childrenBean=list.get(position);
        Glide.with(context).load(childrenBean.getImgurl()).into(holder.getImageView(R.id.item_imag));
        holder.getTextView(R.id.item_text).setText(childrenBean.getName());
    }
}
