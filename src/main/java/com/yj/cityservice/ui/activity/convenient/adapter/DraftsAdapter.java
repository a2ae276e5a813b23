/*
 * Lists saved drafts with title, creation time, category name, first image and, for video drafts,
 * the video length. In delete mode, switched by setDel, each row shows a checkbox whose state is
 * written back to that draft's check flag, so the caller can read the selection from the list
 * items.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.convenient.bean.Drafts;
import com.yj.cityservice.util.DateUtils;
import com.yj.cityservice.util.VideoUtil;

import java.util.Date;
import java.util.List;

public class DraftsAdapter extends Common2Adapter<Drafts> {
    /**
     * When true each row shows its checkbox; setDel rebinds all rows to apply it.
     */
    private boolean isDel = false;

    public DraftsAdapter(Context context, List<Drafts> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Drafts bean = list.get(position);
        // isEmpty needs a non-null title; an empty one shows the placeholder 无内容.
        if (bean.getTitle().isEmpty()) {
            holder.getTextView(R.id.article_title_tv).setText("无内容");
        } else {
            holder.getTextView(R.id.article_title_tv).setText(bean.getTitle());
        }
        // createTime is a numeric string of epoch milliseconds; Long.parseLong throws if it is not
        // a number.
        holder.getTextView(R.id.create_time_tv).setText(DateUtils.getTimeFormatText(new Date(Long.parseLong(bean.getCreateTime()))));
        holder.getTextView(R.id.classify_tv).setText(bean.getTypeName());
        // Only the first image is shown; with none the view is GONE so it takes no space.
        if (bean.getImgUrl().size() > 0) {
            holder.getImageView(R.id.article_img).setVisibility(View.VISIBLE);
            Glide.with(context).load(bean.getImgUrl().get(0)).into(holder.getImageView(R.id.article_img));
        } else {
            holder.getImageView(R.id.article_img).setVisibility(View.GONE);
        }
        if (bean.getType() == 2) {
            // Type 2 drafts are videos; the length from VideoUtil is divided by 1000 to seconds
            // and shown as h:m:s without padding, e.g. 125 s gives "0:2:5".
            int duration = (int) (VideoUtil.getVideoDuration(bean.getVideoUrl()) / 1000);
            holder.getTextView(R.id.vd_time_tv).setText(String.format("%s:%s:%s", duration / 3600, (duration % 3600) / 60, (duration % 3600) % 60));
        } else {
            // Cleared so a recycled holder does not keep a previous video's time.
            holder.getTextView(R.id.vd_time_tv).setText("");
        }
        holder.getCheckBox(R.id.checkBox).setVisibility(isDel ? View.VISIBLE : View.GONE);
        // The old listener is cleared before the checked state is set, so a recycled holder cannot
        // write this value to the draft it last held.
        holder.getCheckBox(R.id.checkBox).setOnCheckedChangeListener(null);
        holder.getCheckBox(R.id.checkBox).setChecked(bean.isCheck());
        holder.getCheckBox(R.id.checkBox).setOnCheckedChangeListener((buttonView, isChecked) -> {
            bean.setCheck(isChecked);
        });

    }

    public void setDel(boolean del) {
        isDel = del;
        notifyDataSetChanged();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_drafts_layout;
    }
}
