/*
 * Binds one goods row of a store's product list: the name (prefixed by the first spec value), the
 * sales count, a price in one of three pricing cases, the cart count and the first image. Clicks
 * on the row, minus and plus views report the view and row position to the listener given to
 * setListener. setClose switches those handlers off on later binds. Every price read uses
 * getSpec().get(0), so each item needs at least one spec. The cart quantity is summed from
 * getListcart and written back with setCount, and that stored count then drives the count text and
 * the minus button.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;

/**
 * 店铺商品列表适配器
 */

public class ServiceShopListAdapter extends Common2Adapter<ServiceStoreShop.DataBean> {
    /**
     * Receives the row, minus and plus clicks along with the bound position. It must be set before
     * the first click on an open shop.
     */
    private OnItemChildViewClickListener listener;
    /**
     * When true, binds clear the row, minus and plus click listeners, so a closed shop's goods
     * cannot be opened or changed.
     */
    private boolean isClose =false;

    public ServiceShopListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //获取每一项数据的对象
        ServiceStoreShop.DataBean dataBean = list.get(position);

        //商品的规格
        if (dataBean.getSpeclist() != null && dataBean.getSpeclist().size() > 0) {
            // The prefix is the first value of the first spec group, so an empty inner list makes
            // get(0) throw.
            holder.getTextView(R.id.shopname).setText(String.format("%s %s", dataBean.getSpeclist().get(0).getList().get(0).getSpec_value(), dataBean.getName()));
        } else {
            holder.getTextView(R.id.shopname).setText(dataBean.getName());
        }

