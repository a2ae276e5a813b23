/*
 * Fills one shop-list row from a LikeStore.DataBean goods entry; the image comes from the first
 * image entry, and the name prefix and all pricing come from the first spec entries.
 * onBindViewHolder reads the item from the list field inherited from Common2Adapter and loads
 * images with Glide through the inherited context. Every price string goes through setPrice. The
 * row layout is fixed by onCreateViewLayoutID.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yj.cityservice.R;
import com.yj.cityservice.ubeen.LikeStore;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.util.CommonUtils;

public class CityHomeModelAdapter extends Common2Adapter<LikeStore.DataBean>{
    public CityHomeModelAdapter(Context context){
        super(context);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LikeStore.DataBean dataBean = list.get(position);
        // Only the first image is loaded; with no images the view's last image is cleared.
        if (dataBean.getImgs().size()>0){
            Glide.with(context)
                    .load(dataBean.getImgs().get(0).getImgurl())
                    .apply(new RequestOptions().placeholder(R.drawable.load))
                    .into(holder.getImageView(R.id.shop_img));
        }else {
            Glide.with(context).clear(holder.getImageView(R.id.shop_img));
        }
        if (dataBean.getSpeclist()!=null&&dataBean.getSpeclist().size()>0){
            // The first value of the first spec group goes before the name with a space between,
            // e.g. spec value "500g" and name "Rice" give "500g Rice".
            holder.getTextView(R.id.shop_name).setText(String.format("%s %s",
                    dataBean.getSpeclist().get(0).getList().get(0).getSpec_value(),dataBean.getName()));
        }else {
            holder.getTextView(R.id.shop_name).setText(dataBean.getName());
        }
        TextView textView21 = holder.getTextView(R.id.textView21);
        // Show the discounted price when a valid line price lower than the goods price is set
        if (Double.parseDouble(dataBean.getSpec().get(0).getLine_price())>0&&
                Double.parseDouble(dataBean.getSpec().get(0).getLine_price())<
                        Double.parseDouble(dataBean.getSpec().get(0).getGoods_price())){
            holder.getTextView(R.id.shop_price).setText(setPrice(dataBean.getSpec().get(0).getLine_price()));
            holder.getTextView(R.id.shop_line_price_tv).setText(String.format("\u00a5%s",
                    dataBean.getSpec().get(0).getGoods_price()));
            // setFlags replaces every paint flag with strike-through, so anti-aliasing has to be
            // switched back on in the next step.
            holder.getTextView(R.id.shop_line_price_tv).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.getTextView(R.id.shop_line_price_tv).getPaint().setAntiAlias(true);
            textView21.setText(String.format("优惠%s元",(int) (Double.parseDouble(dataBean.getSpec().get(0).getGoods_price()) -
                    Double.parseDouble(dataBean.getSpec().get(0).getLine_price()))));
            textView21.setVisibility(View.VISIBLE);
        }else {
            // Without a discount the goods price is the main price. The line-price text is emptied
            // and the badge is hidden, so a recycled row keeps neither from an earlier item.
            holder.getTextView(R.id.shop_price).setText(setPrice(dataBean.getSpec().get(0).getGoods_price()));
            holder.getTextView(R.id.shop_line_price_tv).setText("");
            textView21.setVisibility(View.GONE);
        }
        // The badge width is reset on each bind to a quarter of what CommonUtils.screenWidth
        // returns, e.g. 1080 gives 270.
        textView21.setWidth(CommonUtils.screenWidth(context)/4);
        holder.getTextView(R.id.spec_tv).setText(String.format("已售%s",dataBean.getSales_volume()));
        // An empty unit clears the unit text, so a recycled row's old unit is not left.
        if (!dataBean.getSpec().get(0).getGoods_unit().equals("")){
            holder.getTextView(R.id.shop_unit_tv).setText(String.format("/%s",dataBean.getSpec().get(0).getGoods_unit()));
        }else {
            holder.getTextView(R.id.shop_unit_tv).setText("");
        }
    }

    /**
     * The input gets the full-width yen sign in front and only index 0 is scaled to 70%, e.g.
     * "8.5" becomes "￥8.5" with a small sign.
     */
    private SpannableString setPrice(String string){
        SpannableString spannableString = new SpannableString(String.format("\uffe5%s",string));
        RelativeSizeSpan span = new RelativeSizeSpan(0.7f);
        // Shrink the currency sign
        spannableString.setSpan(span,0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private SpannableString setPrice2(String string){
        SpannableString spannableString = new SpannableString(String.format("促销价\uffe5%s",string));
        RelativeSizeSpan span = new RelativeSizeSpan(0.8f);
        // Shrink the prefix label and currency sign
        spannableString.setSpan(span,0,4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_cityservice_homelist_shop;
    }
}
