/*
 * Builds an order confirmation screen for service-store goods and submits the order. The goods
 * arrive as intent extras in one of four shapes: a product detail, a retail product, a cart list
 * shown in the list view, or a flash-sale item. A non-null detailsBean wins, then retailBean;
 * otherwise type picks between the cart and the flash-sale item. Startup runs three requests in a
 * fixed order: store details, then addresses, then coupons. Each request starts from the previous
 * one's onFinish, so later steps can read earlier results. setAllMoney keeps the payable total in
 * orderAllMoney from goodsNumber, couponMoney and deliveMoney, and the submit button posts either
 * a cart order or a sales order and then opens the payment page.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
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
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.convenient.bean.DistanceDot;
import com.yj.cityservice.ui.activity.convenient.dialog.InputTextMsgDialog;
import com.yj.cityservice.ui.activity.convenient.dialog.RemarkDialog;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceOrderPreviewAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.Coupon;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceAddress;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceGoodsDetails;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceRobGoods;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreDetails;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;
import com.yj.cityservice.ui.activity.servicerush.utils.SelectRedPackDialog;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DateUtils;
import com.yj.cityservice.util.LocationUtils;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.ToastUtil;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements the map location listener so the LocationUtils started in initData can report fixes
 * back to this screen.
 */
public class ServiceOrderPreviewActivity2 extends BaseActivity2 implements AMapLocationListener {

