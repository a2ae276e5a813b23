/*
 * Shows one service store's page: a header with the store's info, its goods list in a one-page
 * pager, a bottom cart bar, and a popup for favoriting, viewing details and calling. initData
 * reads the store id from the intent, starts AMap location once permission is granted, and fires
 * the coupon, cart and store-detail requests without ordering them. Both the detail response and
 * the cart response lead to setButtonText, which recomputes totals and the checkout state, so
 * either may arrive first. The shared isStop flag gates cart expansion and checkout. It comes from
 * the store's stop flag, business hours and latest delivery time, and for store id 1 also from a
 * nearest-dot lookup driven by each location fix. Cart edits go through changeNumber, which
 * broadcasts EventBus messages and reloads the cart; incoming ServiceStoreShop.DataBean events
 * reload it too.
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
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.CommVpAdapter;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.convenient.bean.DistanceDot;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceGoodsCarListAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.Coupon;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreDetails;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;
import com.yj.cityservice.ui.activity.servicerush.fragment.ServiceStoreDetailsFragment;
import com.yj.cityservice.ui.activity.servicerush.fragment.ServiceStoreShopListFragment;
import com.yj.cityservice.ui.activity.servicerush.utils.DialogRedPack;
import com.yj.cityservice.ui.activity.servicerush.utils.TextViewUtils;
import com.yj.cityservice.util.CommonPopupWindow;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DateUtils;
import com.yj.cityservice.util.LocationUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.ToastUtil;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.CustomViewPager;
import com.yj.cityservice.view.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.yj.cityservice.config.Contants.ServicePort.API_DELFAVORITE;
import static com.yj.cityservice.config.Contants.ServicePort.API_DOLISTCART;
import static com.yj.cityservice.config.Contants.ServicePort.API_GETMINDISTANCEDOT;
import static com.yj.cityservice.config.Contants.ServicePort.API_GETSTOREDETAILS;
import static com.yj.cityservice.config.Contants.ServicePort.API_GET_COUPON;
import static com.yj.cityservice.config.Contants.ServicePort.API_LISTCART;
import static com.yj.cityservice.config.Contants.ServicePort.API_MYCOUPON;
import static com.yj.cityservice.config.Contants.ServicePort.API_STORE_COUPON;

/**
 * Implements AMapLocationListener so the LocationUtils helper can hand each location fix to
 * onLocationChanged, which is registered as its listener in initData.
 */