        //已售数量
        holder.getTextView(R.id.stock_tv).setText(String.format("已售%s件", dataBean.getSpec().get(0).getGoods_sales()));
        //抢购价不为空且不为0
        if (dataBean.getSpec().get(0).getPrice() != null && !dataBean.getSpec().get(0).getPrice().equals("0")) {
            //设置价格为抢购价
            holder.getTextView(R.id.shop_price).setText(setPrice2(dataBean.getSpec().get(0).getPrice(), dataBean.getSpec().get(0).getGoods_unit()));
            // The discount is the original price minus the flash price, cut toward zero by the int
            // cast. For example, goods_price "19.9" and price "12" give 7.9, which is shown as 7.
            String stringPrice = String.format("优惠%s元", (int) (Double.parseDouble(dataBean.getSpec().get(0).getGoods_price()) - Double.parseDouble(dataBean.getSpec().get(0).getPrice())));
            holder.getTextView(R.id.textView21).setText(stringPrice);
            holder.getTextView(R.id.textView21).setVisibility(View.VISIBLE);
            //原价文本
            holder.getTextView(R.id.shop_line_price_tv).setText(String.format("¥%s", dataBean.getSpec().get(0).getGoods_price()));
            // The strike-through flag stays on the paint of a recycled view. That view is only
            // hidden, never unstruck, in the no-discount branch.
            holder.getTextView(R.id.shop_line_price_tv).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.getTextView(R.id.shop_line_price_tv).setVisibility(View.VISIBLE);
        } else {//其他情况
            //判断商家设置的划线价是否大于0并且小于商品价格
            if (Double.parseDouble(dataBean.getSpec().get(0).getLine_price()) > 0
                    && Double.parseDouble(dataBean.getSpec().get(0).getLine_price()) < Double.parseDouble(dataBean.getSpec().get(0).getGoods_price())) {//显示优惠价
                holder.getTextView(R.id.shop_price).setText(setPrice(dataBean.getSpec().get(0).getLine_price(), dataBean.getSpec().get(0).getGoods_unit()));
                String stringPrice = String.format("优惠%s元", (int) (Double.parseDouble(dataBean.getSpec().get(0).getGoods_price()) - Double.parseDouble(dataBean.getSpec().get(0).getLine_price())));
                holder.getTextView(R.id.textView21).setText(stringPrice);
                holder.getTextView(R.id.textView21).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.shop_line_price_tv).setText(String.format("¥%s", dataBean.getSpec().get(0).getGoods_price()));
                holder.getTextView(R.id.shop_line_price_tv).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.getTextView(R.id.shop_line_price_tv).setVisibility(View.VISIBLE);

            } else {  //没有优惠价
                // With neither discount, the plain goods price is shown and both discount labels
                // are hidden so a recycled view shows none.
                holder.getTextView(R.id.shop_price).setText(setPrice(dataBean.getSpec().get(0).getGoods_price(), dataBean.getSpec().get(0).getGoods_unit()));
                holder.getTextView(R.id.textView21).setVisibility(View.GONE);
                holder.getTextView(R.id.shop_line_price_tv).setVisibility(View.GONE);
            }
        }
        //是否已经打烊
        if(!isClose){
            // Listeners are added while open and cleared in the closed branch, so a recycled view
            // keeps no handlers from an earlier open bind after setClose(true).
            holder.getView(R.id.titlebar_layout).setOnClickListener((View v)->listener.onChildViewClickListener(v,position));
            holder.getImageView(R.id.iv_goods_reduce).setOnClickListener((View v)->listener.onChildViewClickListener(v,position));
            holder.getImageView(R.id.iv_goods_add).setOnClickListener((View v)-> listener.onChildViewClickListener(v,position));
        } else {
            holder.getView(R.id.titlebar_layout).setOnClickListener(null);
            holder.getImageView(R.id.iv_goods_reduce).setOnClickListener(null);
            holder.getImageView(R.id.iv_goods_add).setOnClickListener(null);
        }

        //获取图片imgs集合
        if (dataBean.getImgs().size() > 0) {
            // Only the first image is loaded, scaled to 300x300; with no images the view is
            // cleared of whatever a recycled row showed.
            Glide.with(context)
                    .load(dataBean.getImgs().get(0).getImgurl())
                    .apply(RequestOptions.overrideOf(300, 300))
                    .into(holder.getImageView(R.id.item_imag));
        } else {
            Glide.with(context).clear(holder.getImageView(R.id.item_imag));
        }

        //获取购物车中商品数量
        if (dataBean.getListcart() != null && dataBean.getListcart().size() > 0) {
            // Adds total_num over all cart entries for this item, so entries of 2 and 3 give 5.
            // The sum is stored with setCount so that the shared text and visibility logic below
            // reads it.
            int count = 0;
            for (ServiceStoreShop.DataBean.ListCartBean listCartBean : dataBean.getListcart()
            ) {
                count += listCartBean.getTotal_num();
            }
            //设置商品数量
            holder.getTextView(R.id.tv_goods_count).setText(String.valueOf(count));
            //设置自定义商品数量
            dataBean.setCount(count);
        }

        // Runs for every row: when there are no cart entries, the count kept on the item is used,
        // and a zero count leaves the text empty.
        holder.getTextView(R.id.tv_goods_count).setText(dataBean.getCount() == 0 ? "" : String.valueOf(dataBean.getCount()));

        // INVISIBLE keeps the minus button's space in the layout while the count is zero.
        holder.getImageView(R.id.iv_goods_reduce).setVisibility(dataBean.getCount() == 0 ? View.INVISIBLE : View.VISIBLE);

    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        //返回布局的ID
        return R.layout.item_serviceshoplist;
    }

    //设置价格

    private SpannableString setPrice(String stringPrice, String unit) {
        // Only the first character, the currency sign, is shrunk to 70%. For example, price "12"
        // and unit "kg" give ￥12/kg with a smaller sign.
        String s = String.format("￥%s/%s", stringPrice, unit);
        //设置价格大小
        SpannableString spannableString = new SpannableString(s);
        RelativeSizeSpan size = new RelativeSizeSpan(0.7f);
        spannableString.setSpan(size, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


    //设置抢购价

    private SpannableString setPrice2(String stringPrice, String unit) {
        // Only the first three characters, the flash-sale label, are shrunk to 75%. The price and
        // unit stay at full size.
        String s = String.format("抢购价￥%s/%s", stringPrice, unit);
        //设置价格大小
        SpannableString spannableString = new SpannableString(s);
        RelativeSizeSpan size = new RelativeSizeSpan(0.75f);
        spannableString.setSpan(size, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public void setListener(OnItemChildViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is read only in onBindViewHolder, so rows already on screen keep their handlers
     * until they are bound again.
     */
    public void setClose(boolean close) {
        isClose = close;
    }
}