    @BindView(R.id.title_bar_layout)
    ConstraintLayout titleBarLayout;
    @BindView(R.id.consignee_tv)
    TextView consigneeTv;
    @BindView(R.id.user_phone_tv)
    TextView userPhoneTv;
    @BindView(R.id.receiving_address_tv)
    TextView receivingAddressTv;
    @BindView(R.id.empty_address_layout)
    ConstraintLayout emptyAddressLayout;
    @BindView(R.id.default_address_layout)
    ConstraintLayout defaultAddressLayout;
    @BindView(R.id.red_pack_tv)
    TextView redPackTv;
    @BindView(R.id.red_pack_layout)
    ConstraintLayout redPackLayout;
    @BindView(R.id.shop_order_price_tv)
    TextView shopOrderPriceTv;
    @BindView(R.id.store_img)
    TextView storeImg;
    @BindView(R.id.shop_list_rv)
    RecyclerView shopListRv;
    @BindView(R.id.remark_layout)
    ConstraintLayout remarkLayout;
    @BindView(R.id.remark_et)
    TextView remarkEt;
    @BindView(R.id.shop_total_price)
    TextView shopTotalPrice;
    @BindView(R.id.delivery_time_tv)
    TextView deliveryTimeTv;
    @BindView(R.id.deliver_layout)
    ConstraintLayout deliverLayout;
    @BindView(R.id.deliver_money_tv)
    TextView deliverMoneyTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.single_good_layout)
    ConstraintLayout singleGoodLayout;
    @BindView(R.id.good_img)
    ImageView goodImg;
    @BindView(R.id.goodname)
    TextView goodname;
    @BindView(R.id.goodsprice)
    TextView goodsprice;
    @BindView(R.id.goodsnum)
    TextView goodsnum;

    /**
     * Request code that both call dialogs pass to requestPermissions; onRequestPermissionsResult
     * dials only when the returned code matches this value.
     */
    private final int REQUEST_CODEC = 0x1001;
    private int store_id;
    private ServiceShopCard.DataBean bean;
    private ServiceRobGoods.DataBean robBean;
    /**
     * Sent as pay_way by both submit methods; nothing on this screen changes it from 1.
     */
    private int payMethodNun = 1;
    /**
     * Coupon picked in the picker dialog or the coupon screen. It stays 0 while none is picked and
     * is then sent as coupon_id 0; the submit button also tests it for 0 to decide whether to
     * offer the picker.
     */
    private int couponId;
    /**
     * Amount subtracted from the goods subtotal in setAllMoney; it arrives as an int from the
     * picker callback or from getIntExtra.
     */
    private int couponMoney;
    private ServiceOrderPreviewAdapter adapter;
    private ServiceAddress serviceAddress;
    private ServiceStoreDetails serviceStoreDetails;
    /**
     * Stays 0 until setAddress runs. checkSubmit refuses to submit, and the coupon row ignores
     * taps, while it is 0.
     */
    private int addressId;
    private Coupon coupon;
    /**
     * Sent as order_type by both submit methods and never changed here.
     */
    private int orderType = 1;
    private String deliveryTime;
    private int type = 1;//1: 门店订单 2:秒杀和销售订单
    private int shopNum;
    /**
     * Lets the coupon picker interrupt only the first qualifying submit tap; after that tap,
     * submits go through even when no coupon was picked.
     */
    private boolean isFirstOpen = true;
    /**
     * Quantity used in every single-item price and sent as num. setData sets it from shop_num or
     * from the flash-sale min_num, and the +/- buttons keep it between minNum and maxNum.
     */
    private int goodsNumber;
    private String storeTel;
    private ServiceGoodsDetails.DataBean detailsBean;
    /**
     * Quantity limits taken from the first spec or the flash-sale bean in initData; in cart mode
     * both stay 0.
     */
    private int minNum;
    private int maxNum;
    private ServiceStoreShop.DataBean retailBean;
    /**
     * Last total computed by setAllMoney; both submit methods format it to two decimals and pass
     * it to the payment page as order_price.
     */
    private Double orderAllMoney;
    /**
     * Delivery fee from the store details; it stays 0 until they load, so early totals leave it
     * out.
     */
    private int deliveMoney = 0;
    /**
     * True when the distance check found no delivery point for the address. While it is true, the
     * submit button reloads the addresses instead of placing an order.
     */
    private boolean isStop = false;
    private DistanceDot distanceDot;
    private LocationUtils locationUtils;
    private Double lat, lng;
    /**
     * Number that callPhone dials. Each call button sets it before its dialog opens: the store
     * phone, or the saved customer-service number.
     */
    private String phoneNumber;
    /**
     * Latest location fix from onLocationChanged, handed to the add-address screen; it is null
     * until a fix arrives.
     */
    private AMapLocation aMapLocation;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_preview2;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(titleBarLayout).setTransparentStatusbar(true).setLightStatusBar(true).process();
    }

    @Override
    protected void initData() {
        // The extras decide the mode. detailsBean is checked first, so it wins even when the
        // intent also carries a retail, cart or flash-sale bean.
        type = getIntent().getIntExtra("type", 1);
        bean = getIntent().getParcelableExtra("carlist");
        robBean = getIntent().getParcelableExtra("roblist");
        deliveryTime = getIntent().getStringExtra("delivery_time");
        shopNum = getIntent().getIntExtra("shop_num", 0);
        retailBean = getIntent().getParcelableExtra("retail_bean");
        detailsBean = getIntent().getParcelableExtra("details_bean");
        if (detailsBean != null){
            shopListRv.setVisibility(View.GONE);
            singleGoodLayout.setVisibility(View.VISIBLE);
            store_id = detailsBean.getStore_id();
            // Only the first spec's limits are used, so the spec list must hold at least one entry
            // or get(0) throws.
            minNum = detailsBean.getSpec().get(0).getMin_num();
            maxNum = detailsBean.getSpec().get(0).getMax_num();
            storeImg.setText(detailsBean.getName());
        } else if (retailBean != null) {
            shopListRv.setVisibility(View.GONE);
            singleGoodLayout.setVisibility(View.VISIBLE);
            store_id = retailBean.getStore_id();
            minNum = retailBean.getSpec().get(0).getMin_num();
            maxNum = retailBean.getSpec().get(0).getMax_num();
            storeImg.setText(retailBean.getStore_name());
        } else {
            // Type 1 shows the cart items through the adapter and takes its totals from them. Any
            // other type treats robBean as a single flash-sale item.
            if (type == 1) {
                adapter = new ServiceOrderPreviewAdapter(mContext);
                shopListRv.setLayoutManager(new LinearLayoutManager(mContext));
                shopListRv.setAdapter(adapter);
                // In this branch the carlist extra must be present, because bean is read without a
                // null check.
                adapter.setList(bean.getGoods_list());
                store_id = bean.getStore_id();
                storeImg.setText(bean.getStore_name());
            } else {
                shopListRv.setVisibility(View.GONE);
                singleGoodLayout.setVisibility(View.VISIBLE);
                store_id = robBean.getStore_id();
                minNum = robBean.getMin_num();
                maxNum = robBean.getMax_num();
            }
        }
        // Without a network the whole startup chain is skipped: store details, addresses and
        // coupons. Fee, address and coupon state then keep their defaults.
        if (isNetWork(mContext)) {
            getStoreDetails();
        }
        // Location tracking starts whatever the network state, so a fix can be ready if the
        // add-address dialog appears later.
        locationUtils = new LocationUtils();
        locationUtils.setaMapLocationListener(this);
        locationUtils.init(mContext);
        locationUtils.start();

    }

    /**
     * Runs once the store details have loaded. It fills the single-item card and resets
     * goodsNumber for the active mode. In type 1 cart mode no item branch runs, and only the fee,
     * coordinates and store phone are set.
     */
    private void setData(ServiceStoreDetails.DataBean data) {
        if (detailsBean != null){
            Glide.with(mContext)
                    .load(detailsBean.getImgs().get(0).getImgurl())
                    .into(goodImg);
            goodname.setText(detailsBean.getName());
            goodsnum.setText(String.valueOf(shopNum));
            goodsNumber = shopNum;
            // The price is shown as sent, for example "¥12.35", as the total in setAllMoney uses it.
            goodsprice.setText(String.format("¥%s", detailsBean.getSpec().get(0).getPrice()));
        } else if (retailBean != null) {
            Glide.with(mContext)
                    .load(retailBean.getImgs().get(0).getImgurl())
                    .into(goodImg);
            goodname.setText(retailBean.getName());
            goodsnum.setText(String.valueOf(shopNum));
            goodsNumber = shopNum;
            goodsprice.setText(String.format("¥%s", retailBean.getSpec().get(0).getPrice()));
        } else {
            if (type == 2) {
                Glide.with(mContext)
                        .load(robBean.getImgurl())
                        .into(goodImg);
                goodname.setText(robBean.getGoods_name());
                goodsnum.setText(String.valueOf(robBean.getMin_num()));
                goodsNumber = robBean.getMin_num();
                goodsprice.setText(String.format("¥%s", robBean.getPrice()));
                storeImg.setText(robBean.getStore_name());
            }
        }
        // The fee is an int and is shown as-is, for example 8 gives "¥ 8".
        deliveMoney =  data.getExpress_money();
        deliverMoneyTv.setText(String.format("¥ %s",data.getExpress_money()));
        lat = data.getLatitude();
        lng = data.getLongitude();
        storeTel = data.getStore_tel();
        // Recomputed here because both the fee and the quantity may have just changed.
        setAllMoney();
    }

    /**
     * Joins the cart item ids into the ids parameter. Ids 3 and 7 build "3,7," and the trailing
     * comma is then removed, giving "3,7".
     */
    private String getids() {
        StringBuilder builder = new StringBuilder();
        // The loop variable shadows the field of the same name; the list itself is read from the
        // field.
        for (ServiceShopCard.DataBean.GoodsListBean bean : bean.getGoods_list()) {
            builder.append(bean.getId());
            builder.append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * Recomputes the payable amount after any change to quantity, coupon or delivery fee. The
     * totals are shown to the cent, for example "¥25.00".
     */
    private void setAllMoney() {
        if (detailsBean != null) {
            // Example: price "12.50", goodsNumber 2, couponMoney 5, deliveMoney 3 gives 25.0 - 5 +
            // 3 = 23.0. The subtotal line shows "¥25.00" and the order line shows "小计:¥23.00".
            orderAllMoney = Double.parseDouble(detailsBean.getSpec().get(0).getPrice()) * goodsNumber - couponMoney + deliveMoney;
            shopTotalPrice.setText(String.format("¥%.2f", Double.parseDouble(detailsBean.getSpec().get(0).getPrice()) * goodsNumber));
        }else if (retailBean != null) {
            orderAllMoney = Double.parseDouble(retailBean.getSpec().get(0).getPrice()) * goodsNumber - couponMoney + deliveMoney;
            shopTotalPrice.setText(String.format("¥%.2f", Double.parseDouble(retailBean.getSpec().get(0).getPrice()) * goodsNumber));
        } else {
            // Cart mode sums each item's total_price from the server instead of multiplying a unit
            // price by goodsNumber.
            if (type == 1) {
                double allMoney = getAllMoney();
                orderAllMoney = allMoney -couponMoney + deliveMoney;
                shopTotalPrice.setText(String.format("¥%.2f", allMoney));
            } else {
                orderAllMoney = Double.parseDouble(robBean.getPrice()) * goodsNumber -couponMoney + deliveMoney;
                shopTotalPrice.setText(String.format("¥%.2f", Double.parseDouble(robBean.getPrice()) * goodsNumber));
            }
        }
        shopOrderPriceTv.setText(String.format("小计:¥%.2f", orderAllMoney));
    }

    /**
     * Parses every cart item's total_price as a double and adds them up, for example "10.00" and
     * "5.50" give 15.5. An unparsable price throws NumberFormatException.
     */
    private double getAllMoney() {
        double allMoney = 0;
        for (int i = 0; i < bean.getGoods_list().size(); i++) {
            allMoney += Double.parseDouble(bean.getGoods_list().get(i).getTotal_price());
            goodsNumber += bean.getGoods_list().get(i).getTotal_num();
        }
        return allMoney;
    }

    /**
     * Posts a cart order. store_id comes from the cart bean, which in cart mode is the same value
     * initData copied into the store_id field.
     */
    private void submitOrder(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(bean.getStore_id()));
        map.put("address_id", String.valueOf(addressId));
        map.put("order_type", String.valueOf(orderType));
        map.put("pay_way", String.valueOf(payMethodNun));
        map.put("remark", remarkEt.getText().toString());
        map.put("coupon_id", String.valueOf(couponId));
        map.put("is_offline", String.valueOf(0));
        map.put("ids", id);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DOORDER, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // Only a body that JsonUtils.isOk accepts is parsed. The server's info text is
                // shown whether or not status is 1, so a success shows it while the payment page
                // opens.
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    if (jsonObject.getInteger("status") == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        Bundle bundle = new Bundle();
                        // The cart order response names the id "orderid", while the sales order
                        // response uses "order_id".
                        bundle.putString("order_id", data.getString("orderid"));
                        // The payment amount is the locally computed total, for example 23.0
                        // becomes "23.00"; no amount is read from the server.
                        bundle.putString("order_price", String.format("%.2f", orderAllMoney));
                        CommonUtils.goActivity(mContext, PaymentPageActivity.class, bundle, true);
                    }
                    showToastShort(jsonObject.getString("info"));
                }
            }
        });

    }

    /**
     * Posts a single-item order. goods_sales_id follows the same order as initData: the detail
     * spec first, then the retail spec, then the flash-sale item id.
     */
    private void submitSalesOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store_id));
        map.put("address_id", String.valueOf(addressId));
        map.put("order_type", String.valueOf(orderType));
        map.put("pay_way", String.valueOf(payMethodNun));
        map.put("remark", remarkEt.getText().toString());
        map.put("coupon_id", String.valueOf(couponId));
        map.put("is_offline", String.valueOf(0));
        if (detailsBean != null) {
            map.put("goods_sales_id", String.valueOf(detailsBean.getSpec().get(0).getGoods_sales_id()));
        } else if (retailBean != null) {
            map.put("goods_sales_id", String.valueOf(retailBean.getSpec().get(0).getGoods_sales_id()));
        } else {
            map.put("goods_sales_id", String.valueOf(robBean.getId()));
        }
        map.put("num", String.valueOf(goodsNumber));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DOSALESORDER, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // The body is parsed before the status check. Any status other than 1 shows the
                // server's info text and stays on this screen.
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                if (JsonUtils.getStatus(response.body()) == 1) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", data.getString("order_id"));
                    bundle.putString("order_price", String.format("%.2f", orderAllMoney));
                    CommonUtils.goActivity(mContext, PaymentPageActivity.class, bundle, true);
                } else {
                    String info = JSONObject.parseObject(response.body()).getString("info");
                    showToastShort(info);
                }
            }
        });
    }

    /**
     * First step of the startup chain. OkGo calls onFinish after either success or error, so the
     * address request runs even if this one fails.
     */
    private void getStoreDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store_id));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETSTOREDETAILS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // If conversion gives null, setData is skipped and serviceStoreDetails stays null,
                // which setAddress later reads.
                serviceStoreDetails = JsonUtils.convert(response.body(), ServiceStoreDetails.class);
                if (serviceStoreDetails != null) {
                    setData(serviceStoreDetails.getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Addresses load only after this point, because setAddress needs the store's
                // delivery cutoff and coordinates.
                getAddress();
            }
        });
    }

    /**
     * Second step of the startup chain: it loads the user's addresses and applies the default one.
     */
    private void getAddress() {
        //获取地址
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", uid);
        hashMap.put("token", token);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GET_ADDRESS, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    serviceAddress = JSONObject.parseObject(response.body(), ServiceAddress.class);
                    // Every address with is_default 1 is passed to setAddress in list order, so if
                    // several are marked, the last one stays shown. With none marked in a
                    // non-empty list, no address is applied and addressId stays 0.
                    for (ServiceAddress.DataBean bean : serviceAddress.getData()) {
                        if (bean.getIs_default() == 1) {
                            // An address with zero coordinates is only logged; the route search
                            // and distance check still use those zeros.
                            if (bean.getLat() == 0 || bean.getLng() == 0) {
                                if (!bean.getLocation().equals("")){
                                    ShowLog.e(bean.getLocation());
                                }
                            }
                            setAddress(bean);
                        }
                    }
                    // An empty list swaps in the empty-address layout. Tapping either layout opens
                    // the address screen.
                    if (serviceAddress.getData().size() == 0) {
                        emptyAddressLayout.setVisibility(View.VISIBLE);
                        defaultAddressLayout.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Coupons load last, after goodsNumber and serviceAddress have been set by the
                // earlier steps.
                getCouponList();
            }
        });
    }

    /**
     * Applies an address from the list, the address screen or the add-address screen. It reads
     * serviceStoreDetails without a null check, so store details must have loaded first.
     */
    private void setAddress(ServiceAddress.DataBean bean) {
        // Shows the first character of the name followed by the sex text from the address.
        consigneeTv.setText(String.format("收货人：%s%s", bean.getName().charAt(0), bean.getSex()));
        userPhoneTv.setText(bean.getMobile());
        receivingAddressTv.setText(String.format("%s%s%s%s", bean.getProvince_name(), bean.getCity_name(), bean.getRegion_name(), bean.getStreet_info()));
        addressId = bean.getId();

        // Builds today's date with the store's latest delivery time appended, for example a time
        // of "18:00" gives a timestamp for 18:00 today.
        long time = DateUtils.date2TimeStamp2(String
                .format("%s-%s-%s %s",
                        DateUtils.getYear(),
                        DateUtils.getMonths(),
                        DateUtils.getCurrentDay(),
                        serviceStoreDetails.getData().getLatest_delivery_time()));
        // After today's cutoff, the date one day ahead is shown. Before it, a driving-route search
        // from the address to the store fills in an estimate.
        if (System.currentTimeMillis() > time) {
            deliveryTimeTv.setText(DateUtils.getFetureDate(1));
        } else {
            getTime(new LatLonPoint(bean.getLat(), bean.getLng()), new LatLonPoint(serviceStoreDetails.getData().getLatitude(), serviceStoreDetails.getData().getLongitude()));
        }
        // The distance check runs only for the store whose id is 1; other stores never set isStop.
        if (store_id == 1) {

            getDistanceDot(bean );

        }

    }

    /**
     * The route search is asynchronous: the label updates later in the drive callback, and the
     * bus, ride and walk callbacks are left empty.
     */
    private void getTime(LatLonPoint start, LatLonPoint end) {
        RouteSearch mRouteSearch = new RouteSearch(this);

        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                // The first returned path is used. A failed or empty result is ignored.
                if (errorCode != AMapException.CODE_AMAP_SUCCESS || driveRouteResult == null
                        || driveRouteResult.getPaths() == null || driveRouteResult.getPaths().isEmpty()) {
                    return;
                }
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                drivePath.getDistance();
                // Adds a fixed 20 minutes (1200 s) to the driving time. 1500 s gives 2700 and
                // "约45分钟". 5000 s gives 6200 and "约1小时", because integer division drops the rest.
                // Exactly 3600 falls into the minutes branch as "60分钟".
                int duration = (int) drivePath.getDuration() + 60 * 20;//单位：s
                if (duration > 3600) {
                    deliveryTimeTv.setText(String.format("预计送达时间约%s小时", duration / 3600));
                } else {
                    deliveryTimeTv.setText(String.format("预计送达时间约%s分钟", duration / 60));
                }
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }
        });


        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        mRouteSearch.calculateDriveRouteAsyn(query);//异步路径规划驾车模式查询
    }

    /**
     * Sends the address coordinates to the server to find the nearest delivery point. Null data
     * marks the address out of range and offers to add the current location as a new address.
     */
    private void getDistanceDot(ServiceAddress.DataBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store_id));
        map.put("lat", String.valueOf(bean.getLat()));
        map.put("lng", String.valueOf(bean.getLng()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETMINDISTANCEDOT, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                distanceDot = JsonUtils.convert(response.body(), DistanceDot.class);
                if (distanceDot != null && distanceDot.getData() != null) {
                    // Cleared on success, so a later address that is in range lets the submit
                    // button place the order again.
                    isStop = false;
                } else {
                    isStop = true;
                    DialogProduct.with(mContext).title("提示").
                            message("您默认地址不在配送范围\n是否添加当前位置进行配送")
                            .leftBt("去添加", product -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_name", bean.getName());
                                bundle.putString("user_phone", bean.getMobile());
                                bundle.putString("user_sex", bean.getSex());
                                bundle.putParcelable("AMapLocation", aMapLocation);
                                CommonUtils.goActivityForResult(mContext, ServiceAddAddressActivity.class, bundle, 0x22B, false);
                                product.dismiss();
                            }).rightBt("取消订单", product -> {
                        finish();
                        product.dismiss();
                    }).create().show();

                }
            }
        });
    }

    /**
     * Third step of the startup chain. The money parameter is the goods subtotal without coupon or
     * fee, for example "25.00", matching the subtotal shown by setAllMoney.
     */
    private void getCouponList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store_id));
        if (detailsBean != null) {
            map.put("money", String.format("%.2f", Double.parseDouble(detailsBean.getSpec().get(0).getPrice()) * goodsNumber));
        } else if (retailBean != null) {
            map.put("money", String.format("%.2f", Double.parseDouble(retailBean.getSpec().get(0).getPrice()) * goodsNumber));
        } else {
            if (type == 1) {
                map.put("money", String.format("%.2f", getAllMoney()));
            } else {
                map.put("money", String.format("%.2f", Double.parseDouble(robBean.getPrice()) * goodsNumber));
            }
        }
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_MYCOUPON, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    coupon = JSONObject.parseObject(response.body(), Coupon.class);
                    // With no coupons the row is hidden and later shows the grey "无可用红包" text.
                    if (coupon.getData().size() == 0) {
                        redPackLayout.setVisibility(View.GONE);
                    }
                    // Reads serviceAddress, which stays null if the address request failed.
                    // Because this runs from onFinish, that case is skipped here.
                    if (serviceAddress != null && serviceAddress.getData().size() > 0 && coupon.getData().size() > 0) {
                        // The red prompt appears only when coupons exist and the user has at least
                        // one address.
                        redPackTv.setText("请选择可用红包");
                        redPackTv.setTextColor(Color.parseColor("#F12208"));
                    }
                    if (coupon.getData().size() == 0) {
                        redPackTv.setTextColor(Color.parseColor("#666666"));
                        redPackTv.setText("无可用红包");
                    }

                }
            }
        });
    }

    /**
     * back_img is the only listed id without its own case, so the default branch handles it by
     * finishing.
     */
    @OnClick({R.id.back_img, R.id.empty_address_layout, R.id.add_img,
            R.id.default_address_layout, R.id.red_pack_layout, R.id.reduce_img, R.id.call_center_img,
            R.id.remark_et, R.id.submit_tv, R.id.contact_store_tv})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.reduce_img:
                // Example with minNum 1 and maxNum 5: reduce at 1 shows the minimum message, and
                // add at 5 shows the maximum message.
                if (goodsNumber > minNum) {
                    goodsNumber = goodsNumber - 1;
                    goodsnum.setText(String.valueOf(goodsNumber));
                    setAllMoney();
                } else {
                    showToastShort("此商品最小购买数量为" + minNum);
                }
                break;
            case R.id.add_img:
                if (goodsNumber < maxNum) {
                    goodsNumber = goodsNumber + 1;
                    goodsnum.setText(String.valueOf(goodsNumber));
                    setAllMoney();
                } else {
                    showToastShort("此商品最大购买数量为" + maxNum);
                }
                break;
            case R.id.contact_store_tv:
                // Set before the dialog opens, so a callPhone after the permission is granted
                // dials this number.
                phoneNumber = storeTel;
                DialogProduct.with(mContext).title("提示").message("确定要拨打商家电话吗？").rightBt("取消", Dialog::cancel)
                        .leftBt("确定", product -> {
                            // Below Android M, permissions are granted at install time, so the
                            // number is dialled straight away.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int checkCallPhonePermission = PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODEC);
                                } else {
                                    callPhone();
                                }
                            } else {
                                callPhone();
                            }
                            product.dismiss();
                        })
                        .create().show();
                break;
            case R.id.empty_address_layout:
            case R.id.default_address_layout:
                // The chosen address returns with request code 999 and result code 666.
                bundle.putInt("status", 1);
                CommonUtils.goActivityForResult(mContext, ServiceAddressActivity.class, bundle, 999, false);
                break;
            case R.id.call_center_img:
                phoneNumber = PreferenceUtils.getPrefString(mContext, "service_tel","");
                DialogProduct.with(mContext).title("提示").message("确定要联系客服吗？").leftBt("确认", product -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODEC);
                        } else {
                            callPhone();
                        }
                    } else {
                        callPhone();
                    }
                    product.dismiss();
                })
                        .rightBt("取消", Dialog::cancel)
                        .create().show();
                break;
            case R.id.red_pack_layout:
                // Coupon choice needs an address, and a coupon list that has loaded.
                if (addressId != 0 && coupon != null && coupon.getData().size() > 0) {
                    // The coupon screen's choice returns with request code 888 and result code
                    // 777.
                    bundle.putInt("store_id", store_id);
                    CommonUtils.goActivityForResult(mContext, ServiceCouponActivity.class, bundle, 888, false);
                }
                break;
            case R.id.remark_et:
                // Opens the remark dialog filled with the current text; sending writes it back to
                // the remark field, and the two image callbacks do nothing.
                new RemarkDialog(mContext, R.style.dialog_center).setListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        remarkEt.setText(msg);
                    }

                    @Override
                    public void onAddImg() {

                    }

                    @Override
                    public void onDelImg() {

                    }
                }).setText(remarkEt.getText().toString()).show();
                break;
            case R.id.submit_tv:
                // While the address is out of range, the else branch reloads the addresses instead
                // of submitting.
                if (!isStop) {
                    if (checkSubmit()) {
                        // If coupons exist, none is picked and this is the first submit tap, the
                        // picker opens instead of submitting. Its callback stores the coupon,
                        // shows "-amount" and recomputes the total; the user must tap submit
                        // again.
                        if (coupon != null && coupon.getData().size() > 0 && couponId == 0 && isFirstOpen) {
                            isFirstOpen = false;
                            new SelectRedPackDialog(mContext, (dialog, id, money) -> {
                                couponId = id;
                                couponMoney = money;
                                redPackTv.setText(String.format("-%s",money));
                                setAllMoney();
                                dialog.dismiss();
                            }, coupon.getData()).show();
                        } else {

                            // The branch depends on type alone. The detail and retail modes reach
                            // submitSalesOrder only when the intent set type to something other
                            // than 1.
                            if (type == 1) {
                                submitOrder(getids());
                            } else {
                                submitSalesOrder();
                            }
                        }
                    }
                } else {
                    // Reloading the addresses reruns setAddress, and with it the distance check
                    // and then the coupon request.
                    getAddress();
                }

                break;
            default:
                finish();
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    private void callPhone() {
        //判断是否已经打开该权限
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        } else {
            //是否应该显示一些解释性权限的UI
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                //提示用户
                ToastUtil.showShortToast("您已禁止该权限，需要重新开启");
            } else {
                //申请权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 0x01);
            }
        }
    }

    //权限回调的方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is checked again directly rather than through grantResults. Any other
        // request code shows the failure toast.
        if (requestCode == REQUEST_CODEC && PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        } else {
            ToastUtil.showShortToast("授权失败");
        }
    }

    /**
     * A store_id of 0 means no store was read from the extras; this returns false without a
     * message.
     */
    private boolean checkSubmit() {

        if (store_id == 0) {
            return false;
        } else if (addressId == 0) {
            showToastShort("地址为空");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results come back in three pairs: 999/666 from the address screen, 888/777 from the
        // coupon screen, and 0x22B/444 from the add-address screen.
        if (requestCode == 999 && resultCode == 666) {
            if (data != null) {
                // Brings back the address card if the empty-address layout had replaced it.
                if (defaultAddressLayout.getVisibility() == View.GONE) {
                    defaultAddressLayout.setVisibility(View.VISIBLE);
                    emptyAddressLayout.setVisibility(View.GONE);
                }
                setAddress(data.<ServiceAddress.DataBean>getParcelableExtra("address"));
            }
        } else if (requestCode == 888 && resultCode == 777) {
            if (data != null) {
                couponId = data.getIntExtra("coupon_id", 0);
                // Both extras default to 0, so a result without them clears the coupon and its
                // deduction.
                couponMoney = data.getIntExtra("coupon_money", 0);
                redPackTv.setText(String.format("-%s", couponMoney));
                setAllMoney();
            }
        }else if (requestCode == 0x22B && resultCode == 444){
            if (data != null){
                // Goes through setAddress, whose distance check for store 1 can clear isStop and
                // let submit proceed.
                setAddress(data.<ServiceAddress.DataBean>getParcelableExtra("address"));
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Only the latest fix is kept; the out-of-range dialog reads it when it opens the
        // add-address screen.
        aMapLocation =location;
    }
}
