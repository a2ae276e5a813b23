/*
 * Binds store goods into either list rows or grid cells, chosen by a single view type shared by
 * all positions. Each row shows a name, a price block chosen from the first spec entry, sold
 * count, first image, unit and stock. Taps on the row and on its add-to-cart button go to one
 * OnItemChildViewClickListener.
 */
package com.yj.cityservice.retail.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;
import com.yj.cityservice.ui.activity.servicerush.utils.TextViewUtils;
import com.yj.cityservice.util.CommonUtils;

public class RetailGoodsListAdapter extends Common2Adapter<ServiceStoreShop.DataBean> {
    /**
     * Sets the view type for every row: 0 picks the list layout, and 1, the default, picks the
     * grid layout. setType only stores the value and does not refresh the list, so the caller must
     * redraw it for the switch to show.
     */
    private int type=1;
    private OnItemChildViewClickListener listener;

    public RetailGoodsListAdapter(Context context, OnItemChildViewClickListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_retail_goods_list;
            case 1:
                return R.layout.item_retail_goods_list_grid;
            default:

                return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ServiceStoreShop.DataBean productBean = list.get(position);

        // When spec options exist, the first value of the first option group is put before the
        // name. For example, "500g" and "Rice" give "500g Rice".
        if (productBean.getSpeclist() != null && productBean.getSpeclist().size() > 0) {
            holder.getTextView(R.id.goods_name).setText(String.format("%s %s", productBean.getSpeclist().get(0).getList().get(0).getSpec_value(), productBean.getName()));
        } else {
            holder.getTextView(R.id.goods_name).setText(productBean.getName());
        }
        TextView lessen = holder.getTextView(R.id.textView21);

        // There are three cases, all read from spec entry 0, whose prices must parse as numbers. A
        // price other than "0" is a rush-buy price. Otherwise, a line price above 0 and below
        // goods_price is a promotion price. In both cases goods_price is shown struck through, and
        // the saving is the difference truncated to whole units: goods_price 12.5 and price 10
        // give 2.
        if (!productBean.getSpec().get(0).getPrice().equals("0")) {
            TextViewUtils.setLessen(holder.getTextView(R.id.goods_price), String.format("抢购价¥%s", productBean.getSpec().get(0).getPrice()), 0.7f, 0, 4);
            lessen.setText(String.format("优惠%s元", (int) (Double.parseDouble(productBean.getSpec().get(0).getGoods_price()) - Double.parseDouble(productBean.getSpec().get(0).getPrice()))));
            lessen.setVisibility(View.VISIBLE);
            holder.getTextView(R.id.shop_line_price_tv).setText(String.format("¥%s", productBean.getSpec().get(0).getGoods_price()));
            // setFlags replaces every paint flag with the strike-through flag alone, so
            // anti-aliasing is turned back on right after it.
            holder.getTextView(R.id.shop_line_price_tv).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
            holder.getTextView(R.id.shop_line_price_tv).getPaint().setAntiAlias(true);//抗锯齿
        } else if (Double.parseDouble(productBean.getSpec().get(0).getLine_price()) > 0 && Double.parseDouble(productBean.getSpec().get(0).getLine_price()) < Double.parseDouble(productBean.getSpec().get(0).getGoods_price())) {
            TextViewUtils.setLessen(holder.getTextView(R.id.goods_price), String.format("促销价¥%s", productBean.getSpec().get(0).getLine_price()), 0.7f, 0, 4);
            lessen.setText(String.format("优惠%s元", (int) (Double.parseDouble(productBean.getSpec().get(0).getGoods_price()) - Double.parseDouble(productBean.getSpec().get(0).getLine_price()))));
            lessen.setVisibility(View.VISIBLE);
            holder.getTextView(R.id.shop_line_price_tv).setText(String.format("¥%s", productBean.getSpec().get(0).getGoods_price()));
            holder.getTextView(R.id.shop_line_price_tv).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
            holder.getTextView(R.id.shop_line_price_tv).getPaint().setAntiAlias(true);//抗锯齿
        } else {
            // With no saving, the saving label is hidden and the struck-through text is emptied,
            // so a recycled row shows neither.
            TextViewUtils.setFirstLessen(holder.getTextView(R.id.goods_price), String.format(context.getString(R.string.price_text), productBean.getSpec().get(0).getGoods_price()), 0.7f);
            lessen.setVisibility(View.GONE);
            holder.getTextView(R.id.shop_line_price_tv).setText("");
        }
        holder.getTextView(R.id.sold_num).setText(String.format("已售:%s", String.valueOf(productBean.getSales_volume())));
        Glide.with(context).load(productBean.getImgs().get(0).getImgurl()).into(holder.getImageView(R.id.goods_img));
        // An empty unit clears spec_tv, so a recycled row does not show the previous item's unit.
        if (!productBean.getSpec().get(0).getGoods_unit().equals("")) {

            holder.getTextView(R.id.spec_tv).setText(String.format("/%s", productBean.getSpec().get(0).getGoods_unit()));
        } else {
            holder.getTextView(R.id.spec_tv).setText("");
        }
        holder.getTextView(R.id.stock_tv).setText(String.format("库存:%s", productBean.getSpec().get(0).getStock_num()));


        // Both taps share one callback that receives the tapped view, so the listener tells the
        // row from the add button by that view.
        holder.getView(R.id.itemView).setOnClickListener(view -> listener.onChildViewClickListener(view,position));
        holder.getView(R.id.add_goodscard).setOnClickListener(view -> listener.onChildViewClickListener(view,position));


        // In grid mode, the saving label width is fixed to a quarter of CommonUtils.screenWidth.
        // List mode does not set it here.
        if( type==1){
            lessen.setWidth(CommonUtils.screenWidth(context)/4);
        }

        // On every bind where the cart list has entries, the first entry's quantity is copied into
        // the bean's count. An empty list leaves count unchanged.
        if(productBean.getListcart().size()>0){
            productBean.setCount(productBean.getListcart().get(0).getTotal_num());
        }

    }

    public void setType(int type) {
        this.type = type;
    }
}
