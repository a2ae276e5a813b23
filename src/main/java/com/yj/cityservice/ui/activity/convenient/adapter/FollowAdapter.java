/*
 * Lists followed users, each row showing a nickname and an avatar loaded with Glide into the
 * item_follow_list layout.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceFollow;

public class FollowAdapter extends Common2Adapter<ServiceFollow.DataBean> {
    public FollowAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows only display data; no click handling is attached here.
        ServiceFollow.DataBean bean = list.get(position);
        holder.getTextView(R.id.user_name_tv).setText(bean.getNickname());
        Glide.with(context).load(bean.getAvatar()).into(holder.getImageView(R.id.user_icon));
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_follow_list;
    }
}
