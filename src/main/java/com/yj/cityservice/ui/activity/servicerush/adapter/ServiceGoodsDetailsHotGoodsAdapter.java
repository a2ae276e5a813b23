/*
 * Binds recommended goods rows in item_datails_hotgoods: the first image, a name that may be
 * prefixed by the first spec value, a price block, a discount badge and the sales volume. All
 * price data comes from the first entry of the spec list. The whole row and its add-to-cart view
 * both forward clicks to the listener given through setListener. The private setPrice helper
 * shrinks the leading currency sign of a price string.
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
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;
import com.yj.cityservice.util.CommonUtils;

/**
 * 推荐商品适配器
 */
public class ServiceGoodsDetailsHotGoodsAdapter  extends Common2Adapter<ServiceStoreShop.DataBean> {

    private OnItemChildViewClickListener listener;

    public ServiceGoodsDetailsHotGoodsAdapter(Context context){
        super(context);
    }

    public void setListener(OnItemChildViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_datails_hotgoods;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With an empty list there is nothing to read for this position, so binding stops before
        // list.get.
        if(list.size()==0){
            return;
        }
        ServiceStoreShop.DataBean  model = list.get(position);
        Glide.with(context)
                .load(model.getImgs().get(0).getImgurl())
                .apply(new RequestOptions().placeholder(R.drawable.load))
                .into(holder.getImageView(R.id.shop_img));

        if(model.getSpeclist() != null && model.getSpeclist().size()>0){
            // Only speclist's first entry is checked.
            if(model.getSpeclist().get(0).getList().size()>0){
                holder.getTextView(R.id.shop_name).setText(String.format("%s %s",model.getSpeclist().get(0).getList().get(0).getSpec_value(),model.getName()));
            }else{
                holder.getTextView(R.id.shop_name).setText(model.getName());
            }
        }else{
            holder.getTextView(R.id.shop_name).setText(model.getName());
        }

        TextView textView = holder.getTextView(R.id.textView201);
        if(Double.parseDouble(model.getSpec().get(0).getLine_price()) > 0){
            holder.getTextView(R.id.shop_price).setText(setPrice(String.format("%s%s",model.getSpec().get(0).getLine_price(),model.getSpec().get(0).getGoods_unit())));
            textView.setText(String.format("优惠%s元",(int)(Double.parseDouble(model.getSpec().get(0).getGoods_price())-Double.parseDouble(model.getSpec().get(0).getLine_price()))));
            textView.setVisibility(View.VISIBLE);
            holder.getTextView(R.id.shop_line_price_tv).setText(String.format("¥%s",model.getSpec().get(0).getGoods_price()));
            // setFlags replaces every paint flag, so anti-aliasing has to be switched back on in
            // the next line.
            holder.getTextView(R.id.shop_line_price_tv).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
            holder.getTextView(R.id.shop_line_price_tv).getPaint().setAntiAlias(true);// 抗锯齿
            // The badge is made a quarter of the width that CommonUtils.screenWidth returns.
            textView.setWidth(CommonUtils.screenWidth(context)/4);
        }else{
            // Without a line price, only the goods price is shown, the badge is hidden and the
            // struck-through view is emptied.
            holder.getTextView(R.id.shop_price).setText(setPrice(model.getSpec().get(0).getGoods_price()));
            textView.setVisibility(View.GONE);
            holder.getTextView(R.id.shop_line_price_tv).setText("");
        }
        holder.getTextView(R.id.textView107).setText(String.format("已售:%s",model.getSales_volume()));

        // Both listeners pass the clicked View and the position, so the listener can tell an item
        // tap from an add-to-cart tap.
        holder.getView(R.id.itemView).setOnClickListener(v -> {
            listener.onChildViewClickListener(v,position);
        });
        holder.getView(R.id.add_goodscard).setOnClickListener(v -> {
            listener.onChildViewClickListener(v,position);
        });

    }

    /**
     * Only index 0, the "￥" sign, gets the 0.7 relative size: "9.9" becomes "￥9.9" with a smaller
     * sign and full-size digits.
     */
    private SpannableString  setPrice(String price){
        SpannableString spanStr =new SpannableString(String.format("￥%s",price));
        RelativeSizeSpan sizeSpan=new RelativeSizeSpan(0.7f);
        spanStr.setSpan(sizeSpan,0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spanStr;
    }
}
