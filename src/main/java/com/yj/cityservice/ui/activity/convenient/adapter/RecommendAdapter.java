/*
 * Binds each ConvenientComment.DataBean into an item_recommend_view row, showing the comment's
 * sender avatar, sender name, contents and creation time from the inherited list and context. Taps
 * on textView72 and on the whole row go to one OnItemChildViewClickListener along with the row
 * position.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.convenient.bean.ConvenientComment;

public class RecommendAdapter extends Common2Adapter<ConvenientComment.DataBean> {

    /**
     * Receives every tap from the bound rows; it stays null until setListener is called, and the
     * click lambdas call it directly on each tap.
     */
    private OnItemChildViewClickListener listener;

    public RecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_recommend_view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ConvenientComment.DataBean data = list.get(position);
        Glide.with(context).load(data.getFrom_avatar()).into(holder.getImageView(R.id.user_icon));
        holder.getTextView(R.id.user_name_tv).setText(data.getFrom_name());
        holder.getTextView(R.id.centent_tv).setText(data.getContents());
        holder.getTextView(R.id.reply_time).setText(data.getCreate_time());

        // Both taps report the position captured at bind time, so the listener tells them apart by
        // the view argument's id.
        holder.getTextView(R.id.textView72).setOnClickListener( view -> listener.onChildViewClickListener(view, position) );
        holder.getView(R.id.itemView).setOnClickListener( view -> listener.onChildViewClickListener(view, position) );

    }

    public void setListener(OnItemChildViewClickListener listener) {
        this.listener = listener;
    }
}
