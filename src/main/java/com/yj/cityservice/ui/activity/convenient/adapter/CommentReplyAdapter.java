/*
 * Binds the replies in a reply-detail list to the same child row layout used for comment replies.
 * Each row shows "to 回复 from" with both names coloured, and the reply text below it. The data list
 * and view holder come from Common2Adapter, which also handles row creation.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.convenient.bean.ReplyDetails;

public class CommentReplyAdapter extends Common2Adapter<ReplyDetails.DataBean.ChildrenBean> {

    public CommentReplyAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_comment_child_view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // list is the field inherited from Common2Adapter; positions index it directly.
        ReplyDetails.DataBean.ChildrenBean item = list.get(position);
        // The names are in the opposite order to CommentListViewAdapter: to_name comes first, then
        // from_name.
        String s = String.format("%s 回复 %s", item.getTo_name(), item.getFrom_name());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#01abff"));
        spannableStringBuilder.setSpan(span, 0, item.getTo_name().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#01abff"));
        // The offset is to_name's length plus 4 for " 回复 ". Example: to "Ann" (3), from "Bo" (2)
        // gives "Ann 回复 Bo", 9 characters; the spans cover 0–3 and 7–9.
        spannableStringBuilder.setSpan(span2, item.getTo_name().length() + 4, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        holder.getTextView(R.id.reply_name_tv).setText(spannableStringBuilder);
        holder.getTextView(R.id.reply_tv).setText(item.getContents());
    }
}
