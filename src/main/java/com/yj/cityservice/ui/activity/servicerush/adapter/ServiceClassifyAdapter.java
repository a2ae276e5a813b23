/*
 * Shows service categories as icon-and-label cells that are one fifth of the screen wide. A click
 * on a whole cell passes that category's data object to the listener set through setListenter.
 * Clicks are attached in the RVHolder overload after the base binding runs.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.RVHolder;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnItemClassListener;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceSort;
import com.yj.cityservice.util.CommonUtils;

/**
 * 服务列表
 */
public class ServiceClassifyAdapter extends Common2Adapter<ServiceSort.DataBean> {


    private OnItemClassListener listenter;


    public ServiceClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Cell width is screenWidth / 5; for example, a 1080 px screen gives 216 px cells, which
        // is five per row.
        holder.getView(R.id.titlebar_layout).setLayoutParams(new ConstraintLayout.LayoutParams((CommonUtils.screenWidth(context)/5), ViewGroup.LayoutParams.WRAP_CONTENT));
        ServiceSort.DataBean serviceSort = list.get(position);
        Glide.with(context).load(serviceSort.getImgurl()).into(holder.getImageView(R.id.item_imag));
        holder.getTextView(R.id.item_text).setText(serviceSort.getName());
    }

    @Override
    public void onBindViewHolder(RVHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the category by the bind-time position when the click happens;
                // listenter must be set before any cell is tapped.
                listenter.onItemClick(v, list.get(position));
            }
        });
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.imag_text;
    }


    /**
     * Returns the listener currently set, or null if setListenter was never called.
     */
    public OnItemClassListener getListenter() {
        return listenter;
    }

    public void setListenter(OnItemClassListener listenter) {
        this.listenter = listenter;
    }
}
