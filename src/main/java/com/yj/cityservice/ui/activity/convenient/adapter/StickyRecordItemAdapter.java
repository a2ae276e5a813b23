/*
 * Inflates one item_sticky_record row per String in its list and leaves each row as inflated,
 * since onBindViewHolder writes nothing and ignores the strings.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.content.Context;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;

public class StickyRecordItemAdapter extends Common2Adapter<String> {

    public StickyRecordItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_sticky_record;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }
}
