/*
 * Binds category entries into rows of a name and an image, with each image loaded from its URL
 * through Glide.
 */
package com.yj.cityservice.retail.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.retail.bean.RetailClass;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;

import java.util.List;

public class RetailClassListAdapter extends Common2Adapter<RetailClass.DataBean> {
    public RetailClassListAdapter(Context context, List<RetailClass.DataBean> list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_retail_class_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RetailClass.DataBean dataBean=list.get(position);
        holder.getTextView(R.id.class_name).setText(dataBean.getName());
        Glide.with(context).load(dataBean.getImgurl()).into(holder.getImageView(R.id.class_img));
        // Entries with type 99 are bound a second time after the normal binding. Their name is
        // replaced by the fixed label 草稿箱 and their image by the ic_drafts drawable, so their own
        // name and image URL are not shown.
        if(dataBean.getType()==99){
            holder.getTextView(R.id.class_name).setText("草稿箱");
            Glide.with(context).load(context.getResources().getDrawable(R.drawable.ic_drafts)).into(holder.getImageView(R.id.class_img));
        }
    }
}
