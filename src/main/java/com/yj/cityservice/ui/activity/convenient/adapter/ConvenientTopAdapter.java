/*
 * Lists paid pinning records: each row shows the author, creation time and title from the nested
 * information bean together with the record's own start time, end time and amount. Clicks on the
 * top button and on the whole row go to one OnItemChildViewClickListener with the row position,
 * and the caller tells them apart by the clicked view.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.convenient.bean.ConvenientTop;
import com.yj.cityservice.view.RadioTextView;

public class ConvenientTopAdapter extends Common2Adapter<ConvenientTop.DataBean> {
    /**
     * Invoked without a null check, so setListener must be called before rows can be clicked.
     */
    private OnItemChildViewClickListener listener;

    public ConvenientTopAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Author, title and creation time come from getInformation(); the times and money come
        // from the outer item.
        ConvenientTop.DataBean.InformationBean bean = list.get(position).getInformation();
        holder.getTextView(R.id.user_name).setText(bean.getNickname());
        holder.getTextView(R.id.create_time).setText(bean.getCreate_time());
        holder.getTextView(R.id.title_tv).setText(bean.getTitle());
        Glide.with(context).load(bean.getAvatar()).into(holder.getImageView(R.id.user_icon));
        holder.getTextView(R.id.start_time_tv).setText(list.get(position).getStart_time());
        holder.getTextView(R.id.end_time_tv).setText(list.get(position).getEnd_time());
        // The amount is inserted as text, e.g. a money value of 20 shows as "¥20元".
        holder.getTextView(R.id.top_money_tv).setText(String.format("¥%s元", list.get(position).getMoney()));
        RadioTextView titleText = holder.getView(R.id.top_rdt);
        titleText.setOnClickListener(v ->
                listener.onChildViewClickListener(v, position)
        );
        holder.getView(R.id.itemView).setOnClickListener(v ->
                listener.onChildViewClickListener(v, position)
        );
    }

    public void setListener(OnItemChildViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_top_convenient;
    }
}
