/*
 * Binds each service order to one list row: the store name, the creation time, a preview of the
 * ordered goods, the totals, a status label and up to three action buttons. Goods are shown as one
 * detailed block when the order has exactly one item, and as quantity-badged thumbnails otherwise.
 * The buttons are styled in three passes that run in a fixed order: first by order_status, then
 * the unpaid override, then the cancelled override. Each later pass overwrites what the earlier
 * ones set. Clicks on the buttons and the title bar are forwarded with the row position to the
 * shared listener, and setBtnStyle supplies the two common button looks.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceOrder;
import com.yj.cityservice.view.RadioTextView;

public class ServiceOrderAdapter extends Common2Adapter<ServiceOrder.DataBean> {
    /**
     * Read at click time by the lambdas in onBindViewHolder without a null check, so setListener
     * must be called before any row is clicked.
     */
    private OnItemChildViewClickListener listener;
    /**
     * Indexed by order_status - 1, so status 1 reads index 0 and status 5 reads index 4; valid
     * statuses are 1 to 5.
     */
    private String[] status = {"新订单", "配送中", "已完成", "待付款", "已取消"};

    public ServiceOrderAdapter(Context context) {
        super(context);
    }
    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_serviceorder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ServiceOrder.DataBean dataBean = list.get(position);
        // Hidden up front because holders are recycled; only the one-good case shows it again, so
        // a row reused from a one-good order does not keep the block.
        holder.getView(R.id.single_good_layout).setVisibility(View.GONE);

        holder.getTextView(R.id.store_name_tv).setText(dataBean.getStoreInfo().getStore_name());
        holder.getTextView(R.id.order_create_time_tv).setText(dataBean.getCreate_time());     //创建时间
        int order_status = dataBean.getOrder_status();  //订单状态 1-新订单  2-配送中  3-配送完成
        // Branches on the number of goods. With 1 good, the detail block is shown and the
        // thumbnails are hidden. With 2, two thumbnails get badges. The default branch reads items
        // 0, 1 and 2, so it shows at most three thumbnails.
        switch (dataBean.getOrderGoods().size()) {
            case 1:
                holder.getView(R.id.single_good_layout).setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps each thumbnail's layout space while hiding it.
                holder.getView(R.id.shop_imag_1).setVisibility(View.INVISIBLE);
                holder.getView(R.id.shop_imag_2).setVisibility(View.INVISIBLE);
                holder.getView(R.id.shop_imag_3).setVisibility(View.INVISIBLE);
                Glide.with(context).load(dataBean.getOrderGoods().get(0).getImgurl()).into(holder.getImageView(R.id.imageView33));
                holder.getTextView(R.id.textView136).setText(dataBean.getOrderGoods().get(0).getGoods_name());
                holder.getTextView(R.id.textView242).setText(dataBean.getOrderGoods().get(0).getGoods_price());
                holder.getTextView(R.id.textView243).setText(dataBean.getOrderGoods().get(0).getGoods_attr());
                // The quantity gets an "x" prefix, e.g. total_num 3 shows "x3".
                holder.getTextView(R.id.textView244).setText(String.format("x%s", dataBean.getOrderGoods().get(0).getTotal_num()));
                holder.getTextView(R.id.badge_1).setVisibility(View.GONE);
                holder.getTextView(R.id.badge_2).setVisibility(View.GONE);
                holder.getTextView(R.id.badge_3).setVisibility(View.GONE);
                break;
            case 2:
                Glide.with(context).load(dataBean.getOrderGoods().get(0).getImgurl()).into(holder.getImageView(R.id.shop_imag_1));
                Glide.with(context).load(dataBean.getOrderGoods().get(1).getImgurl()).into(holder.getImageView(R.id.shop_imag_2));
                // Every branch sets the visibility of all thumbnails and badges, so values left by
                // a recycled row never leak into this one.
                holder.getView(R.id.shop_imag_3).setVisibility(View.INVISIBLE);
                holder.getView(R.id.shop_imag_1).setVisibility(View.VISIBLE);
                holder.getView(R.id.shop_imag_2).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.badge_1).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.badge_2).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.badge_3).setVisibility(View.GONE);

                holder.getTextView(R.id.badge_1).setText(String.format("x%s", dataBean.getOrderGoods().get(0).getTotal_num()));
                holder.getTextView(R.id.badge_2).setText(String.format("x%s", dataBean.getOrderGoods().get(1).getTotal_num()));
                break;
            default:
                Glide.with(context).load(dataBean.getOrderGoods().get(0).getImgurl()).into(holder.getImageView(R.id.shop_imag_1));
                Glide.with(context).load(dataBean.getOrderGoods().get(1).getImgurl()).into(holder.getImageView(R.id.shop_imag_2));
                Glide.with(context).load(dataBean.getOrderGoods().get(2).getImgurl()).into(holder.getImageView(R.id.shop_imag_3));
                holder.getView(R.id.shop_imag_1).setVisibility(View.VISIBLE);
                holder.getView(R.id.shop_imag_2).setVisibility(View.VISIBLE);
                holder.getView(R.id.shop_imag_3).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.badge_1).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.badge_2).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.badge_3).setVisibility(View.VISIBLE);

                holder.getTextView(R.id.badge_1).setText(String.format("x%s", dataBean.getOrderGoods().get(0).getTotal_num()));
                holder.getTextView(R.id.badge_2).setText(String.format("x%s", dataBean.getOrderGoods().get(1).getTotal_num()));
                holder.getTextView(R.id.badge_3).setText(String.format("x%s", dataBean.getOrderGoods().get(2).getTotal_num()));
                break;
        }
        // These three buttons are configured by the status switch and then possibly overwritten by
        // the unpaid and cancelled blocks below.
        RadioTextView nextRT = (RadioTextView) holder.getView(R.id.next_tv), lastRT = (RadioTextView) holder.getView(R.id.last_tv), navigation = (RadioTextView) holder.getView(R.id.navigation_btn);
        holder.getTextView(R.id.order_allnum_tv).setText(String.format("共%s件", dataBean.getTotal_num()));
        // Two decimals are always shown, e.g. pay_money 12.5 shows "￥12.50".
        holder.getTextView(R.id.order_all_price_tv).setText(String.format("￥%.2f", dataBean.getPay_money()));
        // The label text and the price colour are reset on every bind because the unpaid and
        // cancelled blocks below change them.
        holder.getTextView(R.id.textView115).setText("支付金额:");
        holder.getTextView(R.id.order_all_price_tv).setTextColor(Color.parseColor("#ff494a"));
        holder.getTextView(R.id.order_status_tv).setText(status[order_status - 1]);
        // Each lambda captures this bind's position and passes the clicked view, so the listener
        // can tell the buttons apart by view id.
        nextRT.setOnClickListener(v -> listener.onChildViewClickListener(v, position));
        lastRT.setOnClickListener(v -> listener.onChildViewClickListener(v, position));
        navigation.setOnClickListener(v -> listener.onChildViewClickListener(v, position));
        holder.getView(R.id.titlebar_layout).setOnClickListener(v -> listener.onChildViewClickListener(v, position));
        // Status 1 shows a grey stroked next button, plus a cancel button unless the order is over
        // time. Status 2 hides the last button and shows navigation as a blue stroked
        // confirm-receipt button. Status 4 only colours the label, and status 5 changes nothing
        // here. Any other value, such as 3, gets a grey re-buy button with last and navigation
        // hidden.
        switch (order_status) {
            case 1:
                holder.getTextView(R.id.order_status_tv).setTextColor(Color.parseColor("#292929"));//字体颜色
                nextRT.setStroke(true);
                nextRT.setmTitleText("等待配送");
                nextRT.setmTitleTextColor(Color.parseColor("#585A58"));
                nextRT.setmBackground(Color.parseColor("#DCDCDC"));
                lastRT.setVisibility(View.VISIBLE);
                lastRT.setmTitleText("取消订单");
                // This line, not the VISIBLE two lines above, decides the final visibility:
                // over-time new orders hide the cancel button.
                lastRT.setVisibility(dataBean.isOverTime() ? View.INVISIBLE : View.VISIBLE);
                navigation.setVisibility(View.GONE);
                break;
            case 2:
                holder.getTextView(R.id.order_status_tv).setTextColor(Color.parseColor("#292929"));//字体颜色
                // Style 1 gives the grey stroked look, e.g. for the in-delivery next button.
                setBtnStyle(1, "正在派送", nextRT);
                lastRT.setVisibility(View.INVISIBLE);
                navigation.setVisibility(View.VISIBLE);
                navigation.setmTitleTextColor(Color.parseColor("#01abff"));
                navigation.setmBackground(Color.parseColor("#01abff"));
                navigation.setmTitleText("确认收货");
                navigation.setStroke(true);
                break;
            case 4:
                holder.getTextView(R.id.order_status_tv).setTextColor(Color.parseColor("#FF494A"));//字体颜色
                break;
            case 5:
                break;
            default:
                holder.getTextView(R.id.order_status_tv).setTextColor(Color.parseColor("#292929"));//字体颜色
                nextRT.setmTitleText("再次购买");
                nextRT.setmBackground(Color.parseColor("#DCDCDC"));
                nextRT.setmTitleTextColor(Color.parseColor("#585A58"));
                nextRT.setStroke(true);
                navigation.setVisibility(View.GONE);
                lastRT.setVisibility(View.INVISIBLE);
                break;
        }
        // Runs after the status switch so an unpaid order always ends with a red pay button and a
        // grey cancel button, whatever its status.
        if (dataBean.getIs_pay() == 0) {
            navigation.setVisibility(View.GONE);
            nextRT.setVisibility(View.VISIBLE);
            lastRT.setVisibility(View.VISIBLE);
            setBtnStyle(0, "立即支付", nextRT);
            setBtnStyle(1, "取消订单", lastRT);
            holder.getTextView(R.id.textView115).setText("待支付金额:");
        }
        // Hidden by default; only the cancelled block below shows the remark.
        holder.getTextView(R.id.cancel_remark_tv).setVisibility(View.GONE);
        //已取消
        if (dataBean.getIs_cancel() == 1) {
            // Runs last, so it overrides both the status and the unpaid styling. The label and
            // price turn grey, navigation is hidden, and next shows an unstroked cancelled
            // caption. The cancel remark is shown.
            holder.getTextView(R.id.order_status_tv).setText("已取消");
            holder.getTextView(R.id.order_status_tv).setTextColor(Color.parseColor("#999999"));
            navigation.setVisibility(View.GONE);
            nextRT.setVisibility(View.VISIBLE);
            lastRT.setVisibility(View.INVISIBLE);
            nextRT.setmTitleText("已取消");
            holder.getTextView(R.id.order_status_tv).setText("已取消");
            nextRT.setmBackground(Color.parseColor("#DCDCDC"));
            nextRT.setmTitleTextColor(Color.parseColor("#999999"));
            nextRT.setStroke(false);
            holder.getTextView(R.id.order_all_price_tv).setTextColor(Color.parseColor("#999999"));
            holder.getTextView(R.id.cancel_remark_tv).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.cancel_remark_tv).setText(dataBean.getCancel_remark());
            // An unpaid cancelled order shows a plain amount label; a paid one shows a
            // refund-success label instead.
            if (dataBean.getIs_pay() == 0) {
                holder.getTextView(R.id.textView115).setText("金额:");
            } else {
                holder.getTextView(R.id.textView115).setText("退款成功 ");
            }
        }
    }

    /**
     * @param style 1  取消   其他  付款
     */
    private void setBtnStyle(int style, String title, RadioTextView rt) {
        // Style 1 gives grey #585A58 text on #DCDCDC with a stroke; any other value gives white
        // text on #FF494A with no stroke.
        rt.setmTitleTextColor(Color.parseColor(style == 1 ? "#585A58" : "#FFFFFF"));
        rt.setmBackground(Color.parseColor(style == 1 ? "#DCDCDC" : "#FF494A"));
        rt.setStroke(style == 1);
        rt.setmTitleText(title);
    }

    public OnItemChildViewClickListener getListener() {
        return listener;
    }

    /**
     * The click lambdas read this field when clicked rather than when bound, so a new listener
     * takes effect even for rows already on screen.
     */
    public void setListener(OnItemChildViewClickListener listener) {
        this.listener = listener;
    }
}
