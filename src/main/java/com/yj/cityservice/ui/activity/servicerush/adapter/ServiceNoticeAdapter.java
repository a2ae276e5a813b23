/*
 * Binds notice rows: the status label is hidden, the title goes in the content view, and the add
 * time is formatted as the date.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.view.View;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceNotice;
import com.yj.cityservice.util.DateUtils;

public class ServiceNoticeAdapter extends Common2Adapter<ServiceNotice.DataBean> {

    public ServiceNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.activity_newslist_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceNotice.DataBean dataBean = list.get(position);

        holder.getTextView(R.id.status_Tx).setVisibility(View.GONE);
        holder.getTextView(R.id.content).setText(dataBean.getTitle());
        // Adding "000" to the text multiplies the number by 1000 before DateUtils formats it; for
        // example 1500 becomes 1500000.
        holder.getTextView(R.id.date_Tx).setText(DateUtils.getDateToString(dataBean.getAddtime()+"000"));
    }
}
