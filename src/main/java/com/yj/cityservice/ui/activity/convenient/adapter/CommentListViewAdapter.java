/*
 * Shows comments as a two-level expandable list: each group is a top-level comment and its
 * children are the replies to it. setBeans swaps the data and refreshes the list. Group views show
 * the avatar, name, text, relative time, reply count and an optional image. Child views show "from
 * 回复 to" with both names coloured, plus the reply text and an optional image. Row views are reused
 * through holders stored in each view's tag.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.convenient.bean.ConvenientComment;
import com.yj.cityservice.util.DateUtils;
import com.yj.cityservice.view.CircleImageView;

import java.util.List;

public class CommentListViewAdapter extends BaseExpandableListAdapter {
    /**
     * Stays null until setBeans runs; the count methods return 0 in that state, so no rows are
     * requested before data arrives.
     */
    private List<ConvenientComment.DataBean> beans;
    private Context mContext;
    private final LayoutInflater mInflater;

    public CommentListViewAdapter(Context context){
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }



    @Override
    public int getGroupCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Guards only against a null list; it calls size() on getChildren() directly.
        return beans == null ? 0 : beans.get(i).getChildren().size();
    }

    @Override
    public Object getGroup(int i) {
        return beans.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return beans.get(i).getChildren().get(i1);
    }

    /**
     * Ids are just positions, and hasStableIds returns false, so the list does not rely on them
     * across data changes.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view already carries its holder in the tag, so inflation and view lookups
        // happen only for new rows.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_comment_group_view, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Glide.with(mContext).load(beans.get(i).getFrom_avatar()).into(holder.userIcon);
        holder.userNameTv.setText(beans.get(i).getFrom_name());
        holder.commentContentTv.setText(beans.get(i).getContents());
        // The comment's create_time is turned into display text by DateUtils.getTimeRange.
        holder.textView247.setText(DateUtils.getTimeRange(beans.get(i).getCreate_time()));

        // Shows the number of replies followed by 回复, and hides that label when the comment has no
        // replies.
        holder.textView250.setText(String.format("%s回复", beans.get(i).getChildren().size()));
        holder.textView250.setVisibility(beans.get(i).getChildren().size() == 0 ? View.GONE : View.VISIBLE);

        // The image view appears only for a non-null, non-empty URL; otherwise it is set to GONE,
        // so a recycled row does not keep an earlier image visible.
        if (beans.get(i).getImgurl()!=null&&!beans.get(i).getImgurl().equals("")){
            holder.convenientImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(beans.get(i).getImgurl()).into(holder.convenientImg);
        } else {
            holder.convenientImg.setVisibility(View.GONE);
        }
        return view;
    }

    static class ViewHolder {
        CircleImageView userIcon;
        TextView userNameTv;
        TextView commentContentTv;
        ImageView convenientImg;
        TextView textView247;
        TextView textView250;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder viewHolder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_comment_child_view, viewGroup, false);
            viewHolder = new ChildViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) view.getTag();
        }
        // Skips filling the row when the children list is null, leaving the recycled view's old
        // contents in place.
        if (beans.get(i).getChildren() != null) {
            ConvenientComment.DataBean.ChildrenBean item = beans.get(i).getChildren().get(i1);
            String s = String.format("%s 回复 %s", item.getFrom_name(), item.getTo_name());
            SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(s);

            ForegroundColorSpan span=new ForegroundColorSpan(Color.parseColor("#01abff"));
            // Colours the from-name, which occupies characters 0 to its length.
            spannableStringBuilder.setSpan(span,0,item.getFrom_name().length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan span2=new ForegroundColorSpan(Color.parseColor("#01abff"));
            // The second span starts after the name plus " 回复 " (space, two characters, space =
            // 4). Example: from "Li", to "Wang" gives "Li 回复 Wang", 10 characters long; the spans
            // cover 0–2 and 6–10.
            spannableStringBuilder.setSpan(span2,item.getFrom_name().length()+4,s.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            viewHolder.replyNameTv.setText(spannableStringBuilder);
            viewHolder.replyTv.setText(item.getContents());

            if (beans.get(i).getChildren().get(i1).getImgurl()!=null&&
                    !beans.get(i).getChildren().get(i1).getImgurl().equals("")){
                viewHolder.convenientImg.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(beans.get(i).getChildren().get(i1).getImgurl()).into(viewHolder.convenientImg);
            } else {
                viewHolder.convenientImg.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    static class ChildViewHolder {
        TextView replyTv;
        TextView replyNameTv;
        ImageView convenientImg;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Keeps a reference to the given list instead of a copy, then redraws; later changes to that
     * list appear only after another notify.
     */
    public void setBeans(List<ConvenientComment.DataBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }
}
