/*
 * Shows one item_reply_view row per String in the list; onBindViewHolder binds nothing, so every
 * row looks exactly as inflated and the strings are never read.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.content.Context;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;

public class ReplyAdapter extends Common2Adapter<String> {

    public ReplyAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_reply_view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }
}