public class ServiceStoreDetailActivity extends BaseActivity2 implements AMapLocationListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Request code used by callPhone's own CALL_PHONE request; the popup's call button uses
     * REQUEST_CODEC instead, and only REQUEST_CODEC and 200 are matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 0x01;
    @BindView(R.id.customer_service_img)
    ImageView customerServiceImg;
    @BindView(R.id.search_img)
    ImageView floatingActionButton;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.store_img)
    ImageView storeImg;
    @BindView(R.id.store_bg)
    ImageView storeBg;
    /**
     * Holds the single goods-list fragment built in setDeta.
     */
    @BindView(R.id.store_vp)
    CustomViewPager storeVp;
    @BindView(R.id.scrollFlagsLayout)
    ConstraintLayout headLayout;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.total_amount_tv)
    TextView totalAmountTv;
    @BindView(R.id.settlement_tv)
    TextView settlementTv;
    /**
     * Tapping the cart bar toggles the expandable cart panel through onViewClicked.
     */
    @BindView(R.id.button_goodcar_layout)
    ConstraintLayout buttonGoodcarLayout;
    @BindView(R.id.goods_recy)
    RecyclerView goodsRecy;
    /**
     * Expandable cart details panel; its visibility moves together with bgView and must match
     * isShow.
     */
    @BindView(R.id.goods_carlist_datails_layout)
    ConstraintLayout goodsCarlistDatailsLayout;
    @BindView(R.id.month_sales_tv)
    TextView monthSalesTv;
    @BindView(R.id.estimated_time_tv)
    TextView estimatedTimeTv;
    @BindView(R.id.express_money_tv)
    TextView expressMoneyTv;
    /**
     * Overlay shown behind the open cart panel; tapping it closes the panel the same way as the
     * cart bar.
     */
    @BindView(R.id.bg_view)
    View bgView;
    /**
     * Suspended-business banner; its visibility is set only in getDistanceDot's onFinish.
     */
    @BindView(R.id.stop_business_tv)
    TextView stopBusinessTv;
    /**
     * Zero means the intent carried no storeId, and getStoreDetails then sends nothing; the value
     * 1 additionally enables the nearest-dot lookup and the dot_id extra for search.
     */
    private int store_id;
    /**
     * Mirrors whether the cart panel is open; it is toggled rather than assigned, so every path
     * that changes the panel's visibility also flips it.
     */
    private boolean isShow;
    /**
     * Built anew on each customer-service tap; the popup's click handlers dismiss it, so they
     * assume it was shown at least once.
     */
    private CommonPopupWindow pw;
    /**
     * Set true in setDeta when the store has a favorite_id, then flipped on every favorite tap
     * before the server answers.
     */
    private boolean isFavorite;
    /**
     * Popup content, inflated once in initData and reused by every popup instance; cleared in
     * onDestroy.
     */
    private View itemView;
    private ServiceStoreDetails serviceStoreDetails;
    /**
     * Favorite icon inside the popup; it is swapped only when a mark or unmark request succeeds.
     */
    private ImageView img1;
    /**
     * Latest cart response; only its first data entry is treated as this store's cart. Null until
     * the first response arrives or when parsing fails.
     */
    private ServiceShopCard serviceShopCard;
    private LocationUtils locationUtils;
    /**
     * Latest location fix; null until the first callback, in which case setDeta skips the
     * delivery-time estimate.
     */
    private AMapLocation aMapLocation;
    private ServiceGoodsCarListAdapter carListAdapter;
    /**
     * Coupon dialog, created only when the store coupon list is non-empty; getCoupon advances it
     * after a claim.
     */
    private DialogRedPack dialogRedPack;
    private Coupon coupon;
    /**
     * Nearest-dot response, fetched only for store 1; its id is forwarded to search and month
     * sales.
     */
    private DistanceDot distanceDot;
    /**
     * Code for the CALL_PHONE request made from the popup's call button; its result re-checks the
     * permission and then calls callPhone.
     */
    private final int REQUEST_CODEC = 4097;
    /**
     * True when the store can't take orders now; it disables the cart panel and checkout, and
     * setButtonText shows a suspended label.
     */
    private boolean isStop = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_shop_datail;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this)
                .setActionbarView(toolbar)
                .setTransparentStatusbar(true)
                .setLightStatusBar(true)
                .process();
    }


    @Override
    protected void initData() {
        // Without the extra, store_id keeps its default of 0.
        if (getIntent().hasExtra("storeId")) {
            store_id = getIntent().getIntExtra("storeId", 0);
        }

        toolbar.setNavigationOnClickListener(v -> finish());
        // The compact search text appears only once the header has fully collapsed. For example,
        // with a scroll range of 300, an offset of -300 shows it and -299 hides it.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            if (Math.abs(verticalOffset) >= layout.getTotalScrollRange()) {
                searchTv.setVisibility(View.VISIBLE);
            } else {
                searchTv.setVisibility(View.GONE);
            }
        });

        // The listener is attached before start is called, so fixes from either start path reach
        // onLocationChanged.
        locationUtils = new LocationUtils();
        locationUtils.setaMapLocationListener(this);
        locationUtils.init(mContext);
        // Request code 200 is matched in onRequestPermissionsResult, which starts location on
        // grant; if permission is already held, location starts at once.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {//判断是否获取权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            locationUtils.start();
        }

        //购物车商品列表
        carListAdapter = new ServiceGoodsCarListAdapter(mContext, (v, position) -> {
            ServiceShopCard.DataBean.GoodsListBean goodsListBean = serviceShopCard.getData().get(0).getGoods_list().get(position);
            switch (v.getId()) {
                case R.id.add_img:
                    changeNumber("1", goodsListBean.getSpec_id(), goodsListBean.getGoods_id());
                    break;
                case R.id.reduce_img:
                    changeNumber("-1", goodsListBean.getSpec_id(), goodsListBean.getGoods_id());
                    break;
                default:
                    break;
            }
        });
        goodsRecy.setLayoutManager(new LinearLayoutManager(mContext));
        // A 0.5dp divider in color_f2f2f2 between cart rows.
        goodsRecy.addItemDecoration(new SpacesItemDecoration(0, CommonUtils.dip2px(mContext, 0.5f), getResources().getColor(R.color.color_f2f2f2)));
        goodsRecy.setAdapter(carListAdapter);

        // The three requests run independently, and their handlers cope with any arrival order;
        // with store_id 0 only the details request is skipped.
        if (isNetWork(mContext)) {
            getStoreCouponList();
            getGoodCarList();
            getStoreDetails();
        }

        // Inflated with no parent because the popup window supplies the container.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_shop_details_layout, null);
        img1 = itemView.findViewById(R.id.imageView16);
        TextView addMark = itemView.findViewById(R.id.textView216);
        TextView shopDatails = itemView.findViewById(R.id.textView241);
        TextView call = itemView.findViewById(R.id.textView246);
        // The favorite toggle picks delete or add from the current flag, then flips the flag
        // immediately; the icon itself changes only when the server reports success.
        addMark.setOnClickListener(v -> {
            if (isFavorite) {
                delFavorite();
            } else {
                setStoreMark();
            }
            isFavorite = !isFavorite;
            pw.dismiss();
        });

        // Needs serviceStoreDetails to be loaded; it opens the details fragment with the loaded
        // data and closes the popup.
        shopDatails.setOnClickListener(v -> {
            ServiceStoreDetailsFragment.newInstance(serviceStoreDetails.getData()).show(getFragmentManager(), "storeDetails");
            pw.dismiss();
        });
        call.setOnClickListener(v -> {
            // An empty store phone shows a "no store phone number" toast; otherwise a confirmation
            // dialog asks before dialing.
            if ("".equals(serviceStoreDetails.getData().getStore_tel())) {
                ToastUtil.showShortToast("暂无商店电话号码");
            } else {
                new MaterialDialog.Builder(mContext).title("提示").positiveText("拨打")
                        .negativeText("取消")
                        .content("是否要拨打客服电话?").onPositive((dialog1, which) -> {
                    // From Android M on, CALL_PHONE must be granted at runtime, so a missing grant
                    // is requested with REQUEST_CODEC; on older versions the install-time grant
                    // lets callPhone run directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    REQUEST_CODEC);
                        } else {
                            callPhone();
                        }
                    } else {
                        callPhone();
                    }


                }).show();
                // The popup closes as soon as the confirmation dialog is shown, not after the user
                // answers it.
                pw.dismiss();
            }
        });


        // Registered last in initData and unregistered in onDestroy, so subscribers never run
        // before the views and adapter exist.
        EventBus.getDefault().register(this);
    }

    /**
     * Any ServiceStoreShop.DataBean posted on the bus reloads the cart; it is delivered on the
     * main thread because the reload ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ServiceStoreShop.DataBean dataBean) {
        getGoodCarList();
    }

    /**
     * Rebuilds the cart bar from serviceShopCard and serviceStoreDetails, either of which may
     * still be null. Example: two lines with total_price "12.5" and "7.5" and counts 2 and 1 give
     * allPrice 20.0 and a count label of 3; with start_money 20, checkout is enabled because 20.0
     * >= 20.
     */
    private void setButtonText() {
        // Reset first because the loop accumulates into the field, and the settlement click reads
        // the result.
        allPrice = 0;
        // With no cart response yet, nothing in the bar changes.
        if (serviceShopCard != null) {
            if (serviceShopCard.getData().size() > 0) {
                List<ServiceShopCard.DataBean.GoodsListBean> list = serviceShopCard.getData().get(0).getGoods_list();
                int total_num = 0;
                for (int i = 0; i < serviceShopCard.getData().get(0).getGoods_list().size(); i++) {
                    // total_price arrives as a string and is parsed per line; a non-numeric value
                    // throws NumberFormatException.
                    allPrice += Double.parseDouble(list.get(i).getTotal_price());
                    total_num += list.get(i).getTotal_num();
                }

                totalTv.setText(String.format("共计: %s件", total_num));
                if (serviceStoreDetails != null) {
                    totalAmountTv.setText(String.format("合计: ￥%s", allPrice + serviceStoreDetails.getData().getExpress_money()));
                }

                // The enabled checkout style needs both loaded details and allPrice at or above
                // start_money; without details neither branch runs, and the button keeps its
                // previous text.
                if (serviceStoreDetails != null && allPrice >= serviceStoreDetails.getData().getStart_money()) {
                    settlementTv.setText("去结算");
                    settlementTv.setBackgroundColor(Color.parseColor("#58d178"));
                    settlementTv.setTextColor(getResources().getColor(R.color.white));
                } else if (serviceStoreDetails != null) {
                    settlementTv.setText(String.format("%s元起送", serviceStoreDetails.getData().getStart_money()));
                    settlementTv.setBackgroundColor(Color.parseColor("#535356"));
                    settlementTv.setTextColor(getResources().getColor(R.color.color_999999));
                }
                totalTv.setTextColor(getResources().getColor(R.color.white));
                totalAmountTv.setTextColor(getResources().getColor(R.color.white));

                // Applied after the minimum-order check so the suspended label and gray style
                // override it.
                if (isStop) {
                    settlementTv.setBackgroundColor(Color.parseColor("#535356"));
                    settlementTv.setTextColor(getResources().getColor(R.color.color_999999));
                    settlementTv.setText("暂停营业");
                }
                if (serviceStoreDetails != null) {
                    // The express fee gets a ¥ prefix and is handed to
                    // TextViewUtils.setFirstLessen with a factor of 0.8f.
                    TextViewUtils.setFirstLessen(expressMoneyTv, String.format("¥%s",
                            serviceStoreDetails.getData().getExpress_money()), 0.8f);
                }
            } else {
                // Empty cart: the labels reset to "no goods selected" and the minimum-order text,
                // and an open panel is closed.
                totalTv.setText("未选中商品");
                if (serviceStoreDetails != null) {
                    settlementTv.setText(String.format("%s元起送", serviceStoreDetails.getData().getStart_money()));
                }
                settlementTv.setBackgroundColor(Color.parseColor("#535356"));
                totalTv.setTextColor(getResources().getColor(R.color.color_999999));
                totalAmountTv.setText("");
                settlementTv.setTextColor(getResources().getColor(R.color.color_999999));
                // Closing the panel flips isShow as well, so the next cart-bar tap opens it
                // instead of doing nothing visible.
                if (goodsCarlistDatailsLayout.getVisibility() == View.VISIBLE) {
                    isShow = !isShow;
                    goodsCarlistDatailsLayout.setVisibility(View.GONE);
                    bgView.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Written only by setButtonText; the settlement click compares this last computed sum against
     * start_money.
     */
    private double allPrice = 0;

    /**
     * Fills the header from serviceStoreDetails and must run only after the details response. It
     * also decides isStop and starts a route estimate when a location fix exists. The background
     * image is blurred with radius 20 and sampling 2.
     */
    private void setDeta() {
        ServiceStoreDetails.DataBean dataBean = serviceStoreDetails.getData();
        storeNameTv.setText(dataBean.getStore_name());
        Glide.with(mContext).load(dataBean.getSurface_plot()).into(storeImg);
        Glide.with(mContext).load(dataBean.getBg()).apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 2))).into(storeBg);
        // The pager holds one goods-list fragment, which gets the store id and phone.
        Fragment[] fragments = new Fragment[]{
                ServiceStoreShopListFragment.newInstance(dataBean.getId(), dataBean.getStore_tel())
        };
        CommVpAdapter commVpAdapter = new CommVpAdapter(getSupportFragmentManager(), fragments);
        storeVp.setAdapter(commVpAdapter);
        storeVp.setScanScroll(false);
        storeVp.setOpenAnimation(false);

        // is_stop 1 forces the stopped state. Otherwise, non-empty banking hours let checkTime
        // decide, and a non-empty latest delivery time that has already passed today can only set
        // it to stopped. Example: with hours "09:00-21:00" and latest delivery "20:30", at 20:45
        // the hours allow orders but the delivery cutoff stops them.
        isStop = dataBean.getIs_stop() == 1;
        if (dataBean.getIs_stop() != 1) {
            if (!dataBean.getBanking_hours().equals("")) {
                isStop = checkTime(dataBean.getBanking_hours());
            }
            if (!dataBean.getLatest_delivery_time().equals("")) {
                // Today's date plus the configured time-of-day is turned into a timestamp and
                // multiplied by 1000L, so it can be compared with currentTimeMillis.
                long time = DateUtils.date2TimeStamp(String.format("%s-%s-%s %s", DateUtils.getYear(),
                        DateUtils.getMonths(), DateUtils.getCurrentDay(), dataBean.getLatest_delivery_time())) * 1000L;
                if (System.currentTimeMillis() > time) {
                    isStop = true;
                }

            }
        }

        // A favorite_id of zero leaves isFavorite unchanged, so it stays false unless the user
        // toggled it first.
        if (dataBean.getFavorite_id() != 0) {
            img1.setImageDrawable(getResources().getDrawable(R.drawable.ic_mark_select));
            isFavorite = true;
        }
        // The estimate runs from the store's coordinates to the user; it happens only when a fix
        // arrived before the details. For store 1, onLocationChanged also estimates from the
        // nearest dot.
        if (aMapLocation != null) {
            getTime(new LatLonPoint(dataBean.getLatitude(),
                            dataBean.getLongitude()),
                    new LatLonPoint(aMapLocation.getLatitude(),
                            aMapLocation.getLongitude()));
        }
    }

    /**
     * 获取商店详情
     */
    private void getStoreDetails() {
        // No store id was passed, so there is nothing to fetch.
        if (store_id == 0) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store_id));
        HttpHelper.getInstance().post(mContext, API_GETSTOREDETAILS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    // A late response is dropped while the activity is finishing, because setDeta
                    // loads images and builds fragments on it.
                    if (isFinishing()) return;

                    serviceStoreDetails = JSONObject.parseObject(response.body(), ServiceStoreDetails.class);
                    setDeta();

                    // The cart bar needs both responses; if the cart came first it is refreshed
                    // here, otherwise getGoodCarList's handler does it.
                    if (serviceShopCard != null) {
                        setButtonText();
                    }

                }
            }
        });
    }

    /**
     * 商店收藏
     */
    private void setStoreMark() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store_id));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_ADDFAVORITE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    // Status 1 turns the popup icon to selected; either way the server's info text
                    // is shown.
                    if (jsonObject.getInteger("status") == 1) {
                        showToastShort(jsonObject.getString("info"));
                        img1.setImageDrawable(getResources().getDrawable(R.drawable.ic_mark_select));
                    } else {
                        showToastShort(jsonObject.getString("info"));
                    }
                }
            }
        });
    }

    /**
     * 删除商店收藏
     */
    private void delFavorite() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store_id));
        HttpHelper.getInstance().post(mContext, API_DELFAVORITE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    // On success the icon returns to unselected and the info text is shown; other
                    // statuses show nothing.
                    if (jsonObject.getInteger("status") == 1) {
                        showToastShort(jsonObject.getString("info"));
                        img1.setImageDrawable(getResources().getDrawable(R.drawable.ic_mark_unselect));
                    }
                }
            }
        });
    }

    /**
     * 获取优惠券
     */
    private void getStoreCouponList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store_id));
        HttpHelper.getInstance().post(mContext, API_STORE_COUPON, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    coupon = JSONObject.parseObject(response.body(), Coupon.class);
                    // The coupon dialog opens only when the store has coupons; tapping an entry
                    // claims the coupon at that position by its id.
                    if (coupon.getData().size() > 0) {
                        dialogRedPack = new DialogRedPack(mContext, coupon.getData(), position -> getCoupon(String.valueOf(coupon.getData().get(position).getId()), position));
                        dialogRedPack.show();
                    }
                }
            }
        });
    }

    /**
     * 购物车列表
     */
    private void getGoodCarList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store_id));
        HttpHelper.getInstance().post(mContext, API_LISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // JsonUtils.convert can yield null, and setButtonText is still called, which then
                // leaves the bar unchanged.
                serviceShopCard = JsonUtils.convert(response.body(), ServiceShopCard.class);
                if (serviceShopCard != null) {
                    if (serviceShopCard.getData().size() > 0) {
                        // With an empty data array the adapter keeps its old rows, but
                        // setButtonText closes the panel in that case.
                        carListAdapter.setList(serviceShopCard.getData().get(0).getGoods_list());
                    }

                }
                setButtonText();
            }
        });
    }

    /**
     * 购物车加减
     */
    private void changeNumber(String number, int spec_id, int goods_id) {
        // Sends a quantity change of number, "1" or "-1", for one goods spec. On status 1 it posts
        // an EventMassg and reloads the cart; on any other status it toasts the server's info
        // text.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", String.valueOf(goods_id));
        map.put("goods_spec_id", String.valueOf(spec_id));
        map.put("num", number);
        HttpHelper.getInstance().post(mContext, API_DOLISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    if (jsonObject.getInteger("status") == 1) {
                        // A decrease posts code 45 with -1; an increase posts code 44 with the
                        // parsed number, 1 for "1", plus the spec and goods ids.
                        if (number.equals("-1")) {
                            EventBus.getDefault().post(new EventMassg(45, -1, spec_id, goods_id));
                        } else {
                            EventBus.getDefault().post(new EventMassg(44, Integer.parseInt(number), spec_id, goods_id));
                        }
                        // The cart is reloaded so counts and totals come from the server rather
                        // than being adjusted locally.
                        getGoodCarList();
                    } else {
                        ToastUtil.showShortToast(jsonObject.getString("info"));
                    }

                }
            }
        });
    }

    /**
     * 获取优惠券
     */
    private void getCoupon(String coupon_id, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("coupon_id", coupon_id);
        HttpHelper.getInstance().post(mContext, API_GET_COUPON, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    if (jsonObject.getInteger("status") == 1) {
                        showToastShort(jsonObject.getString("info"));
                        // On a successful claim the dialog moves past the claimed coupon's
                        // position.
                        dialogRedPack.nextPage(position);
                    }
                    showToastShort(jsonObject.getString("info"));
                }

            }
        });
    }

    /**
     * Called only from onLocationChanged for store 1, so aMapLocation is set; each fix sends a new
     * request with the user's latitude and longitude.
     */
    private void getDistanceDot() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store_id));
        map.put("lat", String.valueOf(aMapLocation.getLatitude()));
        map.put("lng", String.valueOf(aMapLocation.getLongitude()));
        HttpHelper.getInstance().post(mContext, API_GETMINDISTANCEDOT, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                distanceDot = JsonUtils.convert(response.body(), DistanceDot.class);
                if (distanceDot == null) {
                    return;
                }
                // If a dot is found, the delivery estimate runs from the dot to the user. If not,
                // the store is marked stopped, the cart bar is re-rendered, and EventMassg 47
                // "stop" is posted. Any parsed response then requests month sales.
                if (distanceDot.getData() != null) {
                    getTime(new LatLonPoint(distanceDot.getData().getLat(), distanceDot.getData().getLng()),
                            new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                } else {
                    isStop = true;
                    setButtonText();
                    EventBus.getDefault().post(new EventMassg(47, "stop"));
                }
                getMonthSales();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after the request completes, so the banner matches isStop at that
                // moment, including a stop already set by setDeta.
                stopBusinessTv.setVisibility(isStop ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * @param latLonPointA   高德坐标
     * @param latLonPointATo 高德坐标
     */
    private void getTime(LatLonPoint latLonPointA, LatLonPoint latLonPointATo) {//计算预计送达时间
        // A new RouteSearch is built per call and only its driving callback does any work. The
        // query uses the default driving strategy with no waypoints and no avoid areas.
        RouteSearch mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                // On an error code or an empty result, the estimate text is left as it was.
                if (i != AMapException.CODE_AMAP_SUCCESS || driveRouteResult == null
                        || driveRouteResult.getPaths() == null || driveRouteResult.getPaths().isEmpty()) {
                    return;
                }
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                int distance = (int) drivePath.getDistance();
                int dur = (int) drivePath.getDuration();
                String dis;
                if (distance > 1000) // 如果距离大于1000米显示多少公里
                {
                    dis = Math.round(distance / 100.0) / 10.0 + "公里";
                } else if (distance < 1000 && distance > 10) // 小于1000米时大于10米
                {
                    dis = distance + "米";
                }
                // A fixed 20 minutes (1200 s) is added to the driving time, and the result is
                // shown as whole hours or minutes by integer division. Example: 1500 s becomes
                // 2700 s, shown as 45 minutes; 3000 s becomes 4200 s, over 3600, shown as 1 hour.
                dur += 20 * 60;
                if (dur > 60 * 60) {
                    estimatedTimeTv.setText(String.format("预计送达时间约%s小时", dur / 60 / 60));
                } else {
                    estimatedTimeTv.setText(String.format("预计送达时间约%s分钟", dur / 60));
                }
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }
        });
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(latLonPointA, latLonPointATo);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null, null, "");
        mRouteSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * Returning to this screen reloads the cart, since other screens may have changed it, and
     * posts an EventMassg with an empty string.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getGoodCarList();
        EventBus.getDefault().post(new EventMassg(""));
    }

    @OnClick({R.id.button_goodcar_layout, R.id.bg_view, R.id.search_img, R.id.search_tv,
            R.id.settlement_tv, R.id.collection_img, R.id.customer_service_img, R.id.empty_list_tv})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.button_goodcar_layout:
            case R.id.bg_view:
                // The cart panel toggles only while the store is open and the cart response has at
                // least one entry.
                if (!isStop && serviceShopCard != null && serviceShopCard.getData().size() > 0) {
                    isShow = !isShow;
                    goodsCarlistDatailsLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    bgView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.customer_service_img:
                pw = new CommonPopupWindow.Builder(this).setView(itemView)
                        .setOutsideTouchable(true)
                        .setBackGroundLevel(0.6f)
                        .create();
                // The popup drops below the customer-service icon, shifted 250 px to the left.
                pw.showAsDropDown(customerServiceImg, -250, 0);
                break;
            case R.id.empty_list_tv:
                DialogProduct.with(mContext).title("提示").message("确定要清空购物车吗?")
                        .leftBt("确定", product -> {
                            // The ids come from the current cart through getIds, which needs a
                            // non-empty goods list.
                            delAllGoodsCar(getIds());
                            product.dismiss();
                        }).rightBt("取消", Dialog::dismiss).create().show();
                break;
            case R.id.collection_img://优惠券列表
                bundle.putInt("store_id", store_id);
                CommonUtils.goActivity(mContext, ServiceCouponActivity.class, bundle);
                break;
            case R.id.search_img:
            case R.id.search_tv:
                bundle.putInt("store_id", store_id);
                // dot_id is added only for store 1 after a nearest dot has been resolved.
                if (store_id == 1 && distanceDot != null && distanceDot.getData() != null) {
                    bundle.putInt("dot_id", distanceDot.getData().getId());
                }
                CommonUtils.goActivity(mContext, ServiceStoreSearchActivity.class, bundle);
                break;
            case R.id.settlement_tv:
                // Checkout is ignored until the store details have loaded, because it needs
                // start_money and the delivery time.
                if (serviceStoreDetails == null) {
                    break;
                }
                if (!isStop) {
                    if (serviceShopCard != null && serviceShopCard.getData().size() > 0) {
                        // Uses allPrice from the last setButtonText. Example shortfall:
                        // start_money 20 and allPrice 12.5 give a message that 7.5 more is needed.
                        if (allPrice >= serviceStoreDetails.getData().getStart_money()) {
                            // The order preview receives the first cart entry as a Parcelable,
                            // along with the store's latest delivery time.
                            bundle.putParcelable("carlist", serviceShopCard.getData().get(0));
                            bundle.putString("delivery_time", serviceStoreDetails.getData().getLatest_delivery_time());
                            CommonUtils.goActivity(mContext, ServiceOrderPreviewActivity2.class, bundle);
                        } else {
                            DialogProduct.with(mContext).title("提示")
                                    .message(String.format("未达起送金额%s元,还差%s元配送", serviceStoreDetails.getData().getStart_money(), serviceStoreDetails.getData().getStart_money() - allPrice))
                                    .leftBt("确定", Dialog::dismiss).rightBt("取消", Dialog::dismiss).create().show();
                        }
                    } else {
                        showToastShort("购物车无商品");
                    }


                } else {
                    showToastShort("店铺暂停营业");
                }
                break;
        }
    }

    /**
     * 判断当前店铺是否在营业
     */
    private boolean checkTime(String bankingHours) {
        int Year = DateUtils.getYear();
        int Month = DateUtils.getMonths();
        int Day = DateUtils.getCurrentDay();

        String[] str = bankingHours.split(",");
        for (String s : str) {
            String[] time = s.split("-");

            long time1 = DateUtils.date2TimeStamp(String.format("%s-%s-%s %s", Year, Month, Day, time[0])) * 1000L;
            long time2 = DateUtils.date2TimeStamp(String.format("%s-%s-%s %s", Year, Month, Day, time[1])) * 1000L;

            if (System.currentTimeMillis() > time1 && System.currentTimeMillis() < time2) {
                return false;
            }
        }
        return true;
    }

    /**
     * 删除购物车全部商品
     */
    private void delAllGoodsCar(String ids) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("ids", ids);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DELLISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body()) == 1) {
                    getGoodCarList();
                    EventBus.getDefault().post(new EventMassg(46, "cancel"));
                }
            }
        });

    }

    private void getCouponList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store_id));
        HttpHelper.getInstance().post(mContext, API_MYCOUPON, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    coupon = JSONObject.parseObject(response.body(), Coupon.class);
                }
            }
        });
    }

    /**
     * 获取店铺售卖数量
     */
    private void getMonthSales() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        if (distanceDot != null && distanceDot.getData() != null) {
            map.put("dot_id", String.valueOf(distanceDot.getData().getId()));
        }

        map.put("store_id", String.valueOf(store_id));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETSTOREMONTHSALES, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body()) == 1) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    monthSalesTv.setText(String.format("已售%s", jsonObject.getJSONObject("data").getInteger("month_sales")));
                }
            }
        });
    }

    /**
     * Joins the first cart entry's line ids with commas and removes the trailing comma, so ids 5
     * and 9 give "5,9". An empty list makes deleteCharAt(-1) throw, so it must only be called on a
     * non-empty cart.
     */
    private String getIds() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < serviceShopCard.getData().get(0).getGoods_list().size(); i++) {
            stringBuilder.append(serviceShopCard.getData().get(0).getGoods_list().get(i).getId());
            stringBuilder.append(",");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }


    /**
     * 拨打电话
     */
    private void callPhone() {
        //判断是否有拨打电话的权限,6.0以后需要动态获取

        int callPhonePermission = ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE);
        // With CALL_PHONE granted, the dialer opens with the store's number as a tel: URI. If the
        // rationale should be shown, it toasts that the permission was denied and must be
        // re-enabled; otherwise it requests the permission with REQUEST_CODE.
        if (callPhonePermission == PackageManager.PERMISSION_GRANTED) {        //判断权限是否开启
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceStoreDetails.getData().getStore_tel())));

        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
            ToastUtil.showShortToast("您已禁止该权限，需要重新开启");
        } else {
            //弹出权限请求对话框，
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The popup-button request is answered by checking the current grant rather than
        // grantResults.
        if (requestCode == REQUEST_CODEC) {
            if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                ToastUtil.showShortToast("授权失败");
            }
        }
        if (requestCode == 200) {
            // Location updates start only after the user grants access.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationUtils.start();
            } else {
                Toast.makeText(mContext, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Location is stopped and the bus is unregistered before super.onDestroy, so no fix or event
     * reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        itemView = null;
        locationUtils.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Every fix replaces the stored one; for store 1, every fix also sends a new nearest-dot
     * request, which refreshes isStop, the estimate and month sales.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
        if (store_id == 1) {
            getDistanceDot();
        }
    }
}
