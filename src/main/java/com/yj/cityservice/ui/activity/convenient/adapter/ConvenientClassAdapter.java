/*
 * Shows categories as an icon and name in a single_img_text cell, loading the icon address with
 * Glide; a category whose type is 99 is drawn as the drafts entry with a bundled icon and fixed
 * label instead.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.retail.bean.RetailClass;
import com.yj.cityservice.ui.activity.ImgUtil.CommonAdapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.ShowLog;

import java.util.List;

public class ConvenientClassAdapter extends CommonAdapter<RetailClass.DataBean> {
    public ConvenientClassAdapter(Context context, List<RetailClass.DataBean> list) {
        super(context, list);
    }

    public ConvenientClassAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Logs the list size on every bind.
        ShowLog.e(list.size() + "|");
        RetailClass.DataBean bean = list.get(position);
        // Returning early skips the Glide load and name, so a type 99 entry needs neither an image
        // address nor a name.
        if (bean.getType() == 99) {
            holder.getImageView(R.id.imageView54).setImageDrawable(context.getResources().getDrawable(R.drawable.ic_drafts));
            holder.getTextView(R.id.textView129).setText("草稿箱");
            return;
        }
        Glide.with(context).load(bean.getImgurl()).into(holder.getImageView(R.id.imageView54));
        holder.getTextView(R.id.textView129).setText(bean.getName());
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // Every row uses the same layout, so the view type is ignored.
        return R.layout.single_img_text;
    }
}
