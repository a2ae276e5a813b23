/*
 * Binds each ServiceStoreShop.DataBean in the inherited list to a favourite goods row: first
 * image, name with an optional spec prefix, a price block, sales and stock counts, and the unit.
 * The price block is chosen from the first spec: a flash price other than "0", else a line_price
 * between 0 and goods_price, else goods_price alone, and a discount label is shown for the first
 * two. Taps on the delete area and the row go to the listener with the row position, so
 * setListener must be called before rows can be tapped. The price fields must parse as numbers or
 * binding throws NumberFormatException.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnitemViewClickListener;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;

import java.util.Objects;

public class FavoriteShopAdapter extends Common2Adapter<ServiceStoreShop.DataBean> {

    private OnitemViewClickListener listener;

    public FavoriteShopAdapter(Context context) {
        super(context);

    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_servicefavoriteshoplist;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // list is the data held by Common2Adapter; getSpec() must have a first entry, since every
        // later branch reads it.
        ServiceStoreShop.DataBean bean = list.get(position);

        // Without images the previous row's picture is cleared from a recycled view.
        if (bean.getImgs().size() > 0) {
            // Only the first image is shown, with the load drawable as placeholder while it loads.
            Glide.with(context).load(bean.getImgs().get(0).getImgurl()).apply(new RequestOptions().placeholder(R.drawable.load)).into(holder.getImageView(R.id.shop_img));
        } else {
            Glide.with(context).clear(holder.getImageView(R.id.shop_img));
        }
        // textView21 carries the discount label, not a store name, and is hidden when there is no
        // discount.
        TextView storeNameTv = holder.getTextView(R.id.textView21);
        // The spec value prefix is used only when speclist has a first entry with at least one
        // item and listcart is non-empty, e.g. spec value 500g and name Rice give "500g Rice".
        if (bean.getSpeclist() != null && bean.getSpeclist().size() > 0 && bean.getSpeclist().get(0).getList().size() > 0
                && bean.getListcart() != null && bean.getListcart().size() > 0) {
            holder.getTextView(R.id.shop_name).setText(String.format("%s %s", bean.getSpeclist().get(0).getList().get(0).getSpec_value(),bean.getName()));
        } else {
            holder.getTextView(R.id.shop_name).setText(bean.getName());
        }


        // A price other than "0" selects the flash sale display. The discount is goods_price minus
        // price, cut to a whole number, e.g. 12.9 - 10 shows as 2.
        if (!bean.getSpec().get(0).getPrice().equals("0")) {
            // setPrice2 prefixes 抢购价￥ and shrinks that label.
            holder.getTextView(R.id.shop_price).setText(setPrice2
                    (bean.getSpec().get(0).getPrice()));
            storeNameTv.setText(String.format("优惠%s元", (int) (Double.parseDouble(bean.getSpec().get(0).getGoods_price()) - Double.parseDouble(bean.getSpec().get(0).getPrice()))));
            storeNameTv.setVisibility(View.VISIBLE);
        } else {
            if (Double.parseDouble(bean.getSpec().get(0).getLine_price()) > 0 && Double.parseDouble(bean.getSpec().get(0).getLine_price()) < Double.parseDouble(bean.getSpec().get(0).getGoods_price())) {

                holder.getTextView(R.id.shop_price).setText(setPrice(bean.getSpec().get(0).getLine_price()));
                holder.getTextView(R.id.shop_line_price_tv).setText(String.format("¥%s", bean.getSpec().get(0).getGoods_price()));
                holder.getTextView(R.id.shop_line_price_tv).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                storeNameTv.setText(String.format("优惠%s元", (int) (Double.parseDouble(bean.getSpec().get(0).getGoods_price()) - Double.parseDouble(bean.getSpec().get(0).getLine_price()))));
                storeNameTv.setVisibility(View.VISIBLE);
            } else {
                // Otherwise goods_price is shown alone, the struck text is emptied and the
                // discount label hidden.
                holder.getTextView(R.id.shop_price).setText(setPrice(bean.getSpec().get(0).getGoods_price()));
                holder.getTextView(R.id.shop_line_price_tv).setText("");
                storeNameTv.setVisibility(View.GONE);
            }
        }

        // e.g. sales 12 and unit 件 give 已售12件.
        holder.getTextView(R.id.spec_tv).setText(String.format("已售%s%s", bean.getSales_volume(), bean.getSpec().get(0).getGoods_unit()));
        // Both targets report to one listener, which tells them apart by the view passed; position
        // is the value at bind time.
        holder.getView(R.id.delete_item_layotu).setOnClickListener(view -> listener.onViewClick(view, position));
        holder.getView(R.id.titlebar_layout).setOnClickListener(view -> listener.onViewClick(view, position));

        // e.g. stock 30 and unit 件 give 库存30件; an empty unit gives 库存30.
        holder.getTextView(R.id.shop_stock_num_tv).setText(String.format("库存%s%s",bean.getSpec().get(0).getStock_num(),bean.getSpec().get(0).getGoods_unit()));
        // The unit label is cleared when the unit is empty, so it keeps no old text.
        if (!bean.getSpec().get(0).getGoods_unit().equals("")){
            holder.getTextView(R.id.goods_unit_tv).setText(String.format("/%s",bean.getSpec().get(0).getGoods_unit()));
        } else {
            holder.getTextView(R.id.goods_unit_tv).setText("");
        }

    }

    /**
     * 把drawable转为span
     */
    private SpannableString setTextView(String s) {
        // Two leading spaces reserve room for the icon: the span covers index 0, replacing the
        // first space, and the second space keeps a gap before the text.
        SpannableString spannableString = new SpannableString("  " + s);
        Drawable drawable = context.getDrawable(R.drawable.ic_autarky);
        // The bounds are set to the drawable's own size so the ImageSpan draws it at that size.
        drawable.setBounds(0, 0, Objects.requireNonNull(drawable).getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private SpannableString setPrice(String string) {
        // The ¥ at index 0 is drawn at 80% size, e.g. ¥9.9 with a smaller ¥ and full-size digits.
        SpannableString spannableString = new SpannableString(String.format("¥%s", string));
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8F);
        spannableString.setSpan(relativeSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private SpannableString setPrice2(String string) {
        // The span covers indexes 0 to 3, the three-character 抢购价 label and ￥, drawn at 80% of the
        // text size.
        SpannableString spannableString = new SpannableString(String.format("抢购价￥%s", string));
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8F);
        spannableString.setSpan(relativeSizeSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void setListener(OnitemViewClickListener listener) {
        this.listener = listener;
    }
}
