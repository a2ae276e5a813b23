/*
 * Binds a list of Goods into rows built from item_snew_goods, showing name, price per unit,
 * picture and a checkbox whose visibility is fixed at construction. Every click is forwarded to
 * the GoodsItemListener, so selection and cart state stay with the caller.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ubeen.Goods;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.GoodsItemListener;

import java.util.List;

/**
 * Goods rows with an optional selection box; the row and its add-to-cart button report to the
 * listener by view id. Unlike Common2Adapter, setList keeps the caller's list itself, so clearing
 * it and notifying empties the rows.
 */
public class SNewGoodsAdpter extends Common2Adapter<Goods> {
    /**
     * Set once in the constructor; it only hides or shows the checkbox, while the checked state is
     * still taken from each Goods.
     */
    private final boolean showCheck;
    private GoodsItemListener listener;

    public SNewGoodsAdpter(Context context, boolean showCheck) {
        super(context);
        this.showCheck = showCheck;
    }

    public void setListenter(GoodsItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void setList(List<Goods> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_snew_goods;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Goods goods = list.get(position);
        holder.getTextView(R.id.shop_name).setText(goods.getName());
        // Price and unit are joined after a yuan sign, e.g. price "12.5" and unit "kg" give
        // "¥12.5/kg".
        holder.getTextView(R.id.shop_price).setText(String.format("¥%s/%s", goods.getPrice(), goods.getUnit()));
        Glide.with(context).load(goods.getImgurl()).into(holder.getImageView(R.id.shop_img));
        holder.getCheckBox(R.id.select_cb).setVisibility(showCheck ? View.VISIBLE : View.GONE);
        holder.getCheckBox(R.id.select_cb).setChecked(goods.isSelected());
        // The checkbox does not change the Goods itself: it reports the position and the opposite
        // of the current isSelected, and the row shows the new state only after the caller updates
        // the Goods and rebinds. The listener must be set before any click.
        holder.getCheckBox(R.id.select_cb).setOnClickListener(v -> listener.onCheckBoxClick(position, !goods.isSelected()));
        holder.getView(R.id.titlebar_layout).setOnClickListener(v -> listener.onClick(v, position));
        holder.getView(R.id.addcartTv).setOnClickListener(v -> listener.onClick(v, position));
    }
}
