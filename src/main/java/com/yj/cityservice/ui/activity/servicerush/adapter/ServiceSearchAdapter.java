/*
 * Renders search results whose list may hold Store.DataBean or LikeStore.DataBean items, which is
 * why the adapter is raw. Binding dispatches on the runtime type of each item, while the row
 * layout comes from the vieType field set through setVieType, not from the viewType argument.
 * Store rows show a name, a phone number, an address and a picture. Goods rows show an image, a
 * name, a price with an optional struck-through original and discount, the sales count and the
 * unit, with setPrice shrinking the currency sign.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yj.cityservice.R;
import com.yj.cityservice.ubeen.LikeStore;
import com.yj.cityservice.ubeen.Store;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.util.CommonUtils;

import java.util.List;

public class ServiceSearchAdapter extends Common2Adapter {
    /**
     * A value of 2 selects the store layout; any other value selects the goods layout, for every
     * row at once.
     */
    private int vieType = 0;

    public ServiceSearchAdapter(Context context) {
        super(context);
    }

    public ServiceSearchAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // Switches on the field rather than the viewType argument, so all rows share one layout at
        // any time.
        switch (vieType) {
            case 2:
                return R.layout.storeadpteractivity;
            default:
                return R.layout.item_cityservice_homelist_shop;

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any item that is not a Store.DataBean is cast to LikeStore.DataBean in the else branch.
        if (list.get(position) instanceof Store.DataBean) {
            Store.DataBean dataBean = (Store.DataBean) list.get(position);
            holder.getTextView(R.id.shopname).setText(dataBean.getStore_name());
            holder.getTextView(R.id.storePhone).setText(String.format("电话号码:%s", dataBean.getStore_tel()));
            holder.getTextView(R.id.storeAddress).setText(String.format("地址:%s %s", dataBean.getArea_name(), dataBean.getStore_address()));
            Glide.with(context).load(dataBean.getSurface_plot()).into(holder.getImageView(R.id.shopimag));
        } else {
            LikeStore.DataBean dataBean = (LikeStore.DataBean) list.get(position);
            // With no images, the image view is cleared so a recycled row shows no old image.
            if (dataBean.getImgs().size() > 0) {
                // The height is half the screen width minus CommonUtils.dip2px(context, 28), so
                // the image scales with screen width.
                holder.getImageView(R.id.shop_img).setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ((CommonUtils.screenWidth(context)) / 2 - CommonUtils.dip2px(context, 28))));
                Glide.with(context).load(dataBean.getImgs().get(0).getImgurl()).apply(new RequestOptions().placeholder(R.drawable.load)).into(holder.getImageView(R.id.shop_img));
            } else {
                Glide.with(context).clear(holder.getImageView(R.id.shop_img));
            }
            if (dataBean.getSpeclist() != null && dataBean.getSpeclist().size() > 0) {
                // The name is prefixed with the first value of the first spec group, e.g. value
                // "Large" and name "Tea" show "Large Tea". This needs the first group's list to be
                // non-empty.
                holder.getTextView(R.id.shop_name).setText(String.format("%s %s", dataBean.getSpeclist().get(0).getList().get(0).getSpec_value(), dataBean.getName()));
            } else {
                holder.getTextView(R.id.shop_name).setText(dataBean.getName());
            }
            TextView line_price_tv = holder.getTextView(R.id.textView21);
            if (Double.parseDouble(dataBean.getSpec().get(0).getLine_price()) > 0 && Double.parseDouble(dataBean.getSpec().get(0).getLine_price()) < Double.parseDouble(dataBean.getSpec().get(0).getGoods_price())) {
                holder.getTextView(R.id.shop_price).setText(setPrice(dataBean.getSpec().get(0).getLine_price()));
                holder.getTextView(R.id.shop_line_price_tv).setText(String.format("¥%s", dataBean.getSpec().get(0).getGoods_price()));
                // setFlags replaces all paint flags, which is why anti-aliasing is turned back on
                // next.
                holder.getTextView(R.id.shop_line_price_tv).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//带删除线
                holder.getTextView(R.id.shop_line_price_tv).getPaint().setAntiAlias(true);//防锯齿
                line_price_tv.setText(String.format("优惠%s元", (int) (Double.parseDouble(dataBean.getSpec().get(0).getGoods_price()) - Double.parseDouble(dataBean.getSpec().get(0).getLine_price()))));
                line_price_tv.setVisibility(View.VISIBLE);
            } else {
                holder.getTextView(R.id.shop_price).setText(setPrice(dataBean.getSpec().get(0).getGoods_price()));
                // The text is emptied, so any strike-through left on a recycled view's paint draws
                // nothing.
                holder.getTextView(R.id.shop_line_price_tv).setText("");
                line_price_tv.setVisibility(View.GONE);
            }
            // The discount label is given a quarter of the screen width on every bind.
            line_price_tv.setWidth(CommonUtils.screenWidth(context) / 4);
            // Sales and unit are joined directly, e.g. sales 30 and unit "kg" show "已售30kg".
            holder.getTextView(R.id.spec_tv).setText(String.format("已售%s%s", dataBean.getSales_volume(), dataBean.getSpec().get(0).getGoods_unit()));
            // An empty unit clears the unit text, so the recycled row's old text is not left in
            // place.
            if (!dataBean.getSpec().get(0).getGoods_unit().equals("")) {
                holder.getTextView(R.id.shop_unit_tv).setText(String.format("/%s", dataBean.getSpec().get(0).getGoods_unit()));
            } else {
                holder.getTextView(R.id.shop_unit_tv).setText("");
            }
        }
    }

    /**
     * Prefixes the price with "￥" and scales only character 0, the currency sign, to 0.8 of the
     * text size. E.g. "12" becomes "￥12" with a smaller sign.
     */
    private SpannableString setPrice(String price) {
        SpannableString priceSS = new SpannableString(String.format("￥%s", price));
        priceSS.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return priceSS;
    }


    /**
     * Switches the layout for all rows; notifyDataSetChanged makes the list bind every row again.
     */
    public void setVieType(int vieType) {
        this.vieType = vieType;
        notifyDataSetChanged();
    }
}
