/*
 * Shows pinning price options as selectable RadioTextView cells, each labelled title/money.
 * currPsi is the selected position; setCurrPsi changes it and redraws all rows, and getCurrPsi
 * lets the caller read the choice.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.convenient.bean.TopRule;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.view.RadioTextView;

import java.util.List;

public class PlacementAdapter extends Common2Adapter<TopRule.DataBean> {
    /**
     * Defaults to 0, so the first option is selected until setCurrPsi is called.
     */
    private int currPsi;

    public PlacementAdapter(Context context, List<TopRule.DataBean> list) {
        super(context, list);
    }

    public PlacementAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TopRule.DataBean bean = list.get(position);
        RadioTextView radioTextView = holder.getView(R.id.item_text);
        // Width is half the screen minus 24dp and height is 70dp, e.g. a 1080px screen where 24dp
        // converts to 72px gives 540 − 72 = 468px wide.
        ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams((CommonUtils.screenWidth(context) / 2) - CommonUtils.dp2px(context, 24), CommonUtils.dip2px(context, 70));
        radioTextView.setLayoutParams(param);
        radioTextView.setmTitleText(String.format("%s/%s", bean.getTitle(), bean.getMoney()));
        // The selected cell drops its stroke and gets white text; the others keep the stroke with
        // 333333 text.
        radioTextView.setStroke(currPsi != position);
        radioTextView.setmTitleTextColor(currPsi == position ? context.getResources().getColor(R.color.white) :
                context.getResources().getColor(R.color.color333333));
    }

    public int getCurrPsi() {
        return currPsi;
    }

    public void setCurrPsi(int currPsi) {
        this.currPsi = currPsi;
        notifyDataSetChanged();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_placement;
    }
}
