/*
 * Shows local image files, given as path strings, as square thumbnails in a grid. Each thumbnail's
 * side is one third of the screen width, and a placeholder image is shown while Glide loads the
 * file.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.util.CommonUtils;

import java.io.File;

/**
 * 图片适配器
 */
public class ImgSelectAdapter extends Common2Adapter<String> {

    public ImgSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Side length is screen width / 3; for example, a 1080 px screen gives 360 by 360
        // thumbnails, which is three per row.
        holder.getImageView(R.id.imgload).setLayoutParams(new ConstraintLayout.LayoutParams(
                CommonUtils.screenWidth(context) / 3, CommonUtils.screenWidth(context) / 3));
        // Each list entry is a file path, which is wrapped into a file Uri so that Glide reads the
        // image from local storage.
        Glide.with(context).load(Uri.fromFile(new File(list.get(position))))
                .apply(RequestOptions.placeholderOf(R.drawable.select_image_p)).into(holder.getImageView(R.id.imgload));
    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.simple_imgview;
    }
}
