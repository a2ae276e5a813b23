/*
 * Fills each row of the wtab_goods_item layout from the inherited goods list. The row shows the
 * name, the location, the wholesale price behind a grey label, the stock, an optional retail price
 * and an optional gift message. A Glide image is loaded at 180x180, and a status badge is shown or
 * hidden by the goods' sale status.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.wbeen.Goods;

public class WNewGoodsAdpate extends Common2Adapter<Goods> {
    public WNewGoodsAdpate(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Goods goods = list.get(position);
        holder.getTextView(R.id.goodsnameTv).setText(goods.getName());
        holder.getTextView(R.id.localhost_tv).setText(String.format("位置：%s", goods.getLocalhost()));
        holder.getTextView(R.id.priceTv).setText(Html.fromHtml("<font color=#909090>批发价：</font>" + goods.getPrice()));
        holder.getTextView(R.id.specsTv).setText(String.format("库存：%s", goods.getItemsum()));
        // The retail price shows only when it is non-null and not the exact string "0.00". The
        // comparison is on strings, so a value such as "0" would still be shown.
        if (goods.getVipprice() != null && !"0.00".equals(goods.getVipprice())) {
            holder.getTextView(R.id.vipprice).setText(String.format("零售价：%s", goods.getVipprice()));
        } else {
            // Rows are rebound with other goods, so the text is cleared here; otherwise the
            // previous goods' retail price would stay visible.
            holder.getTextView(R.id.vipprice).setText("");
        }
        if (!"".equals(goods.getGive_msg())) {
            holder.getTextView(R.id.givemsg_tv).setText(String.format("【%s】", goods.getGive_msg()));
        } else {
            holder.getTextView(R.id.givemsg_tv).setText("");
        }
        Glide.with(context).load(goods.getImgurl())
                .apply(new RequestOptions().override(180, 180))
                .into(holder.getSimpleDraweeView(R.id.simpleDraweeView));
        // A sale status of exactly "1" hides the top_status_imag badge, and any other value shows
        // it. A null status throws here.
        holder.getImageView(R.id.top_status_imag).setVisibility(goods.getSale_status().equals("1") ? View.GONE : View.VISIBLE);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.wtab_goods_item;
    }
}
