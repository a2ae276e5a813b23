package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.view.RadioTextView;
import com.yj.cityservice.wbeen.BrandList;

/**
 * Shows brand names as chips, with one chip highlighted. currPsi holds the highlighted index, and
 * setCurrPsi redraws all rows after changing it.
 */
public class ServiceBrandAdapter2 extends Common2Adapter<BrandList> {

    /**
     * Defaults to 0, so the first brand is highlighted until setCurrPsi is called.
     */
    private int currPsi;

    public ServiceBrandAdapter2(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        BrandList model = list.get(position);
        RadioTextView radioTextView = (RadioTextView) holder.getView(R.id.brand_view);
        radioTextView.setmTitleText(model.getName());
        // Both branches set the background and the text colour, so a recycled chip never keeps a
        // stale highlight.
        if (currPsi == position) {
            radioTextView.setmBackground(context.getResources().getColor(R.color.color_01ABFF));
            radioTextView.setmTitleTextColor(context.getResources().getColor(R.color.white));
        } else {
            radioTextView.setmTitleTextColor(context.getResources().getColor(R.color.color333333));
            radioTextView.setmBackground(context.getResources().getColor(R.color.color_f2f2f2));
        }


    }

    public void setCurrPsi(int currPsi) {
        this.currPsi = currPsi;
        // A full refresh is needed because both the old and the new highlighted chips change.
        notifyDataSetChanged();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.view_brand_pw_layout;
    }

}
