/*
 * Shows one service order fetched by id, with its goods, address, payment, status actions, a
 * delivery estimate and a "guess you like" goods grid. initData reads the intent, sets up both
 * lists and starts the two requests. The details response fills serviceOrderDetails and runs
 * setData, which sets all views and copies the status into order_status. onViewClicked then reads
 * order_status to pick each button's dialog or action. Cancelling, confirming receipt and leaving
 * the screen post an "order" EventMassg on the default EventBus. An unpaid order also starts a
 * countdown timer, which onDestroy cancels.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.retail.RetailActivity;
import com.yj.cityservice.retail.RetailGoodsDetailsActivity;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ubeen.LikeStore;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.adapter.CityHomeModelAdapter;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceOrderDetailsAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceOrderDetails;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DateUtils;
import com.yj.cityservice.util.SpaceItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.JsonUtils;
import com.yj.cityservice.view.RadioTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 订单详情
 */
public class ServiceOrderDetailActivity extends BaseActivity2 {
    @BindView(R.id.store_name)
    TextView storeName;
    //支付方式布局，线下订单隐藏
    @BindView(R.id.default_order_layout)
    ConstraintLayout defaultOrderLayout;
    //配送布局
    @BindView(R.id.constraintLayout32)
    ConstraintLayout constraintLayout32;
    @BindView(R.id.service_order_datails_rv)
    RecyclerView serviceOrderDatailsRv;//订单商品列表
    @BindView(R.id.receiving_address_tv)
    TextView receivingAddressTv;//收货地址
    @BindView(R.id.user_phone_tv)
    TextView userPhoneTv;//用户电话
    @BindView(R.id.user_name_tv)
    TextView userNameTv;//用户姓名性别
    @BindView(R.id.store_imag)
    ImageView storeImag;
    @BindView(R.id.order_all_price_tv)
    TextView orderAllpriceTv;//订单价格
    @BindView(R.id.cancel_button_tv)
    RadioTextView cancelButtonTv;
    @BindView(R.id.confirm_button_tv)
    RadioTextView confirmButtonTv;
    @BindView(R.id.title_bar_layout)
    ConstraintLayout titleBarLayout;
    @BindView(R.id.headLayout)
    ConstraintLayout headLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.delivery_time_tv)
    TextView deliveryTimeTv;
    @BindView(R.id.delivery_layout)
    ConstraintLayout deliveryLayout;
    @BindView(R.id.delivery_money)
    ConstraintLayout deliveryMoney;
    @BindView(R.id.contact_rider_tv)
    TextView contactRiderTv;
    @BindView(R.id.image_view2)
    ImageView imageView2;//支付方式
    @BindView(R.id.payment_method_tv)
    TextView paymentMethodTv;//支付方式
    @BindView(R.id.pay_time_tv)
    TextView payTimeTv;//支付时间
    @BindView(R.id.contact_store_tv)
    TextView contactStoreTv;//联系商家
    @BindView(R.id.order_tips_tv)
    TextView orderTipsTv;//订单提示
    @BindView(R.id.order_tips_tv2)
    TextView orderTipsTv2;//订单提示
    @BindView(R.id.rider_tv)
    TextView riderTv;//联系骑手

    @BindView(R.id.remark_tv)
    TextView remarkTv;//备注
    @BindView(R.id.order_no_tv)
    TextView orderNoTv;//订单编号
    @BindView(R.id.order_create_time)
    TextView orderCreateTime;//下单时间
    /**
     * Filled only for unpaid orders (status 4), by the countdown started in setData, as hours and
     * minutes left before the order closes itself.
     */
    @BindView(R.id.count_down_tv)
    TextView countDownTv;//无支付情况下订单自动取消
    @BindView(R.id.pay_success_layout)
    ConstraintLayout paySuccessLayout;//待付款时隐藏
    @BindView(R.id.complete_time_tv)
    TextView completeTimeTv;
    @BindView(R.id.express_money_tv)
    TextView expressMoneyTv;
    @BindView(R.id.hot_goods_recy)
    RecyclerView hotGoodsRecy;//热门商品

    /**
     * Lists the ordered goods, fed by setData from the order details; its item clicks read
     * serviceOrderDetails, which is set by then because the list is filled only after the details
     * load.
     */
    private ServiceOrderDetailsAdapter adapter;
    /**
     * Null until the details request succeeds with status 1; setData, getTime, the item click
     * listener and several click branches read through it.
     */
    private ServiceOrderDetails serviceOrderDetails;
    /**
     * Created only when setData shows a status 4 order; otherwise it stays null, which is why
     * onDestroy checks it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Copied from the details in setData and read by onViewClicked; it stays 0 until the details
     * load, so before that the status switches in onViewClicked take their default branches.
     */
    private int order_status;
    /**
     * Indexed by order_status - 1, so status 1 gives "新订单", 4 gives "待付款" and 5 gives "已取消";
     * setData relies on the status being 1 to 5.
     */
    private String[] status = new String[]{"新订单", "配送中", "已完成", "待付款", "已取消"};
    private String OrderId;
    /**
     * Set by the "guess you like" response; the grid's item click reads goods by position from it,
     * which matches because the same list was handed to cityHomeModelAdapter.
     */
    private LikeStore likeStore;
    private CityHomeModelAdapter cityHomeModelAdapter;
    /**
     * Read from the intent extra "type", default 0; any nonzero value makes leaving the screen
     * open CityServiceActivity instead of just finishing.
     */
    private int type = 0;

    @Override
    protected void setStatusBar() {
        // The status bar is made transparent with dark icons over the title bar only on notched
        // devices; elsewhere the base class's handling is left as is.
        if (Contants.isNotch) {
            StatusBarUtils.from(this)
                    .setActionbarView(titleBarLayout)
                    .setTransparentStatusbar(true)
                    .setLightStatusBar(false)
                    .process();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_datail;
    }

    @Override
    protected void initData() {
        // Without the "order_id" extra, OrderId stays null and is still sent as the order_id
        // parameter of every request.
        if (getIntent().hasExtra("order_id")) {
            OrderId = getIntent().getStringExtra("order_id");
        }

        type = getIntent().getIntExtra("type", 0);

        adapter = new ServiceOrderDetailsAdapter(mContext);
        serviceOrderDatailsRv.setLayoutManager(new LinearLayoutManager(mContext));
        serviceOrderDatailsRv.setAdapter(adapter);

        // Both requests are started only with a network connection; without one the screen keeps
        // its layout defaults and order_status stays 0.
        if (isNetWork(mContext)) {
            getGuessYouLike();
            getOrderDetails();
        }

        // cityHomeModelAdapter must exist before getGuessYouLike's response calls setList on it;
        // the request started above answers asynchronously, after this method has finished.
        cityHomeModelAdapter = new CityHomeModelAdapter(mContext);
        // Two vertical staggered columns, with a 3 dp gap between items via SpaceItemDecoration.
        hotGoodsRecy.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        hotGoodsRecy.addItemDecoration(new SpaceItemDecoration(CommonUtils.dip2px(mContext, 3)));
        hotGoodsRecy.setAdapter(cityHomeModelAdapter);

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Both targets get the order's store id and the clicked goods id as a string;
                // is_supermarket == 1 picks the retail goods page, any other value the service
                // store goods page.
                bundle.putInt("store_id", serviceOrderDetails.getData().getStore_id());
                if (serviceOrderDetails.getData().getStoreInfo().getIs_supermarket() == 1) {
                    bundle.putString("goodsId", String.valueOf(serviceOrderDetails.getData().getOrderGoods().get(position).getGoods_id()));
                    CommonUtils.goActivity(mContext, RetailGoodsDetailsActivity.class, bundle);
                } else {
                    bundle.putString("goodsId", String.valueOf(serviceOrderDetails.getData().getOrderGoods().get(position).getGoods_id()));
                    CommonUtils.goActivity(mContext, ServiceStoreShopDetailsActivity.class, bundle);
                }
            }
        });

        cityHomeModelAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The guess-you-like goods always open the service store goods page, whatever
                // store they come from.
                bundle.putString("goodsId", "" + likeStore.getData().get(position).getId());
                bundle.putInt("store_id", likeStore.getData().get(position).getStore_id());
                CommonUtils.goActivity(mContext, ServiceStoreShopDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetails() {
        // The details endpoint takes the order id under the key "order_id", while cancelOrder
        // sends it as "orderid".
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("order_id", OrderId);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_ORDERDETAILS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // Two checks must pass before the view is filled: JsonUtils.isOk on the raw body,
                // then status == 1 on the parsed object; failures are only logged by ShowLog
                // above.
                if (JsonUtils.isOk(response.body())) {
                    serviceOrderDetails = JSONObject.parseObject(response.body(), ServiceOrderDetails.class);
                    if (serviceOrderDetails.getStatus() == 1) {
                        setData();
                    }
                }
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("orderid", OrderId);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_CANCELORDER, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // Only a status of 1 counts; the event tells bus listeners that an order changed,
                // and the screen closes instead of refreshing because the order is now cancelled.
                if (JsonUtils.getStatus(response.body()) == 1) {
                    EventBus.getDefault().post(new EventMassg("order"));
                    finish();
                }
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("order_id", OrderId);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_CONFIRMORDER, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // On success the server's "info" text is shown, then the details are fetched again
                // so setData redraws the new status. setData only hides some views and never shows
                // them again, so views hidden for the old status stay hidden.
                if (JsonUtils.getStatus(response.body()) == 1) {
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    getOrderDetails();
                }
            }
        });
    }

    /**
     * 这个地方开始配置数据
     */
    private void setData() {
        // Runs once per successful details response, so it can run more than once on the same
        // views; later steps override earlier ones, e.g. the cancellation block below replaces the
        // title and price text set by the status switch.
        ServiceOrderDetails.DataBean data = serviceOrderDetails.getData();
        order_status = data.getOrder_status();
        titleTv.setText(status[order_status - 1]);
        // pay_way 1 hides the payment icon and shows "未付款"; 2 and 3 pick the WeChat or Alipay icon
        // and text; other values leave the layout defaults.
        switch (data.getPay_way()) {
            case 1:
                imageView2.setVisibility(View.GONE);
                paymentMethodTv.setText("未付款");
                break;
            case 2:
                paymentMethodTv.setText("微信支付");
                imageView2.setImageDrawable(getResources().getDrawable(R.drawable.weixin));
                break;
            case 3:
                paymentMethodTv.setText("支付宝支付");
                imageView2.setImageDrawable(getResources().getDrawable(R.drawable.zhifubao));
                break;
        }

        // Offline orders hide the payment-method, delivery-fee and delivery sections together.
        if (data.getIs_offline() == 1) {
            defaultOrderLayout.setVisibility(View.GONE);
            deliveryMoney.setVisibility(View.GONE);
            deliveryLayout.setVisibility(View.GONE);
        }

        //支付时间
        payTimeTv.setText(data.getPay_time());
        //备注
        remarkTv.setText(data.getRemark());
        // Default delivery tip; the completed branch below replaces it with the store name.
        orderTipsTv2.setText("商家配送");
        //店铺名称
        storeName.setText(data.getStoreInfo().getStore_name());
        //客户姓名 性别
        userNameTv.setText(String.format("%s(%s)", data.getOrderAddress().getName(), data.getOrderAddress().getSex()));
        //客户联系电话
        userPhoneTv.setText(data.getOrderAddress().getMobile());
        //收货人地址
        receivingAddressTv.setText(data.getOrderAddress().getAddress());
        //配送费
        expressMoneyTv.setText(String.format("¥%s", data.getExpress_money()));
        //实付金额
        double totalMoney = Double.parseDouble(data.getTotal_money()) + data.getExpress_money();
        orderAllpriceTv.setText(String.format("实付:%.2f", totalMoney));
        //订单编号
        orderNoTv.setText(data.getOrder_no());
        //下单时间
        orderCreateTime.setText(data.getCreate_time());
        adapter.setList(data.getOrderGoods());
        // Made visible on every pass, so a branch below that hides it decides the final state even
        // after an earlier run hid it.
        confirmButtonTv.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(data.getStoreInfo().getSurface_plot()).into(storeImag);

        // Only statuses 1, 2 and 4 get their own handling; 3 (completed), 5 and any other value
        // share the default branch.
        switch (order_status) {
            case 1://新订单
                contactRiderTv.setVisibility(View.VISIBLE);
                riderTv.setText(String.format("|   %s", "骑手"));
                cancelButtonTv.setmTitleText("催单");
                // A new order that is already paid has nothing to confirm yet, so only the "催单"
                // button stays.
                if (data.getIs_pay() == 1) {
                    confirmButtonTv.setVisibility(View.GONE);
                }
                orderTipsTv.setText("正在等待配送");
                break;
            case 2://配送中
                contactRiderTv.setVisibility(View.VISIBLE);
                riderTv.setText(String.format("|   %s", "骑手"));
                // Status 2 turns the confirm button into "确认送达"; onViewClicked maps it to the
                // confirm-receipt dialog.
                confirmButtonTv.setmTitleText("确认送达");
                cancelButtonTv.setmTitleText("催单");
                confirmButtonTv.setmTitleTextColor(getResources().getColor(R.color.color_01ABFF));
                confirmButtonTv.setmBackground(getResources().getColor(R.color.color_01ABFF));
                orderTipsTv.setText("商品正在配送");
                break;
            case 4://待付款
                contactRiderTv.setVisibility(View.GONE);
                riderTv.setText("");
                confirmButtonTv.setmTitleText("前往支付");
                cancelButtonTv.setmTitleText("取消订单");
                confirmButtonTv.setmTitleTextColor(Color.parseColor("#FF4B33"));
                confirmButtonTv.setmBackground(Color.parseColor("#FF4B33"));
                orderTipsTv.setText("等待买家付款");
                // Unpaid orders use plain %s, so the example total 15.5 shows as "金额:15.5" without
                // two decimals.
                orderAllpriceTv.setText(String.format("金额:%s", totalMoney));
                // Payment details are hidden because nothing has been paid yet.
                paySuccessLayout.setVisibility(View.GONE);
                // An unpaid order closes 24 hours after creation; remaining = 24 h minus the time
                // since create_time. For example, an order created 3 h 20 min ago leaves 20 h 40
                // min = 74,400,000 ms.
                long mRemainTime = 24L * 3600 * 1000 - (System.currentTimeMillis() -
                        DateUtils.date2TimeStamp2(serviceOrderDetails.getData().getCreate_time()));
                // Ticks every second until the 24-hour mark; the text only shows hours and
                // minutes, so it changes once a minute.
                countDownTimer = new CountDownTimer(mRemainTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Whole hours and leftover minutes, seconds dropped; for example
                        // 74,400,000 ms gives hour 20 and minute (74,400,000 % 3,600,000) / 60,000
                        // = 40, shown as "20小时40分钟订单自动关闭".
                        long hour = millisUntilFinished / (1000 * 60 * 60);
                        long minute = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                        countDownTv.setText(String.format("%02d小时%02d分钟订单自动关闭", hour, minute));
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown runs out the screen just closes; this code sends no
                        // request to the server.
                        finish();
                    }
                }.start();
                break;
            default://已完成及其他状态
                // Completed and other orders swap the buttons for a single "再来一单" and show the
                // store name as the second tip.
                contactRiderTv.setVisibility(View.VISIBLE);
                riderTv.setText(String.format("|   %s", "骑手"));
                cancelButtonTv.setmTitleText("再来一单");
                confirmButtonTv.setVisibility(View.GONE);
                orderTipsTv.setText("感谢您对平台的支持，期待下次光临");
                orderTipsTv2.setText(data.getStoreInfo().getStore_name());
                break;
        }

        // Applied after the status switch so cancellation wins: the head section disappears and
        // the contact-store link becomes INVISIBLE, keeping its space.
        headLayout.setVisibility(data.getIs_cancel() == 1 ? View.GONE : View.VISIBLE);
        contactStoreTv.setVisibility(data.getIs_cancel() == 1 ? View.INVISIBLE : View.VISIBLE);
        completeTimeTv.setText(data.getUpdate_time());
        // is_cancel overrides whatever title and price the status branch set; a paid order shows
        // the total as refunded, an unpaid one the plain amount.
        if (data.getIs_cancel() == 1) {
            titleTv.setText("已取消");
            if (data.getIs_pay() == 1) {
                // Same total as above, formatted with plain %s rather than two decimals.
                orderAllpriceTv.setText(String.format("退款成功 ¥%s", totalMoney));
            } else {
                orderAllpriceTv.setText(String.format("金额:%s", totalMoney));
            }
            // Cancelled orders show the cancel time instead of the update time set just above.
            completeTimeTv.setText(data.getCancel_time());
        }

        // Cancelled and completed orders stop here, so neither reaches the delivery-time estimate
        // below.
        if (data.getIs_cancel() == 1) {
            deliveryTimeTv.setText("已取消");
            return;
        }

        if (data.getOrder_status() == 3) {
            deliveryTimeTv.setText("已送达");
            return;
        }

        //送达时间
        long date2TimeStamp2 = DateUtils.date2TimeStamp2(String.format("%s %s", DateUtils.getDateToLong(DateUtils.date2TimeStamp2(data.getPay_time()), "yyyy-MM-dd"), serviceOrderDetails.getData().getStoreInfo().getLatest_delivery_time()));
        ShowLog.e(date2TimeStamp2 + "|" + DateUtils.date2TimeStamp2(data.getPay_time()));
        // Supermarket orders get a delivery date; other stores get a clock time from a driving
        // route. Unpaid orders of either kind hide the delivery row.
        if (data.getStoreInfo().getIs_supermarket() == 1) {
            if (data.getIs_pay() == 0) {
                //栏目隐藏
                constraintLayout32.setVisibility(View.GONE);
            } else {
                //如果购物时间大于最晚配送时间说明配送到明天  否则今天
                if (DateUtils.date2TimeStamp2(data.getPay_time()) > date2TimeStamp2) {
                    getNextDay(DateUtils.date2TimeStamp2(data.getPay_time()));
                } else {
                    String dateToLong = DateUtils.getDateToLong(DateUtils.date2TimeStamp2(data.getPay_time()), "yyyy-MM-dd");
                    deliveryTimeTv.setText(dateToLong);
                }
            }
        } else {
            if (data.getIs_pay() == 0) {
                //栏目隐藏
                constraintLayout32.setVisibility(View.GONE);
            } else {
                // Only payments made by the cutoff get an estimate; a later payment leaves the
                // delivery text as the layout set it.
                if (DateUtils.date2TimeStamp2(data.getPay_time()) <= date2TimeStamp2) {
                    // The route runs from the store's latitude and longitude to the order
                    // address's lat and lng, in that order as LatLonPoint takes them.
                    LatLonPoint latLonStart = new LatLonPoint(data.getStoreInfo().getLatitude(), data.getStoreInfo().getLongitude());
                    LatLonPoint latLonEnd = new LatLonPoint(data.getOrderAddress().getLat(), data.getOrderAddress().getLng());
                    getTime(latLonStart, latLonEnd);
                    // Cleared at once; the route search answers asynchronously and fills the text
                    // only if it succeeds.
                    deliveryTimeTv.setText("");
                }
            }
        }
    }

    /**
     * Asks the AMap route service for driving routes from start to end and turns the first path's
     * duration into an arrival time. Only the driving callback is used; the bus, walk and ride
     * callbacks are empty because only a drive query is sent.
     */
    private void getTime(LatLonPoint start, LatLonPoint end) {
        RouteSearch routeSearch = new RouteSearch(ServiceOrderDetailActivity.this);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                // A failed search, a null result or a result with no paths leaves the delivery
                // text empty.
                if (errorCode != AMapException.CODE_AMAP_SUCCESS || result == null
                        || result.getPaths() == null || result.getPaths().isEmpty()) {
                    return;
                }
                DrivePath drivePath = result.getPaths().get(0);
                //距离
                double distance = drivePath.getDistance();
                //时间 秒
                int duration = (int) drivePath.getDuration();
                // Estimate = pay time + 20 minutes + driving seconds × 1000; for example paying at
                // 10:00 with a 900-second drive gives 10:00 + 20 min + 15 min, shown as
                // "约10:35送达".
                deliveryTimeTv.setText(DateUtils.getDateToLong(DateUtils.date2TimeStamp2(serviceOrderDetails.getData().getPay_time()) + 20 * 60 * 1000 + duration * 1000
                        , "约HH:mm送达"));
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
            }
        });
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        //创建一个开车规划的Query对象 调用Query对象，创建计算路径规划的路径方案。
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
        //开启异步计算路径规划方案，调用异步路径规划方法。
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }

    /**
     * 得到后一天的日期
     */
    public void getNextDay(long date) {
        // The calendar uses the device's default time zone, so the date shown depends on that
        // zone. The numbers are printed without zero padding, so a single-digit month or day
        // appears as one digit.
        Calendar calendar = Calendar.getInstance();
        Date time = new Date(date);
        calendar.setTime(time);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The day after the pay time is shown, with month and year rolled over as needed. The
        // month is shifted by one because Calendar months start at 0.
        deliveryTimeTv.setText(String.format("%s-%s-%s", year, month, day));
    }


    /**
     * 获取猜你喜欢
     */
    private void getGuessYouLike() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GUESSYOULIKE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    likeStore = JSONObject.parseObject(response.body(), LikeStore.class);
                    // An empty or failed result leaves the grid as it was; no empty state is
                    // shown.
                    if (likeStore.getStatus() == 1 && likeStore.getData().size() > 0) {
                        cityHomeModelAdapter.setList(likeStore.getData());
                    }
                }
            }
        });
    }


    /**
     * order_status only picks the branches of the two action buttons; the contact links, the
     * service icon and the store name act the same for every status.
     */
    @OnClick({R.id.cancel_button_tv, R.id.confirm_button_tv, R.id.contact_rider_tv, R.id.contact_store_tv, R.id.imageView12, R.id.store_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_button_tv://取消
                // No dialog is built once the activity is finishing, for example after the
                // countdown or a cancel has called finish().
                if (isFinishing()) return;
                switch (order_status) {
                    case 1:
                    case 2:
                        // Statuses 1 and 2 show "催单" on this button; the dialog only acknowledges,
                        // with a single button that closes it.
                        DialogProduct.with(mContext)
                                .title("提示")
                                .message("已发送信息给商家催单成功")
                                .leftBt("我知道了", Dialog::cancel)
                                .create().show();
                        break;
                    case 4:
                        // Only for unpaid orders; the confirm button starts cancelOrder, which
                        // closes this screen on success, and then the dialog closes.
                        DialogProduct.with(mContext)
                                .title("提示")
                                .message("您确定要取消此订单吗？")
                                .leftBt("确定", product -> {
                                    cancelOrder();
                                    product.cancel();
                                })
                                .rightBt("取消", Dialog::cancel)
                                .create().show();
                        break;
                    default:
                        // Completed orders, cancelled orders and any click before the details load
                        // land here; each dialog button only toasts its own label and closes.
                        DialogProduct.with(mContext)
                                .title("提示")
                                .message("是否拨打商家电话？")
                                .leftBt("确定", product -> {
                                    showToastShort(product.getTvButtonLeft().getText().toString());
                                    product.cancel();
                                })
                                .rightBt("取消", product -> {
                                    showToastShort(product.getTvButtonRight().getText().toString());
                                    product.cancel();
                                })
                                .create().show();
                        break;
                }
                break;
            case R.id.confirm_button_tv://确定 确认收货
                if (isFinishing()) return;
                switch (order_status) {
                    case 1:
                    case 2:
                        DialogProduct.with(mContext)
                                .title("提示")
                                .message("您确定已收到商品吗?")
                                .leftBt("确定", product -> {
                                    confirmOrder();
                                    product.dismiss();
                                })
                                .rightBt("取消", Dialog::cancel)
                                .create().show();
                        break;
                    case 4:
                        // Hands the payment page the raw total_money string and the order id as
                        // text. Passing false to goActivity keeps this screen in place, unlike the
                        // CityServiceActivity call, which passes true.
                        Bundle bundle = new Bundle();
                        bundle.putString("order_price", serviceOrderDetails.getData().getTotal_money());
                        bundle.putString("order_id", String.valueOf(serviceOrderDetails.getData().getId()));
                        CommonUtils.goActivity(mContext, PaymentPageActivity.class, bundle, false);
                        break;
                }
                break;
            case R.id.contact_rider_tv:
                // The rider, store and service dialogs below only show a toast on confirm; none of
                // them places a call.
                DialogProduct.with(mContext)
                        .title("提示")
                        .message("是否拨打骑手电话?")
                        .leftBt("确定", product -> {
                            showToastShort("测试：暂无骑手电话号码");
                            product.cancel();
                        })
                        .rightBt("取消", Dialog::cancel)
                        .create().show();
                break;
            case R.id.contact_store_tv:
                DialogProduct.with(mContext)
                        .title("提示")
                        .message("是否拨打商家电话?")
                        .leftBt("确定", product -> {
                            showToastShort("测试：暂无商家电话号码");
                            product.cancel();
                        })
                        .rightBt("取消", Dialog::cancel)
                        .create().show();
                break;
            case R.id.imageView12:
                DialogProduct.with(mContext)
                        .title("提示")
                        .message("是否拨打客服电话?")
                        .leftBt("确定", product -> {
                            showToastShort("测试：暂无客服电话号码");
                            product.cancel();
                        })
                        .rightBt("取消", Dialog::cancel)
                        .create().show();
                break;
            case R.id.store_name:
                // Guards clicks made before the details load, since serviceOrderDetails is still
                // null then.
                if (serviceOrderDetails == null) break;
                Bundle bundle = new Bundle();
                // The store page gets the id under "storeId", not the "store_id" key used by the
                // goods item clicks; supermarket stores open RetailActivity, others the service
                // store page.
                bundle.putInt("storeId", serviceOrderDetails.getData().getStore_id());
                bundle.putString("store_name", serviceOrderDetails.getData().getStoreInfo().getStore_name());
                if (serviceOrderDetails.getData().getStoreInfo().getIs_supermarket() == 1) {
                    CommonUtils.goActivity(mContext, RetailActivity.class, bundle);
                } else {
                    CommonUtils.goActivity(mContext, ServiceStoreDetailActivity.class, bundle);
                }

                break;
            default:
                if (type == 0) {
                    EventBus.getDefault().postSticky(new EventMassg("order"));
                    finish();
                } else {
                    EventBus.getDefault().postSticky(new EventMassg("order"));
                    CommonUtils.goActivity(mContext, CityServiceActivity.class, null, true);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timer left running would keep ticking and call finish() after the activity is gone, so
        // it is stopped here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    public void onBackPressed() {
        // A nonzero type also opens CityServiceActivity. Either way a sticky "order" event is
        // posted, so a subscriber that registers later still receives it, and super then closes
        // this screen.
        if (type != 0) {
            EventBus.getDefault().postSticky(new EventMassg("order"));
            CommonUtils.goActivity(mContext, CityServiceActivity.class, null, true);
        }
        EventBus.getDefault().postSticky(new EventMassg("order"));
        super.onBackPressed();
    }
}
