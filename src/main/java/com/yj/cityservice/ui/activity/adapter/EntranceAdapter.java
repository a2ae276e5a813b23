/*
 * Fills an item_entrance card from a Navs.DataBean, with the title and the names and images of at
 * most the first two sub-items; any further sub-items are not shown. Images load through Glide
 * with the shared load placeholder.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yj.cityservice.R;
import com.yj.cityservice.ubeen.Navs;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;

public class EntranceAdapter extends Common2Adapter<Navs.DataBean> {
    public EntranceAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Navs.DataBean dataBean = list.get(position);
        holder.getTextView(R.id.entrance_name).setText(dataBean.getTitle());
        // One sub-item fills name_1 only, and two or more fill both names. With an empty list
        // neither name is set, so a recycled card keeps its old text.
        if (dataBean.getList().size() == 1){
            holder.getTextView(R.id.name_1).setText(dataBean.getList().get(0).getName());
        }else if (dataBean.getList().size() >1){
            holder.getTextView(R.id.name_1).setText(dataBean.getList().get(0).getName());
            holder.getTextView(R.id.name_2).setText(dataBean.getList().get(1).getName());
        }
        if (dataBean.getList().size()>0){
            Glide.with(context)
                    .load(dataBean.getList().get(0).getImgurl())
                    .apply(new RequestOptions().placeholder(R.drawable.load))
                    .into(holder.getImageView(R.id.image_one));
        }
        // The second image loads only when at least two sub-items exist.
        if (dataBean.getList().size()>1){
            Glide.with(context)
                    .load(dataBean.getList().get(1).getImgurl())
                    .apply(new RequestOptions().placeholder(R.drawable.load))
                    .into(holder.getImageView(R.id.image_two));
        }else {
            // With fewer than two sub-items this branch only makes the second image and name
            // visible; it neither loads nor clears image_two.
            holder.getImageView(R.id.image_two).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.name_2).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_entrance;
    }
}
