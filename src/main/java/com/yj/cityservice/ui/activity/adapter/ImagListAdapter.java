/*
 * Shows one image per URL string, loaded by Glide into each row. Row creation, click handling and
 * list copying come from Common2Adapter.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;

import java.util.List;

/**
 * Detail images of a goods or a store, one full-width image per URL.
 */
public class ImagListAdapter extends Common2Adapter<String> {

    public ImagListAdapter(Context context) {
        super(context);
    }

    /**
     * The given URLs are copied by the base class, so later changes to the caller's list do not
     * reach the rows.
     */
    public ImagListAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_imag_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Loads by position from the adapter's own list; a null or empty URL is left for Glide to
        // handle.
        Glide.with(context).load(list.get(position)).into(holder.getImageView(R.id.single_img));
    }
}
