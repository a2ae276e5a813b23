/*
 * Builds the order confirmation screen for a service store purchase in one of two modes, chosen by
 * the "type" extra: 1 for a cart of goods passed as "carlist", 2 for a single sale item passed as
 * "roblist". initData reads the extras and then starts a chain of three requests. The store
 * details request calls getAddress from its onFinish, and the address request calls getCouponList
 * from its onFinish, so each later step runs after the earlier one ends, whether or not it
 * succeeded. Store data fills in the delivery fee and delivery date, and setAllMoney recomputes
 * the payable total whenever the quantity, coupon or store data changes. Address and coupon
 * choices come back through onActivityResult, and the submit button posts either a cart order or a
 * sales order depending on the mode.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.retail.RetailActivity;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.convenient.dialog.InputTextMsgDialog;
import com.yj.cityservice.ui.activity.convenient.dialog.RemarkDialog;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceOrderPreviewAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.Coupon;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceAddress;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceRobGoods;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreDetails;
import com.yj.cityservice.ui.activity.servicerush.utils.SelectRedPackDialog;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DateUtils;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.ToastUtil;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class ServiceOrderPreviewActivity extends BaseActivity2 {

    @BindView(R.id.to_store)
    TextView storeImg;
    @BindView(R.id.to_carlist)
    TextView goodsnum;
    @BindView(R.id.delivery_time_tv)
    TextView deliveryTimeTv;
    @BindView(R.id.delivery_layout)
    ConstraintLayout deliverLayout;
    @BindView(R.id.title_bar_layout)
    ConstraintLayout titleBarLayout;
    @BindView(R.id.consignee_tv)
    TextView consigneeTv;
    @BindView(R.id.user_phone_tv)
    TextView userPhoneTv;
    @BindView(R.id.receiving_address_tv)
    TextView receivingAddressTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.deliver_money_tv)
    TextView deliverMoneyTv;
    @BindView(R.id.remark_et)
    TextView remarkEt;
    @BindView(R.id.shop_order_price_tv)
    TextView shopOrderPriceTv;
    @BindView(R.id.shop_total_price)
    TextView shopTotalPrice;
    @BindView(R.id.shop_list_rv)
    RecyclerView shopListRv;
    @BindView(R.id.red_pack_tv)
    TextView redPackTv;
    @BindView(R.id.red_pack_layout)
    ConstraintLayout redPackLayout;
    @BindView(R.id.default_address_layout)
    ConstraintLayout defaultAddressLayout;
    @BindView(R.id.empty_address_layout)
    ConstraintLayout emptyAddressLayout;
    @BindView(R.id.remark_layout)
    ConstraintLayout remarkLayout;
    @BindView(R.id.goods_img)
    ImageView goodImg;
    @BindView(R.id.goodname)
    TextView goodname;
    @BindView(R.id.goodsprice)
    TextView goodsprice;
    @BindView(R.id.single_good_layout)
    ConstraintLayout singleGoodLayout;
    /**
     * Coupon list from getCouponList. It is null until that request succeeds, so callers check it
     * before opening the coupon screen or the red-pack dialog.
     */
    private Coupon coupon;
    private ServiceAddress serviceAddress;
    /**
     * Amount of the chosen coupon, subtracted in setAllMoney. It stays 0 until a coupon is picked
     * from the red-pack dialog or the coupon screen.
     */
    private int couponMoney;
    /**
     * Sent as coupon_id. A value of 0 means no coupon is chosen, and the submit branch uses that
     * to decide whether to offer the red-pack dialog first.
     */
    private int couponId;
    /**
     * Payable total set by setAllMoney. It is shown as the subtotal and passed to the payment
     * page. It is null until setAllMoney first runs.
     */
    private Double orderAllMoney;
    /**
     * Set in initData from whichever bean matches the mode. A value of 0 makes checkSubmit refuse
     * without a message.
     */
    private int store_id;
    // 订单类型
    private int orderType = 1;
    /**
     * Id of the selected address, set by setAddress. A value of 0 means none is chosen, which
     * blocks both submitting and opening the coupon picker.
     */
    private int addressId;
    //支付方式
    private int payMethodNun = 1;
    /**
     * Request code used by callPhone's own permission request. onRequestPermissionsResult only
     * calls callPhone for REQUEST_CODEC.
     */
    private static final int REQUEST_CODE = 1;
    private final int REQUEST_CODEC = 4097;
    /**
     * Number dialed by callPhone. It is set just before the confirmation dialog opens, to either
     * the store phone or the saved service_tel preference.
     */
    private String phoneNumber;
    private ServiceShopCard.DataBean bean;
    private ServiceOrderPreviewAdapter adapter;
    private ServiceStoreDetails serviceStoreDetails;

    private Double lat;
    private Double lng;
    private String storeTel;
    /**
     * Purchase quantity. In mode 2 it starts at min_num in setData, is changed by the +/- buttons
     * and is sent as num. In mode 1, getAllMoney adds each cart line's total_num to it.
     */
    private int goodsNumber;
    private ServiceRobGoods.DataBean robBean;
    /**
     * Quantity bounds taken from the sale item in mode 2. The reduce and add buttons keep
     * goodsNumber within them.
     */
    private int maxNum;
    private int minNum;
    /**
     * 1 for cart mode and 2 for the single sale item. It selects the list or single-item layout,
     * the price formula and the order request.
     */
    private int type = 1;
    /**
     * Makes the red-pack dialog appear only on the first submit tap while coupons exist and none
     * is chosen. Later taps go straight to the order request.
     */
    private boolean isFirstOpen = true;

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this)
                .setActionbarView(titleBarLayout)
                .setTransparentStatusbar(true)
                .setLightStatusBar(true)
                .process();
    }

    /**
     * Only the bean that matches type is read afterwards, so the other extra can be absent. Mode 1
     * fills the list adapter from the cart goods. Mode 2 hides the list, shows the single-item
     * layout and copies the quantity bounds. The store request starts only when a network is
     * available, and because the address and coupon requests are chained from its onFinish, none
     * of the three run without a network.
     */
    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type",1);
       bean = getIntent().getParcelableExtra("carlist");
       robBean = getIntent().getParcelableExtra("roblist");

       if(type==1){
           adapter = new ServiceOrderPreviewAdapter(mContext);
           shopListRv.setLayoutManager(new LinearLayoutManager(mContext));
           shopListRv.setAdapter(adapter);
           adapter.setList(bean.getGoods_list());
           store_id = bean.getStore_id();
           storeImg.setText(bean.getStore_name());

       }else{
          shopListRv.setVisibility(View.GONE);
           singleGoodLayout.setVisibility(View.VISIBLE);
          store_id=  robBean.getStore_id();
         minNum = robBean.getMin_num();
           maxNum =robBean.getMax_num();
           storeImg.setText(robBean.getStore_name());

       }


        if(isNetWork(mContext)) {
            getStoreDetails();
        }

    }

    /**
     * Fills the screen from the store details. In mode 2 it also shows the sale item's image, name
     * and price, and resets the quantity to min_num before the totals are computed.
     */
    private void setData(ServiceStoreDetails.DataBean dataBean) {
        if(type==2){
            Glide.with(mContext).load(robBean.getImgurl()).into(goodImg);
            goodname.setText(robBean.getGoods_name());
            goodsnum.setText(String.valueOf(robBean.getMin_num()));
            goodsNumber =  robBean.getMin_num();
           goodsprice.setText(String.format("¥%s", robBean.getPrice()));
        }

        // The delivery fee is kept in deliveMoney so that every later setAllMoney call adds it.
        deliveMoney  = dataBean.getExpress_money();
        deliverMoneyTv.setText(String.format("¥ %s", dataBean.getExpress_money()));
         lat = dataBean.getLatitude();
         lng = dataBean.getLongitude();
         storeTel = dataBean.getStore_tel();
        // Builds a timestamp from today's year, month and day plus the store's
        // latest_delivery_time. If now is past it, tomorrow's date is shown, otherwise today's.
        // Example: a cutoff of 18:00 and a current time of 19:30 selects getFetureDate(1).
        long end_time = DateUtils.date2TimeStamp2(String.format("%s-%s-%s %s",
                DateUtils.getYear(),
                DateUtils.getMonths(),
                DateUtils.getCurrentDay(),
                serviceStoreDetails.getData().getLatest_delivery_time()));
        if (System.currentTimeMillis() > end_time) {
            deliveryTimeTv.setText(DateUtils.getFetureDate(1));
        } else {
            deliveryTimeTv.setText(DateUtils.getFetureDate(0));
        }

        setAllMoney();
    }

    /**
     * Joins the cart goods ids with commas and drops the trailing comma. Example: ids 3, 7 and 9
     * append as "3,7,9," and return "3,7,9".
     */
    private String getids() {
        StringBuilder stringBuilder = new StringBuilder();
        for (ServiceShopCard.DataBean.GoodsListBean goodsListBean : bean.getGoods_list()) {
            stringBuilder.append(goodsListBean.getId());
            stringBuilder.append(",");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }
    /**
     * Delivery fee from the store details. It stays 0 if those never arrive, so the total then
     * excludes delivery.
     */
    private int deliveMoney = 0;
    /**
     * Recomputes the goods amount and the payable total. Mode 1: goods 58.50, coupon 5 and
     * delivery 3 show ¥58.50 as the goods total and 小计:¥56.50 as the subtotal. Mode 2: price
     * "12.5", quantity 3, no coupon and delivery 2 show ¥37.50 and 小计:¥39.50.
     */
    private void setAllMoney() {
        if(type==1){
            double allMoney = getAllMoney();
            orderAllMoney = allMoney - couponMoney+deliveMoney;
            shopTotalPrice.setText(String.format("¥%.2f", allMoney));
        }else{
            orderAllMoney = Double.parseDouble(robBean.getPrice()) * goodsNumber-couponMoney+deliveMoney;
            shopTotalPrice.setText(String.format("¥%.2f",Double.parseDouble(robBean.getPrice())*goodsNumber ));

        }

        shopOrderPriceTv.setText(String.format("小计:¥%.2f", orderAllMoney));
    }

    /**
     * Sums each cart line's total_price string parsed as a double, and adds each line's total_num
     * to goodsNumber as it goes.
     */
    private double getAllMoney() {
        double money = 0;
        for(int i =0;i<bean.getGoods_list().size();i++){

                money = money +Double.parseDouble(bean.getGoods_list().get(i).getTotal_price());
                goodsNumber = goodsNumber+bean.getGoods_list().get(i).getTotal_num();

        }

        return money;
    }

    /**
     * Posts the cart order with the selected address, the coupon, the remark, order type 1 and pay
     * way 1, with is_offline fixed at 0. ids is the comma list from getids.
     */
    private void submitOrder(String ids) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("store_id", String.valueOf(bean.getStore_id()));
        params.put("address_id", String.valueOf(addressId));
        params.put("order_type", String.valueOf(orderType));
        params.put("pay_way", String.valueOf(payMethodNun));
        params.put("remark", remarkEt.getText().toString());
        params.put("coupon_id", String.valueOf(couponId));
        params.put("is_offline", String.valueOf(0));
        params.put("ids", ids);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DOORDER, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    // On status 1 the payment page gets the server's orderid plus the locally
                    // computed orderAllMoney formatted to two decimals. Any other status shows the
                    // server's info text.
                    if (jsonObject.getInteger("status") == 1) {
                        JSONObject orderInfo = jsonObject.getJSONObject("data");
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", orderInfo.getString("orderid"));
                        bundle.putString("order_price", String.format("%.2f", orderAllMoney));
                        CommonUtils.goActivity(mContext, PaymentPageActivity.class, bundle, true);
                    } else {
                        showToastShort(jsonObject.getString("info"));
                    }
                }
            }
        });
    }
    /**
     * Posts the single-item order, using the sale item id as goods_sales_id and the current
     * quantity as num, with the same address, coupon and remark fields as the cart order.
     */
    private void submitSalesOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("store_id", String.valueOf(store_id));
        params.put("address_id", String.valueOf(addressId));
        params.put("order_type", String.valueOf(orderType));
        params.put("pay_way", String.valueOf(payMethodNun));
        params.put("remark", remarkEt.getText().toString());
        params.put("coupon_id", String.valueOf(couponId));
        params.put("is_offline", String.valueOf(0));
        params.put("goods_sales_id", String.valueOf(robBean.getId()));
        params.put("num", String.valueOf(goodsNumber));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DOSALESORDER, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body()) == 1) {
                    // The event is posted as sticky, so a subscriber that registers after this
                    // screen closes still receives "order". The app then moves to
                    // CityServiceActivity.
                    EventBus.getDefault().postSticky(new EventMassg("order"));
                    CommonUtils.goActivity(mContext,CityServiceActivity.class,null,true);

                }
                // The server's info message is shown for both success and failure.
                showToastShort(JSONObject.parseObject(response.body()).getString("info"));

            }
        });
    }

    /**
     * First link of the loading chain. onFinish runs after success or error, so addresses are
     * still loaded if the store details fail.
     */
    private void getStoreDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("store_id", String.valueOf(store_id));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETSTOREDETAILS,
                params, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        // If conversion returns null, setData is skipped, so the delivery fee
                        // stays 0 and no total is shown yet.
                        serviceStoreDetails = JsonUtils.convert(response.body(), ServiceStoreDetails.class);
                        if (serviceStoreDetails != null) {
                            setData(serviceStoreDetails.getData());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getAddress();
                    }
                });
    }

    /**
     * Second link of the chain. It loads the user's addresses, shows the one marked as default,
     * and then triggers the coupon request from onFinish.
     */
    private void getAddress() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GET_ADDRESS, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    serviceAddress = JSONObject.parseObject(response.body(), ServiceAddress.class);
                    for (ServiceAddress.DataBean dataBean : serviceAddress.getData()) {
                        // setAddress is called for every entry with is_default 1, so if the server
                        // flags several, the last one is what stays on screen.
                        if (dataBean.getIs_default() == 1) {
                            // A missing coordinate only logs the location text. It does not stop
                            // that address from being used.
                            if (dataBean.getLat() == 0 || dataBean.getLng() == 0) {
                                if (!dataBean.getLocation().equals("")) {
                                    ShowLog.e(dataBean.getLocation());
                                }
                            }
                            setAddress(dataBean);
                        }
                    }

                    // With no saved addresses, the empty-address row replaces the default one, and
                    // addressId stays 0 so submitting is blocked.
                    if (serviceAddress.getData().size() == 0) {
                        emptyAddressLayout.setVisibility(View.VISIBLE);
                        defaultAddressLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getCouponList();
            }
        });
    }

    /**
     * Shows the consignee as the first character of the name followed by the sex text, and the
     * address as province, city, region and street joined with no separator. It also records the
     * id that the order requests send.
     */
    private void setAddress(ServiceAddress.DataBean dataBean) {
        consigneeTv.setText(String.format("收货人：%s%s", dataBean.getName().charAt(0), dataBean.getSex()));
        userPhoneTv.setText(dataBean.getMobile());
        receivingAddressTv.setText(String.format("%s%s%s%s", dataBean.getProvince_name(),
                dataBean.getCity_name(), dataBean.getRegion_name(), dataBean.getStreet_info()));
        addressId = dataBean.getId();
    }

    /**
     * Final link of the chain. It sends the goods amount without delivery or coupon, so the server
     * can filter coupons by that amount. Mode 1 gets the amount from getAllMoney, mode 2 from
     * price times quantity.
     */
    private void getCouponList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("store_id", String.valueOf(store_id));
        if(type==1){
            params.put("money", String.format("%.2f", getAllMoney()));
        }else{
            params.put("money", String.format("%.2f", Double.parseDouble(robBean.getPrice())*goodsNumber));

        }
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_MYCOUPON, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    coupon = JSONObject.parseObject(response.body(), Coupon.class);
                    // An empty list hides the red-pack row and sets the grey "none available"
                    // text. A non-empty list, once an address list is loaded, prompts in red for a
                    // choice.
                    if (coupon.getData().size() == 0) {
                        redPackLayout.setVisibility(View.GONE);
                    }
                    if (serviceAddress != null && serviceAddress.getData().size() > 0 && coupon.getData().size() > 0) {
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
     * Gate run before any order request. A missing store id refuses without a message, while a
     * missing address shows a toast.
     */
    private boolean checkSubmit() {
        if (store_id == 0) {
            return false;
        }
        if (addressId == 0) {
            showToastShort("地址为空");
            return false;
        }
        return true;
    }


    /**
     * Single click handler for every bound view. A fresh bundle is built per click and only filled
     * by the branches that start another screen.
     */
    @OnClick({R.id.delivery_layout, R.id.to_carlist,R.id.to_store, R.id.call_center_img, R.id.contact_store_tv,
            R.id.submit_tv, R.id.remark_et, R.id.red_pack_layout, R.id.default_address_layout,R.id.empty_address_layout,
            R.id.reduce_img,R.id.add_img})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The quantity buttons enforce minNum..maxNum and recompute totals after each change.
            // Example: with min 2 and max 5, reduce at 2 and add at 5 only show the limit toast.
            case R.id.reduce_img:
                 if(goodsNumber>minNum){
                     goodsNumber = goodsNumber-1;
                     setAllMoney();
                 }else{
                     showToastShort("此商品最小购买数量为"+minNum);
                 }
                break;
            case R.id.add_img:
                if(goodsNumber<maxNum){
                    goodsNumber = goodsNumber+1;
                    setAllMoney();
                }else{
                    showToastShort("此商品最大购买数量为"+maxNum);
                }
                break;
            // In mode 2 this view does nothing. In mode 1 it opens the store's retail screen in a
            // new task with type 1.
            case R.id.to_carlist:
                if (type == 2) {
                    break;
                }
                bundle.putInt("storeId", bean.getStore_id());
                bundle.putString("store_name",bean.getStore_name());

                Intent intent = new Intent(this, RetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                bundle.putInt("type",1);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            // Both address rows open the address picker with request code 999. A chosen address
            // returns with result code 666.
            case R.id.default_address_layout:
            case R.id.empty_address_layout:
                bundle.putInt("status", 1);
                CommonUtils.goActivityForResult(mContext, ServiceAddressActivity.class, bundle, 999, false);
                break;
            // The coupon screen opens only after an address is set and at least one coupon exists.
            // Its result returns under codes 888 and 777.
            case R.id.red_pack_layout:
                if (addressId == 0) {
                    return;
                }
                if (coupon != null && coupon.getData().size() > 0) {
                    bundle.putInt("store_id", store_id);
                    CommonUtils.goActivityForResult(mContext, ServiceCouponActivity.class, bundle, 888, false);
                }
                break;
            // Confirms before dialing the store number. On Android M and later without CALL_PHONE,
            // it asks for the permission with REQUEST_CODEC, and the dial then happens in
            // onRequestPermissionsResult once it is granted.
            case R.id.contact_store_tv:
                phoneNumber = storeTel;
                DialogProduct.with(mContext)
                        .title("提示")
                        .message("确定要拨打商家电话吗？")
                        .rightBt("取消", d -> {
                            d.cancel();
                        })
                        .leftBt("确定", dialog -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODEC);
                                } else {
                                    callPhone();
                                }
                            } else {
                                callPhone();
                            }


                            dialog.dismiss();
                        })
                        .create().show();


                break;
            // Same flow as the store call, but with the customer service number saved under the
            // service_tel preference, which defaults to an empty string.
            case R.id.call_center_img:
                phoneNumber = PreferenceUtils.getPrefString(mContext,"service_tel","");
                DialogProduct.with(mContext)
                        .title("提示")
                        .message("确定要联系客服吗？")
                        .leftBt("确认", dialog -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODEC);
                                } else {
                                    callPhone();
                                }
                            } else {
                                callPhone();
                            }
                            dialog.dismiss();
                        })
                        .rightBt("取消", d -> d.cancel())
                        .create().show();
                break;
            // If coupons exist and none is chosen, the first tap opens the red-pack dialog instead
            // of submitting. Its callback stores the coupon id and amount and recomputes totals.
            // Example: the user closes the dialog without choosing, then taps again, and the order
            // is sent with coupon_id 0.
            case R.id.submit_tv:
                if (checkSubmit()) {
                    if (coupon != null && coupon.getData().size() > 0) {
                        if (couponId == 0 && isFirstOpen) {
                            isFirstOpen = false;
                            new SelectRedPackDialog(mContext, (dialog, value, money) -> {
                                ServiceOrderPreviewActivity.this.couponId = value;
                                couponMoney = money;
                                redPackTv.setText(String.format("-%s", money));
                                setAllMoney();
                                dialog.dismiss();
                            }, coupon.getData()).show();
                        } else {
                            //提交订单
                             if(type==1){
                                 submitOrder(getids());
                             }else{
                                 submitSalesOrder();
                             }
                        }
                    } else {
                        //提交订单
                        if(type==1){
                            submitOrder(getids());
                        }else{
                            submitSalesOrder();
                        }
                    }
                }

                break;
            // Opens the remark dialog prefilled with the current remark. Sent text replaces
            // remarkEt, which both order requests read. The image callbacks do nothing here.
            case R.id.remark_et:
                new RemarkDialog(mContext, R.style.dialog_center).setListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String text) {
                        remarkEt.setText(text);
                    }

                    @Override
                    public void onAddImg() {

                    }

                    @Override
                    public void onDelImg() {

                    }
                }).setText(remarkEt.getText().toString()).show();
                break;
            // CLEAR_TOP with SINGLE_TOP reuses an existing RetailActivity in the task, removing
            // the screens above it instead of stacking a new copy.
            case R.id.to_store:
                bundle.putInt("storeId", store_id);
                bundle.putString("store_name",storeImg.getText().toString());

                Intent intent1 = new Intent(this, RetailActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent1.putExtras(bundle);
                startActivity(intent1);

            // delivery_layout has no case of its own, so it lands here. This posts the good_car
            // event with code 79 and closes the screen.
            default:
                EventBus.getDefault().post(new EventMassg(79, "good_car"));
                finish();
                break;
        }
    }


    /**
     * Checks CALL_PHONE again. If it is denied and a rationale is due, a toast asks the user to
     * re-enable it, otherwise the permission is requested with REQUEST_CODE. When granted,
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
     */
    private void callPhone() {
        int i = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
        if (i != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                ToastUtil.showShortToast("您已禁止该权限，需要重新开启");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }
    }

    /**
     * Dials only when the request code is REQUEST_CODEC and the permission is now granted. This
     * reads the current permission state rather than grantResults. Any other outcome shows the
     * authorization-failed toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODEC && PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        } else {
            ToastUtil.showShortToast("授权失败");
        }


    }

    /**
     * Result code 666 on request 999 carries the chosen address; if the empty-address row was
     * showing, it is swapped back to the default row first. Result code 777 on request 888 carries
     * the coupon id and amount, both defaulting to 0, which are shown as "-amount" before the
     * totals are recomputed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999 && resultCode == 666) {
            if (data != null) {
                if (defaultAddressLayout.getVisibility() == View.GONE) {
                    defaultAddressLayout.setVisibility(View.VISIBLE);
                    emptyAddressLayout.setVisibility(View.GONE);
                }
                ServiceAddress.DataBean address = data.getParcelableExtra("address");
                setAddress(address);
            }
        } else if (requestCode == 888 && resultCode == 777) {
            if (data != null) {
                couponId = data.getIntExtra("coupon_id", 0);
                couponMoney = data.getIntExtra("coupon_money", 0);
                redPackTv.setText(String.format("-%s", couponMoney));
                setAllMoney();

            }
        }
    }
    /**
     * Posts the same good_car event as the default click branch before leaving, so subscribers are
     * notified whichever way the screen is closed.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new EventMassg(79, "good_car"));

            super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_preview;
    }
}
