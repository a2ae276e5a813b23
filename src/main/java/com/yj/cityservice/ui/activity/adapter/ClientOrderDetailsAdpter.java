/*
 * Binds each ClientOrderDetails.ContentsBean into an itemview_clentdatils row that shows a name
 * label, a total amount and a profit amount, each prefixed with the full-width yen sign.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.content.Context;

import com.yj.cityservice.R;
import com.yj.cityservice.ubeen.ClientOrderDetails;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;

public class ClientOrderDetailsAdpter extends Common2Adapter<ClientOrderDetails.ContentsBean>{
    public ClientOrderDetailsAdpter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClientOrderDetails.ContentsBean contentsBean = list.get(position);
        // A colon is appended to make a label, e.g. "Food" becomes "Food:".
        holder.getTextView(R.id.industry_name).setText(String.format("%s:",contentsBean.getName()));
        holder.getTextView(R.id.all_price_tv).setText(String.format("\uffe5%s",contentsBean.getMoney()));
        // Profit is shown exactly as the string the bean returns; no rounding or parsing happens
        // here.
        holder.getTextView(R.id.profit_tv).setText(String.format("\uffe5%s",contentsBean.getProfit()));
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.itemview_clentdatils;
    }
}
