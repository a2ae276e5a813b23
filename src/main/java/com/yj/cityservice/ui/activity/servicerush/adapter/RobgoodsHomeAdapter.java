/*
 * Binds flash-sale items. An item whose start time has passed gets a buy button, a stock bar and a
 * sold count, with sold-out and already-bought variants. An item not yet started gets a grey
 * "coming soon" button with no click handler and a full stock bar. Both kinds then receive the
 * image, name, attributes, discount, price and struck-through original price. Taps on a started
 * item's button are forwarded with the item's position to the listener given through setListener.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceRobGoods;
import com.yj.cityservice.ui.activity.servicerush.utils.TextViewUtils;
import com.yj.cityservice.util.DateUtils;
import com.yj.cityservice.view.RadioTextView;

import java.util.List;

/**
 * 抢购详情
 */
public class RobgoodsHomeAdapter extends Common2Adapter<ServiceRobGoods.DataBean> {
    /**
     * Called directly from the button's click lambda, so it must be set before a started item's
     * button can be tapped.
     */
    private OnItemChildViewClickListener listener;

    public RobgoodsHomeAdapter(Context context, List<ServiceRobGoods.DataBean> datas) {
        super(context, datas);
    }

    public RobgoodsHomeAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceRobGoods.DataBean goodsbean = list.get(position);
        // The parsed start time is compared with the current time in milliseconds; a start time
        // equal to now still takes the not-started branch. In the started branch, the bar's max is
        // the total and its progress is the remaining stock, so 100 total with 30 sold shows 70 of
        // 100.
        if (DateUtils.date2TimeStamp2(goodsbean.getStart_time()) <
                System.currentTimeMillis()) {
            ((ProgressBar) holder.getView(R.id.speed_progress)).
                    setMax(goodsbean.getTotal_num());
            ((ProgressBar) holder.getView(R.id.speed_progress)).
                    setProgress(goodsbean.getTotal_num() - goodsbean.getSales_num());
            // Shows the sold count, as opposed to the not-started branch, which shows the
            // remaining count.
            holder.getTextView(R.id.sale_status).setText(String.format("已抢%s件", goodsbean.getSales_num()));
            ((RadioTextView) holder.getView(R.id.shopping_view)).setmTitleText("立即抢购");
            ((RadioTextView) holder.getView(R.id.shopping_view)).setmBackground(context.getResources().getColor(R.color.color_01ABFF));
            // Exactly zero remaining switches the title to sold out and the background to grey;
            // the click listener below is still attached in this state.
            if ((goodsbean.getTotal_num() - goodsbean.getSales_num()) == 0) {
                ((RadioTextView) holder.getView(R.id.shopping_view)).setmTitleText("已售完");
                ((RadioTextView) holder.getView(R.id.shopping_view)).setmBackground(context.getResources().getColor(R.color.color_999999));
            }
            // The position is captured at bind time and passed unchanged to the listener.
            holder.getView(R.id.shopping_view).setOnClickListener(v -> {
                listener.onChildViewClickListener(v, position);
            });
            //数量限制
            holder.getTextView(R.id.imageView47).setText(String.format("限量%s件", goodsbean.getTotal_num()));
            //抢购完成状态
            holder.getView(R.id.shopping_view).setVisibility(goodsbean.getIs_already() == 1 ? View.GONE : View.VISIBLE);
            //抢购完成状态显示
            holder.getTextView(R.id.textView57).setVisibility(goodsbean.getIs_already() == 0 ? View.GONE : View.VISIBLE);
        } else {
            ((RadioTextView) holder.getView(R.id.shopping_view)).setmTitleText("即将开抢");
            // Clears any listener left by a recycled row that showed a started item, so a
            // not-started button does nothing when tapped.
            holder.getView(R.id.shopping_view).setOnClickListener(null);
            // Resets the visibility that a recycled started row may have changed through the
            // is_already checks.
            holder.getView(R.id.shopping_view).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.textView57).setVisibility(View.GONE);
            ((RadioTextView) holder.getView(R.id.shopping_view)).setmBackground(context.getResources().getColor(R.color.color_999999));
            // Before the sale starts, nothing has sold, so the full total with the goods unit is
            // shown as remaining and the bar is set full.
            holder.getTextView(R.id.sale_status).setText(String.format("剩余%s%s", goodsbean.getTotal_num(), goodsbean.getGoods_unit()));
            holder.getTextView(R.id.imageView47).setText(String.format("限量%s件", goodsbean.getTotal_num()));
            ((ProgressBar) holder.getView(R.id.speed_progress)).
                    setMax(goodsbean.getTotal_num());
            ((ProgressBar) holder.getView(R.id.speed_progress)).
                    setProgress(goodsbean.getTotal_num());
        }

        // Runs for both branches. The discount is goods_price minus price, parsed as doubles and
        // shown to two decimals; for example, "59.90" and "49.90" give 优惠10.00元, so both fields
        // must be numeric strings.
        Glide.with(context).load(goodsbean.getImgurl()).apply(RequestOptions.placeholderOf(R.drawable.load))
                .into((holder.getImageView(R.id.shop_imag)));
        //商品名字
        holder.getTextView(R.id.shop_name).setText(goodsbean.getGoods_name());
        //描述
        holder.getTextView(R.id.shop_msg_tv).setText(goodsbean.getGoods_attr());
        //优惠价
        holder.getTextView(R.id.textView83).setText(String.format("优惠%.2f元",
                (Double.parseDouble(goodsbean.getGoods_price()) - Double.parseDouble(goodsbean.getPrice()))));
        //价格
        TextViewUtils.setFirstLessen(holder.getTextView(R.id.shop_name_tv),
                String.format("¥ %s", goodsbean.getPrice()), 0.7f);
        /**
         * 原价价格
         */
        TextViewUtils.setFirstLessen(holder.getTextView(R.id.shop_line_price_tv)
                , String.format("¥ %s", goodsbean.getGoods_price()), 0.8f);
        // setFlags replaces the paint's whole flag set with strike-through alone, which draws the
        // original price crossed out.
        holder.getTextView(R.id.shop_line_price_tv).getPaint().setFlags
                (Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Stores the single receiver for buy-button taps on started items.
     */
    public void setListener(OnItemChildViewClickListener options) {
        this.listener = options;

    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.view_robgoods_home;
    }

}
