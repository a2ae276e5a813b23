/*
 * Shows a square grid of video thumbnails sized to fit four across, with position 0 reserved for a
 * record-video tile. currPsi holds the selected position, which gets a blue border; setBg changes
 * it and redraws every row.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.convenient.bean.VideoBean;
import com.yj.cityservice.util.CommonUtils;

public class ConvenientVideoAdapter extends Common2Adapter<VideoBean> {
    /**
     * Starts at 1, so the first real video is highlighted before setBg is called.
     */
    private int currPsi = 1;

    public ConvenientVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Side is (screen width − 15dp) / 4 with integer division, e.g. a 1080px screen where 15dp
        // converts to 45px gives 1035 / 4 = 258px.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams((CommonUtils.screenWidth(context) - CommonUtils.dip2px(context, 15)) / 4,
                (CommonUtils.screenWidth(context) - CommonUtils.dip2px(context, 15)) / 4);
        holder.getView(R.id.itemView).setLayoutParams(params);
        if (currPsi == position) {
            holder.getView(R.id.itemView).setBackground(context.getDrawable(R.drawable.border_blue_1dp));
        } else {
            // An empty ColorDrawable replaces a border left on a recycled holder.
            holder.getView(R.id.itemView).setBackground(new ColorDrawable());
        }
        // Position 0 ignores its list item and shows the record icon with no duration.
        if (position == 0) {
            holder.getImageView(R.id.thumbnail).setImageDrawable(context.getDrawable(R.drawable.ic_record_video_1));
            holder.getTextView(R.id.video_time).setText("");
        } else {
            Glide.with(context).load(list.get(position).getAlbumPath()).apply(RequestOptions.overrideOf(300, 300)).into(holder.getImageView(R.id.thumbnail));
            // Duration is in milliseconds; whole seconds are split into h:m:s without zero
            // padding, e.g. 3725000 ms shows "1:2:5".
            long l = list.get(position).getDuration() / 1000;
            holder.getTextView(R.id.video_time).setText(String.format("%s:%s:%s", l / 3600, (l % 3600) / 60, (l % 60)));
        }
    }

    public void setBg(int type) {
        currPsi = type;
        notifyDataSetChanged();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_video_convenient;
    }

}
