/*
 * Shows a list of image addresses, loading each string with Glide into the single_img view of the
 * single_imgview2 layout, one image per row.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;

import java.util.List;

public class ImagViewAdapter extends Common2Adapter<String> {
    public ImagViewAdapter(Context context) {
        super(context);
    }

    public ImagViewAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The string goes to Glide unchanged, so any source its load(String) accepts works.
        Glide.with(context).load(list.get(position)).into(holder.getImageView(R.id.single_img));
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.single_imgview2;
    }
}
