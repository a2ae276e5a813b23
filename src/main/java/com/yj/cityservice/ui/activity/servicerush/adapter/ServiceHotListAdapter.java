/*
 * Binds one product row: the first image, the name, a price block, sales and stock. Every price,
 * unit and stock value comes from the first spec entry, so getSpec() must hold at least one item.
 * The price block takes one of three cases. A nonzero price is shown as the rush price, with the
 * goods price struck through and the discount beside it. Otherwise a line price is shown the same
 * way when it lies between zero and the goods price. Otherwise only the goods price is shown.
 * setPrice and setPrice2 build the price text with a smaller leading symbol or label.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;
import com.yj.cityservice.util.CommonUtils;

public class ServiceHotListAdapter extends Common2Adapter<ServiceStoreShop.DataBean> {

    public ServiceHotListAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_cityservice_homelist_shop;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceStoreShop.DataBean dataBean = list.get(position);

        // Only the first image is shown. When the list is empty the image is cleared, so a
        // recycled row does not keep the previous item's image.
        if (dataBean.getImgs().size()>0)
            Glide.with(context).load(dataBean.getImgs().get(0).getImgurl()).apply(new RequestOptions().placeholder(R.drawable.load)).into(holder.getImageView(R.id.shop_img));
        else
            Glide.with(context).clear(holder.getImageView(R.id.shop_img));

        // With a spec group present, the name gets the first value of the first group as a prefix,
        // so that group's list must not be empty.
        if (dataBean.getSpeclist()==null || dataBean.getSpeclist().size()<=0)
            holder.getTextView(R.id.shop_name).setText(dataBean.getName()); //名称
        else
            holder.getTextView(R.id.shop_name).setText(String.format("%s %s",dataBean.getSpeclist().get(0).getList().get(0).getSpec_value(),dataBean.getName())); //名称

        TextView textView=holder.getTextView(R.id.textView21);    //优惠

        ShowLog.e(dataBean.getSpec().get(0).getPrice()+dataBean.getName());
        // Only the exact text "0" means there is no rush price; any other text, such as "0.00",
        // takes this branch and is parsed as a number below.
        if (!dataBean.getSpec().get(0).getPrice().equals("0")){
            holder.getTextView(R.id.shop_price).setText(setPrice2(dataBean.getSpec().get(0).getPrice()));      //价格
            holder.getTextView(R.id.shop_line_price_tv).setText(String.format("¥%s",dataBean.getSpec().get(0).getGoods_price())); //原价
            // setFlags replaces all of the paint's flags, anti-aliasing included, which is why
            // anti-aliasing is switched back on in the next line.
            holder.getTextView(R.id.shop_line_price_tv).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //横线
            holder.getTextView(R.id.shop_line_price_tv).getPaint().setAntiAlias(true);
            // The discount is the goods price minus the rush price, cut to a whole number by the
            // int cast; for example 25.5 minus 20 is 5.5, which shows as 优惠5元.
            textView.setText(String.format("优惠%s元",(int)(Double.parseDouble(dataBean.getSpec().get(0).getGoods_price())-Double.parseDouble(dataBean.getSpec().get(0).getPrice()))));
            textView.setVisibility(View.VISIBLE);
        }else {
            // The line price counts only when it is strictly above zero and below the goods price;
            // for example a line price of 18 with a goods price of 25 shows ¥18 and a discount of
            // 7.
            if (Double.parseDouble(dataBean.getSpec().get(0).getLine_price())>0 && Double.parseDouble(dataBean.getSpec().get(0).getLine_price())<Double.parseDouble(dataBean.getSpec().get(0).getGoods_price())){
                holder.getTextView(R.id.shop_price).setText(setPrice(dataBean.getSpec().get(0).getLine_price()));      //价格
                holder.getTextView(R.id.shop_line_price_tv).setText(String.format("¥%s",dataBean.getSpec().get(0).getGoods_price())); //原价
                holder.getTextView(R.id.shop_line_price_tv).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //横线
                holder.getTextView(R.id.shop_line_price_tv).getPaint().setAntiAlias(true);
                textView.setText(String.format("优惠%s元",(int)(Double.parseDouble(dataBean.getSpec().get(0).getGoods_price())-Double.parseDouble(dataBean.getSpec().get(0).getLine_price()))));
                textView.setVisibility(View.VISIBLE);
            }else {
                // With no valid discount the struck-through text is emptied and the discount label
                // is removed from the layout.
                holder.getTextView(R.id.shop_price).setText(setPrice(dataBean.getSpec().get(0).getGoods_price()));  //价格
                holder.getTextView(R.id.shop_line_price_tv).setText("");
                textView.setVisibility(View.GONE);
            }
        }

        // The discount label is set to a quarter of the screen width on every bind, whichever
        // branch ran.
        textView.setWidth(CommonUtils.screenWidth(context)/4);

        holder.getTextView(R.id.spec_tv).setText(String.format("已售%s%s",dataBean.getSales_volume(),dataBean.getSpec().get(0).getGoods_unit())); //销售数量
        holder.getTextView(R.id.stock_num_tv).setText(String.format("库存%s%s",dataBean.getSpec().get(0).getStock_num(),dataBean.getSpec().get(0).getGoods_unit())); //库存
        // An empty unit clears the unit label, so a recycled row does not keep an older unit.
        if (!dataBean.getSpec().get(0).getGoods_unit().equals(""))
            holder.getTextView(R.id.shop_unit_tv).setText(String.format("/%s",dataBean.getSpec().get(0).getGoods_unit()));  //销售单位
        else
            holder.getTextView(R.id.shop_unit_tv).setText("");
    }


    /**
     * 设置价格样式
     */
    private SpannableString setPrice(String s){
        // The span covers only index 0, the currency sign, which it draws at 70% size.
        SpannableString spannableString = new SpannableString(String.format("￥%s",s));
        spannableString.setSpan(new RelativeSizeSpan(0.7f),0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private SpannableString setPrice2(String s){
        SpannableString spannableString = new SpannableString(String.format("抢购价￥%s",s));
        // The span covers the first four characters, the three-character label plus the currency
        // sign, and draws them at 70% size.
        spannableString.setSpan(new RelativeSizeSpan(0.7f),0,4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private int type;
    public void setType(int type) {
        this.type = type;
    }
}
