/*
 * Binds each ConvenientComment.DataBean into an item_record_of_praise_view row using the recipient
 * fields (to_name, to_avatar) rather than the sender ones, plus contents and creation time. Taps
 * on textView220 and on the whole row go to a single OnItemChildViewClickListener with the row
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

public class RecordOfPraiseAdapter extends Common2Adapter<ConvenientComment.DataBean> {

    /**
     * Set through setListener; the click lambdas below dereference it on every tap, so it must be
     * set before the first one.
     */
    private OnItemChildViewClickListener listener;

    public RecordOfPraiseAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_record_of_praise_view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ConvenientComment.DataBean dataBean = list.get(position);
        holder.getTextView(R.id.user_name_tv).setText(dataBean.getTo_name());
        holder.getTextView(R.id.centen_tv).setText(dataBean.getContents());
        holder.getTextView(R.id.convenient_time).setText(dataBean.getCreate_time());
        Glide.with(context).load(dataBean.getTo_avatar()).into(holder.getImageView(R.id.user_icon   ));

        // The listener distinguishes the two taps by the view's id; position is the one captured
        // when the row was bound.
        holder.getTextView(R.id.textView220).setOnClickListener(view -> listener.onChildViewClickListener(view, position));
        holder.getView(R.id.itemView).setOnClickListener(view -> listener.onChildViewClickListener(view, position));
    }

    public void setListener(OnItemChildViewClickListener listener) {
        this.listener = listener;
    }
}
