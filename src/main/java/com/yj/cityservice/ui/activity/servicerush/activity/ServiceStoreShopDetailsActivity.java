/*
 * Shows one product of a service store and lets the user manage that store's cart from the same
 * page. initData reads the goods and store ids from the Intent and sets up the banner, the
 * hot-goods grid and the cart list. getData then loads the goods; when that request finishes it
 * starts the cart, store-details and hot-goods requests, and the store reply starts the address
 * lookup and the driving distance. Every cart change, whether from the buttons, cart rows or
 * EventBus messages, goes through changeNumber, which fetches the cart again. setButtonText then
 * recomputes the footer from the shared fields serviceShopCard, serviceStoreDetails, specId and
 * isStop. The replies can arrive in any order, so setButtonText runs from both the cart and the
 * store reply and checks serviceStoreDetails for null.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSONObject;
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
import com.yj.cityservice.config.AppManager;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.dialog.ServiceAddCardDialog;
import com.yj.cityservice.dialog.ServiceAddCardDialog2;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.retail.RetailActivity;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.adapter.ImagListAdapter;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceGoodsCarListAdapter;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceGoodsDetailsHotGoodsAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceAddress;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceGoodsDetails;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreDetails;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;
import com.yj.cityservice.ui.activity.servicerush.utils.TextViewUtils;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DateUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.ToastUtil;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.JsonUtils;
import com.yj.cityservice.view.RadioTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The uid, token and mContext used by every request, and helpers such as isNetWork and
 * showToastShort, are not declared here and come from BaseActivity2.
 */
public class ServiceStoreShopDetailsActivity extends BaseActivity2 {
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.myBanner)
    BGABanner myBanner;
    @BindView(R.id.emptyImage)
    ImageView emptyImage;
    @BindView(R.id.spec_tv)
    TextView specTv;
    @BindView(R.id.selectSpec_tv)
    TextView selectSpecTv;
    @BindView(R.id.shopDetailsRecy)
    RecyclerView shopDetailsRecy;
    @BindView(R.id.delivery_time_tv)
    TextView deliveryTimeTv;
    @BindView(R.id.shop_price)
    TextView shopPrice;
    @BindView(R.id.shop_line_price_tv)
    TextView shopLinePriceTv;
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.sales_tv)
    TextView salesTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.store_imgview)
    ImageView storeImgview;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.freight_tv)
    TextView freightTv;
    @BindView(R.id.go_store_tv)
    TextView goStoreTv;
    @BindView(R.id.hotGoodsRecy)
    RecyclerView hotGoodsRecy;
    @BindView(R.id.hotgoods_layout)
    LinearLayout hotgoodsLayout;
    @BindView(R.id.constraintLayout2)
    LinearLayout constraintLayout2;
    @BindView(R.id.collection_img)
    ImageView collectionImg;
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.goods_recy)
    RecyclerView goodsRecy;
    @BindView(R.id.goods_carlist_datails_layout)
    ConstraintLayout goodsCarlistDatailsLayout;
    @BindView(R.id.finish_img)
    ImageView finishImg;
    @BindView(R.id.hide_view)
    RadioTextView hideView;
    @BindView(R.id.goods_num_tv)
    TextView goodsNumTv;
    @BindView(R.id.button_goodcar_layout)
    ConstraintLayout buttonGoodcarLayout;
    @BindView(R.id.totalTv)
    TextView totalTv;
    @BindView(R.id.totalAmount_tv)
    TextView totalAmountTv;
    @BindView(R.id.settlement_tv)
    TextView settlementTv;
    @BindView(R.id.good_reduce_img)
    ImageView goodReduceImg;
    @BindView(R.id.good_add_img)
    ImageView goodAddImg;
    /**
     * Goods id sent by changeNumber(int), setFavorite and delFavorite. Cart-row clicks and events
     * overwrite it, so it does not always hold the id of the product on screen.
     */
    private String goodsID;
    /**
     * Banner image URLs; setData appends to this list rather than replacing it.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Latest cart reply, replaced on each getGoodCarList success; only group 0 of its data is read
     * anywhere in this class.
     */
    private ServiceShopCard serviceShopCard;
    private ServiceGoodsCarListAdapter carListAdapter;
    /**
     * Starts as the store_id extra and is replaced by the goods' own store id once the details
     * arrive; it scopes the cart, store and hot-goods requests.
     */
    private int storeId;
    /**
     * Goods details from getData; the click and event handlers read it directly, so they rely on
     * the goods reply having arrived.
     */
    private ServiceGoodsDetails details;
    private ServiceGoodsDetailsHotGoodsAdapter serviceGoodsDetailsHotGoodsAdapter;
    private ServiceStoreShop serviceStoreShop;
    private ServiceStoreDetails serviceStoreDetails;
    private int Number = 0;
    /**
     * Zero opens ServiceStoreDetailActivity from the go-to-store buttons; any other value opens
     * RetailActivity.
     */
    private int is_supermarket = 0;
    private boolean isFavorite;
    private ImagListAdapter imagListAdapter;
    /**
     * Spec used by changeNumber(int) and matched against cart rows in setButtonText; setData sets
     * it to the first spec, and the click handlers and events overwrite it.
     */
    private int specId;
    /**
     * Phone number dialled by callPhone.
     */
    private String stroeTel;
    /**
     * True when the store is flagged as stopped, is outside every banking-hours range, or is past
     * its latest delivery time; it blocks settlement and greys the checkout button.
     */
    private boolean isStop = false;
    private boolean isShowCarDateils;
    /**
     * Sum of price times quantity over the cart rows, without freight; setButtonText computes it
     * and it is compared with start_money at checkout.
     */
    private double allPrice = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_store_shop_datails;
    }

    @Override
    protected void initData() {
        // Each extra is read only when present, so missing ones keep their defaults: null for
        // strings and 0 for ints.
        if (getIntent().hasExtra("goodsId")) {
            goodsID = getIntent().getStringExtra("goodsId");
        }
        if (getIntent().hasExtra("store_id")) {
            storeId = getIntent().getIntExtra("store_id", 0);
        }
        if (getIntent().hasExtra("store_tel")) {
            stroeTel = getIntent().getStringExtra("store_tel");
        }
        if (getIntent().hasExtra("is_supermarket")) {
            is_supermarket = getIntent().getIntExtra("is_supermarket", 0);
        }
        // Registration lets onEvent receive messages posted by dialogs and other screens;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The banner gets a height equal to the screen-width value from CommonUtils and spans the
        // full width.
        myBanner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.screenWidth(mContext)));
        // Each banner page loads its URL into the page ImageView with Glide, with animations
        // turned off.
        myBanner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, view, path, position) -> {
            Glide.with(mContext)
                    .load(path)
                    .apply(new RequestOptions().dontAnimate())
                    .into(view);
        });
        serviceGoodsDetailsHotGoodsAdapter = new ServiceGoodsDetailsHotGoodsAdapter(mContext);
        hotGoodsRecy.setLayoutManager(new GridLayoutManager(mContext, 2));
        hotGoodsRecy.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(mContext, 5), CommonUtils.dip2px(mContext, 5)));
        // A tap on the whole item opens another copy of this page for that product in the same
        // store; a tap on any other child view opens the add-to-cart dialog for it with the
        // argument 1.
        serviceGoodsDetailsHotGoodsAdapter.setListener(new OnItemChildViewClickListener() {
            @Override
            public void onChildViewClickListener(View view, int position) {
                if (view.getId() == R.id.itemView) {
                    Bundle bundle = new Bundle();
                    // The position indexes serviceStoreShop.getData(), the same list that
                    // getStoreHotGoods hands to this adapter.
                    bundle.putString("goodsId", String.valueOf(serviceStoreShop.getData().get(position).getId()));
                    bundle.putInt("store_id", storeId);
                    CommonUtils.goActivity(mContext, ServiceStoreShopDetailsActivity.class, bundle, true);
                } else {
                    ServiceAddCardDialog.newInstance(serviceStoreShop.getData().get(position),
                            1)
                            .show(getSupportFragmentManager(), "goodscar");
                }

            }
        });
        imagListAdapter = new ImagListAdapter(mContext);
        hotGoodsRecy.setAdapter(serviceGoodsDetailsHotGoodsAdapter);
        // Without a network nothing loads at all, because getData's onFinish is what starts the
        // cart, store and hot-goods requests.
        if (isNetWork(mContext)) {
            getData();
        }
        //AppBarLayout的滑动监听
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The title and go-to-store button appear only when the bar is fully collapsed. With a
            // scroll range of 600, an offset of -600 shows them and -599 hides them.
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                titleTv.setVisibility(View.VISIBLE);
                goStoreTv.setVisibility(View.VISIBLE);
            } else {
                titleTv.setVisibility(View.GONE);
                goStoreTv.setVisibility(View.GONE);
            }
        });

        goodsRecy.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRecy.addItemDecoration(new SpacesItemDecoration(0, CommonUtils.dip2px(mContext, 0.5f),
                getResources().getColor(R.color.color_f2f2f2)));
        // Cart-row buttons copy the row's spec and goods id into the shared fields before calling
        // changeNumber, because changeNumber(int) reads those fields instead of taking arguments.
        carListAdapter = new ServiceGoodsCarListAdapter(mContext, (view, position) -> {
            // The position indexes the goods list of cart group 0, the same list given to
            // carListAdapter.
            ServiceShopCard.DataBean.GoodsListBean bean = serviceShopCard.getData().get(0).getGoods_list().get(position);
            switch (view.getId()) {
                case R.id.add_img:
                    specId = bean.getSpec_id();
                    goodsID = String.valueOf(bean.getGoods_id());
                    changeNumber(1);
                    break;
                case R.id.reduce_img:
                    specId = bean.getSpec_id();
                    goodsID = String.valueOf(bean.getGoods_id());
                    changeNumber(-1);
                    break;
                default:
                    break;

            }

        });


        goodsRecy.setAdapter(carListAdapter);

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this)
                .setActionbarView(toolbar)
                .setTransparentStatusbar(true)
                .setLightStatusBar(true)
                .process();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMassg massg) {
        // Status 10 changes the quantity of the shown product: p2 is the spec id and p1 the amount
        // to add or remove.
        if (massg.getStatus() == 10) {
            specId = massg.getP2();
            goodsID = String.valueOf(details.getData().getId());
            changeNumber(massg.getP1());
        }
        if (massg.getStatus() == 99) {
            // Status 99 goes straight to the order preview with the goods data when the first
            // spec's price string is exactly "0". Otherwise it changes the cart with explicit
            // quantity, spec and goods id, leaving the shared fields untouched.
            if (details.getData().getSpec().get(0).getPrice().equals("0")) {//跳转到预览界面
                Bundle bundle = new Bundle();
                bundle.putParcelable("details_bean", details.getData());
                CommonUtils.goActivity(mContext, ServiceOrderPreviewActivity2.class, bundle);
            } else {
                changeNumber(massg.getP1(), massg.getP2(), massg.getP3());
            }
        }
    }


    /**
     * For the spec whose id matches, the parts of spec_sku_id are matched by position to the
     * speclist groups. With "12_34", value id 12 is looked up in group 0 and 34 in group 1, and
     * their names are joined, e.g. "Red,Large," becomes "Red,Large".
     */
    private void getSpecInfo(int spec) {//获取规格列表信息
        StringBuilder builder = new StringBuilder();
        for (ServiceGoodsDetails.DataBean.SpecBean bean : details.getData().getSpec()) {
            if (bean.getId() == spec) {
                if (bean.getSpec_sku_id().contains("_")) {//有多个规格的话
                    String[] ss = bean.getSpec_sku_id().split("_");
                    for (int i = 0; i < ss.length; i++) {
                        for (int j = 0; j < details.getData().getSpeclist().get(i).getList().size(); j++) {
                            if (Integer.parseInt(ss[i]) == details.getData().getSpeclist().get(i).getList().get(j).getSpec_value_id()) {
                                builder.append(details.getData().getSpeclist().get(i).getList().get(j).getSpec_value());
                                builder.append(",");
                            }
                        }
                    }
                } else {
                    // A matching spec whose sku has no underscore returns from the whole method,
                    // leaving the current spec label unchanged.
                    return;
                }
            }
        }
        // Drops the trailing comma left by the loop.
        builder.deleteCharAt(builder.length() - 1);
        selectSpecTv.setText(builder.toString());
    }


    /**
     * 计算距离
     */
    private void getTime(LatLonPoint latLonPoint, LatLonPoint latLonPoint1) {
        // Runs an asynchronous AMap driving-route search from the store to the address; only the
        // driving callback does anything.
        RouteSearch mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                // With no result or no paths, the distance label keeps its previous text.
                if (result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
                    return;
                }
                DrivePath drivePath = result.getPaths().get(0);
                int distance = (int) drivePath.getDistance();
                int dur = (int) drivePath.getDuration();
                // Distances over 1000 m are shown in kilometres with one decimal, and shorter ones
                // in metres. For 2345 m: 2345/100.0 = 23.45, rounded to 23, divided by 10 gives
                // 2.3 km.
                String mindur = distance > 1000 ? "距离约:" + Math.round(distance / 100.0) / 10.0 + "公里" : "距离约:" + distance + "米";
                deliveryTimeTv.setText(mindur);
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(latLonPoint, latLonPoint1);
        // Uses route mode 0 and passes no extra route constraints.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
        mRouteSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * Loads the goods details. storeId is taken from the reply before the status check, and
     * setData runs only when the status is "1".
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", goodsID);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETGOODSDETAILS,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        if (JsonUtils.isOk(response.body())) {
                            details = JSONObject.parseObject(response.body(), ServiceGoodsDetails.class);
                            storeId = details.getData().getStore_id();
                            if (details.getStatus().equals("1")) {
                                setData();
                            }

                        }
                    }

                    // OkGo calls onFinish after success or failure, so the three follow-up
                    // requests always start. If the goods request failed they use the storeId from
                    // the Intent. The three run concurrently and their replies may come back in
                    // any order.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getGoodCarList();
                        getStoreDetails();
                        getStoreHotGoods();
                    }
                });

    }

    /**
     * Looks up the user's addresses and draws the distance to each one marked as default; with
     * several defaults, the last route reply decides the label.
     */
    private void getAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GET_ADDRESS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    ServiceAddress address = JSONObject.parseObject(response.body(), ServiceAddress.class);
                    if (address != null && address.getData().size() > 0) {
                        for (int i = 0; i < address.getData().size(); i++) {
                            if (address.getData().get(i).getIs_default() == 1) {
                                // Needs serviceStoreDetails, which the store reply sets before it
                                // calls getAddress. LatLonPoint takes latitude first, then
                                // longitude.
                                getTime(new LatLonPoint(serviceStoreDetails.getData().getLatitude(), serviceStoreDetails.getData().getLongitude()),
                                        new LatLonPoint(address.getData().get(i).getLat(), address.getData().get(i).getLng()));
                            }
                        }

                    }

                }
            }
        });
    }


    /**
     * 设置商品详情数据
     */
    private void setData() {
        // The reply can arrive after the user has left the page; a finishing activity skips all
        // view updates.
        if (isFinishing()) {
            return;
        }
        ServiceGoodsDetails.DataBean info = details.getData();
        // The first spec is the default selection, so the product is expected to have at least one
        // spec.
        specId = details.getData().getSpec().get(0).getId();
        for (ServiceGoodsDetails.DataBean.ImgsBean bean : info.getImgs()) {
            imgs.add(bean.getImgurl());
        }
        myBanner.setData(imgs, new ArrayList<>());
        if (info.getSpeclist() != null && info.getSpeclist().size() > 0) {
            // With spec groups, the name is prefixed by the first value of the first group,
            // separated by a space.
            shopname.setText(String.format("%s %s", details.getData().getSpeclist().get(0).getList().get(0).getSpec_value(), info.getName()));
        } else {
            shopname.setText(info.getName());
        }
        // First branch: a spec price other than "0" is the promotional price, goods_price is
        // struck through, and the saving is truncated to whole yuan. With goods_price 12.5 and
        // price 9.9 the difference is 2.6, shown as "优惠2元".
        if (!details.getData().getSpec().get(0).getPrice().equals("0")) {
            TextViewUtils.setLessen(shopPrice, String.format("促销价￥%s", info.getSpec().get(0).getPrice()), 0.8f, 0, 4);
            shopLinePriceTv.setText(String.format("¥%s", info.getSpec().get(0).getGoods_price()));
            shopLinePriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textView21.setText(String.format("优惠%s元", (int) (Double.parseDouble(info.getSpec().get(0).getGoods_price()) - Double.parseDouble(info.getSpec().get(0).getPrice()))));
        } else if (Double.parseDouble(info.getSpec().get(0).getLine_price()) > 0 && Double.parseDouble(info.getSpec().get(0).getLine_price()) < Double.parseDouble(info.getSpec().get(0).getGoods_price())) {//促销价格（现价）小于市场价
            TextViewUtils.setLessen(shopPrice, String.format("促销价￥%s", info.getSpec().get(0).getLine_price()), 0.8f, 0, 4);
            shopLinePriceTv.setText(String.format("¥%s", info.getSpec().get(0).getGoods_price()));
            shopLinePriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textView21.setText(String.format("优惠%s元", (int) (Double.parseDouble(info.getSpec().get(0).getGoods_price()) - Double.parseDouble(info.getSpec().get(0).getLine_price()))));
        } else {
            // Third branch: only goods_price is shown, and the struck-through price and the saving
            // label are hidden.
            TextViewUtils.setFirstLessen(shopPrice, String.format("￥%s", info.getSpec().get(0).getGoods_price()), 0.8f);
            shopLinePriceTv.setVisibility(View.GONE);
            textView21.setVisibility(View.GONE);
        }
        // A product with no detail content shows the empty placeholder image.
        if (info.getContent().size() == 0) {
            emptyImage.setVisibility(View.VISIBLE);
        }
        selectSpecTv.setText("默认");
        // The unit suffix is set only when the unit string is non-empty.
        if (!info.getSpec().get(0).getGoods_unit().equals("")) {
            specTv.setText(String.format("/%s", info.getSpec().get(0).getGoods_unit()));
        }
        salesTv.setText(String.format("已售:%s", info.getSales_volume()));
        // A non-zero favourite id means the product is already a favourite, so the icon and flag
        // start in the favourited state.
        if (info.getGoods_favorite_id() != 0) {
            collectionImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_rating_select));
            isFavorite = true;
        }
        shopDetailsRecy.setLayoutManager(new LinearLayoutManager(mContext));
        // The detail images are listed vertically through imagListAdapter, which initData created.
        shopDetailsRecy.setAdapter(imagListAdapter);
        imagListAdapter.setList(info.getContent());


    }

    /**
     * Request code compared in onRequestPermissionsResult.
     */
    private final int REQUEST_CODEC = 4097;

    @OnClick({R.id.bg_view, R.id.collection_img, R.id.empty_list_tv, R.id.go_store_tv,
            R.id.good_add_img, R.id.hide_view, R.id.good_reduce_img, R.id.button_goodcar_layout, R.id.settlement_tv,
            R.id.spec_layout, R.id.goto_store_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.go_store_tv:
            case R.id.goto_store_tv:
                // Closes the store search page if it is on the stack. When the store detail page
                // is already below this one, this page just finishes and returns to it, instead of
                // opening another copy.
                if (AppManager.getAppManager().contains(ServiceStoreSearchActivity.class)) {
                    AppManager.getAppManager().finishActivity(ServiceStoreSearchActivity.class);
                }
                if (AppManager.getAppManager().contains(ServiceStoreDetailActivity.class)) {
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("storeId", storeId);
                    if (is_supermarket == 0) {
                        CommonUtils.goActivity(mContext, ServiceStoreDetailActivity.class, bundle);
                    } else {
                        CommonUtils.goActivity(mContext, RetailActivity.class, bundle);
                    }

                }

                break;
            case R.id.collection_img:
                // The id is reset to the shown product because cart clicks may have overwritten
                // goodsID. isFavorite changes only when the server confirms.
                goodsID = String.valueOf(details.getData().getId());
                if (isFavorite) {
                    delFavorite();
                } else {
                    setFavorite();
                }
                break;
            case R.id.bg_view:
            case R.id.button_goodcar_layout:
                // The cart sheet and the dimmed background are toggled together, so tapping the
                // background closes the sheet again.
                isShowCarDateils = isShowCarDateils ? false : true;
                goodsCarlistDatailsLayout.setVisibility(isShowCarDateils ? View.VISIBLE : View.GONE);
                bgView.setVisibility(isShowCarDateils ? View.VISIBLE : View.GONE);
                break;
            case R.id.empty_list_tv://清空列表
                // The confirm action sits on the left button; it deletes every row in cart group 0
                // in one request.
                DialogProduct.with(mContext)
                        .title("提示")
                        .message("确定要清空购物车吗?")
                        .leftBt("确定", product -> {
                            delAllGoodsCar(getIds());
                            product.dismiss();
                        })
                        .rightBt("取消", Dialog::cancel)
                        .create().show();


                break;
            case R.id.good_reduce_img:
                // Products with spec groups can only be reduced from the cart list; single-spec
                // products reduce the first spec by one.
                if ((details.getData().getSpeclist() != null && details.getData().getSpeclist().size() > 0)) {
                    showToastShort("多规格请到购物车减少数量");
                } else {
                    specId = details.getData().getSpec().get(0).getId();
                    goodsID = String.valueOf(details.getData().getId());
                    changeNumber(-1);
                }


                break;
            case R.id.good_add_img:
            case R.id.hide_view:
                // Products with spec groups open the spec picker dialog; single-spec products add
                // one of the first spec directly.
                if ((details.getData().getSpeclist() != null && details.getData().getSpeclist().size() > 0)) {//有多规格属性
                    ServiceAddCardDialog2.newInstance(details.getData()).show(getSupportFragmentManager(), "goodscar");
                } else {
                    specId = details.getData().getSpec().get(0).getId();
                    goodsID = String.valueOf(details.getData().getId());
                    changeNumber(1);
                }
                break;
            case R.id.settlement_tv:
                // Nothing happens until the store details have loaded, because start_money and the
                // delivery time come from them.
                if (serviceStoreDetails == null) {
                    break;
                }
                if (!isStop) {//非暂停营业
                    if (serviceShopCard != null && serviceShopCard.getData().size() > 0) {
                        // Below the minimum order, a dialog shows the gap. With start_money 20 and
                        // allPrice 15.5 it reads "未达起送金额20.0元,还差4.5元配送", assuming start_money is a
                        // double as the subtraction and the format suggest.
                        if (allPrice >= serviceStoreDetails.getData().getStart_money()) {
                            Bundle bundle = new Bundle();
                            // The preview receives only cart group 0 and the store's latest
                            // delivery time.
                            bundle.putParcelable("carlist", serviceShopCard.getData().get(0));
                            bundle.putString("delivery_time", serviceStoreDetails.getData().getLatest_delivery_time());
                            CommonUtils.goActivity(mContext, ServiceOrderPreviewActivity2.class, bundle);
                        } else {
                            DialogProduct.with(mContext)
                                    .title("提示")
                                    .message(String.format("未达起送金额%s元,还差%s元配送", serviceStoreDetails.getData().getStart_money(), serviceStoreDetails.getData().getStart_money() - allPrice))
                                    .leftBt("确定", Dialog::dismiss)
                                    .rightBt("取消", Dialog::dismiss)
                                    .create().show();
                        }
                    } else {
                        showToastShort("购物车无商品");
                    }

                } else {
                    showToastShort("店铺暂停营业");
                }
                break;
            case R.id.spec_layout:
                // Only products with spec groups react to the spec row; it opens the same picker
                // as the add button.
                if ((details.getData().getSpeclist() != null && details.getData().getSpeclist().size() > 0)) {//多规格
                    ServiceAddCardDialog2.newInstance(details.getData()).show(getSupportFragmentManager(), "goodscar");
                }

                break;
            default:
                // Every id bound in the annotation has its own case above.
                finish();
                break;
        }
    }

    /**
     * Deletes the given cart rows. On status 1 it fetches the cart again, which clears the footer,
     * and posts event 46 with "cancel" so other subscribers can update.
     */
    private void delAllGoodsCar(String ids) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("ids", ids);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DELLISTCART,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        int data = JsonUtils.getStatus(response.body());
                        if (data == 1) {
                            getGoodCarList();
                            EventBus.getDefault().post(new EventMassg(46, "cancel"));
                        }
                    }
                });
    }

    private String getIds() {
        StringBuilder builder = new StringBuilder();
        // Joins the row ids of cart group 0 with commas; the trailing comma is then removed, so
        // rows 5 and 8 give "5,8".
        for (int i = 0; i < serviceShopCard.getData().get(0).getGoods_list().size(); i++) {
            builder.append(serviceShopCard.getData().get(0).getGoods_list().get(i).getId());
            builder.append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }


    //  拨打电话的方法
    private void callPhone() {
        // When permission is granted, it opens the dialer with the store number filled in. When
        // the system says a rationale should be shown, it only shows a toast. Otherwise it asks
        // for the permission with REQUEST_CODE.
        int permission = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + stroeTel));
            startActivity(intent);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
            ToastUtil.showShortToast("您已禁止该权限，需要重新开启");
        } else {
            // 第一次请求权限时,申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
        }
    }

    private static final int REQUEST_CODE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // callPhone is retried only when the request code equals REQUEST_CODEC and CALL_PHONE now
        // checks as granted, 0 being PERMISSION_GRANTED; every other result shows the failure
        // toast.
        if (requestCode == REQUEST_CODEC
                && PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == 0) {
            callPhone();
        } else {
            ToastUtil.showShortToast("授权失败");
        }
    }

    /**
     * 获取购物车信息
     */
    private void getGoodCarList() {
        // The cart is scoped to storeId, so it shows only this store's rows.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(storeId));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_LISTCART,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        // The cart is replaced on every reply. If it has no groups, the adapter
                        // is emptied, and setButtonText takes the empty branch.
                        serviceShopCard = JsonUtils.convert(response.body(), ServiceShopCard.class);
                        if (serviceShopCard != null && serviceShopCard.getData().size() > 0) {
                            carListAdapter.setList(serviceShopCard.getData().get(0).getGoods_list());
                        } else if (serviceShopCard != null) {
                            carListAdapter.setList(new ArrayList<>());
                        }
                        setButtonText();
                    }
                });
    }


    /**
     * 获取店铺的详细信息
     */
    private void getStoreDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(storeId));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETSTOREDETAILS,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        if (JsonUtils.isOk(response.body())) {
                            serviceStoreDetails = JSONObject.parseObject(response.body(), ServiceStoreDetails.class);
                            TextViewUtils.setFirstLessen(freightTv, String.format("¥%s", serviceStoreDetails.getData().getExpress_money()), 0.8f);
                            Glide.with(mContext).load(serviceStoreDetails.getData().getSurface_plot()).into(storeImgview);
                            storeNameTv.setText(serviceStoreDetails.getData().getStore_name());
                            titleTv.setText(serviceStoreDetails.getData().getStore_name());
                            // isStop is computed from the hours when the store is not flagged as
                            // stopped. A store flagged as stopped counts as stopped.
                            if (serviceStoreDetails.getData().getIs_stop() != 1) {//不是暂停营业
                                // Banking hours are checked only when they are non-empty;
                                // otherwise the hours leave isStop unchanged.
                                if (!serviceStoreDetails.getData().getBanking_hours().equals("")) {
                                    isStop = checkTime(serviceStoreDetails.getData().getBanking_hours());
                                }
                                if (!serviceStoreDetails.getData().getLatest_delivery_time().equals("")) {
                                    // The latest delivery time is joined to today's date and
                                    // converted from seconds to milliseconds. With "21:00", any
                                    // moment after 21:00 today marks the store as stopped, even
                                    // inside its banking hours.
                                    long current = DateUtils.date2TimeStamp(String.format("%s-%s-%s %s", DateUtils.getYear(), DateUtils.getMonths(), DateUtils.getCurrentDay(), serviceStoreDetails.getData().getLatest_delivery_time())) * 1000;
                                    if (System.currentTimeMillis() > current) {
                                        isStop = true;
                                    }

                                }
                            } else {
                                isStop = true;
                            }
                            // Starts only after serviceStoreDetails is stored, because getAddress
                            // reads the store's coordinates.
                            getAddress();
                            // If the cart reply came first, its footer lacked freight and the
                            // start amount, so the footer is redrawn now.
                            if (serviceShopCard != null && serviceShopCard.getData() != null) {//更新价格
                                setButtonText();
                            }
                        }
                    }
                });
    }


    /**
     * Reads goodsID and specId from the fields, so callers must set both first. A negative num
     * posts event 45 and any other num posts event 44, each carrying num, spec id and goods id.
     */
    private void changeNumber(int num) {//改变商品数量
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", goodsID);
        map.put("goods_spec_id", String.valueOf(specId));
        map.put("num", String.valueOf(num));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DOLISTCART,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        if (JsonUtils.isOk(response.body())) {
                            JSONObject object = JSONObject.parseObject(response.body());
                            if (object.getInteger("status") == 1) {
                                if (num < 0) {
                                    // specId and goodsID are read when the reply arrives, so the
                                    // event carries whatever values the fields hold at that
                                    // moment.
                                    EventBus.getDefault().post(new EventMassg(45, num, specId, Integer.parseInt(goodsID)));
                                } else {
                                    EventBus.getDefault().post(new EventMassg(44, num, specId, Integer.parseInt(goodsID)));
                                }
                                // Fetching the cart again is what updates the footer and the
                                // product's count badge.
                                getGoodCarList();
                            } else {
                                ToastUtil.showShortToast(object.getString("info"));
                            }

                        }
                    }
                });
    }

    /**
     * Same cart endpoint with explicit spec and goods ids; it leaves the shared fields alone and
     * posts no events.
     */
    private void changeNumber(int num, int id, int goodsId) {//改变商品数量
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", String.valueOf(goodsId));
        map.put("goods_spec_id", String.valueOf(id));
        map.put("num", String.valueOf(num));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DOLISTCART,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        if (JsonUtils.isOk(response.body())) {
                            JSONObject object = JSONObject.parseObject(response.body());
                            if (object.getInteger("status") == 1) {
                                getGoodCarList();
                            } else {
                                ToastUtil.showShortToast(object.getString("info"));
                            }

                        }
                    }
                });
    }


    private void getStoreHotGoods() {//店铺热门商品
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(storeId));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETSTOREHOTGOODS,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        if (JsonUtils.isOk(response.body())) {
                            serviceStoreShop = JSONObject.parseObject(response.body(), ServiceStoreShop.class);
                            serviceGoodsDetailsHotGoodsAdapter.setList(serviceStoreShop.getData());
                            // An empty hot list hides the whole section; otherwise the row
                            // container is tagged "sticky".
                            if (serviceStoreShop.getData().size() == 0) {
                                hotgoodsLayout.setVisibility(View.GONE);
                            }else {
                                constraintLayout2.setTag("sticky");
                            }
                        }
                    }
                });
    }

    private void setFavorite() {//收藏
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", goodsID);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_ADDGOODSFAVORITE,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        // The server's info message is shown either way, but the flag and icon
                        // change only when the status is 1.
                        if (JsonUtils.isOk(response.body())) {
                            JSONObject object = JSONObject.parseObject(response.body());
                            if (object.getInteger("status") == 1) {
                                showToastShort(object.getString("info"));
                                isFavorite = true;
                                collectionImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_mark_select));
                            } else {
                                showToastShort(object.getString("info"));
                            }
                        }
                    }
                });
    }

    private void delFavorite() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", goodsID);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DELGOODSFAVORITE,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        // Mirrors setFavorite: on status 1 it clears the flag and shows the
                        // unselected icon.
                        if (JsonUtils.isOk(response.body())) {
                            JSONObject object = JSONObject.parseObject(response.body());
                            if (object.getInteger("status") == 1) {
                                showToastShort(object.getString("info"));
                                isFavorite = false;
                                collectionImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_mark_unselect));
                            } else {
                                showToastShort(object.getString("info"));
                            }

                        }
                    }
                });
    }

    private void setButtonText() {//底部按钮设置
        // The total is reset and rebuilt on every call. Rows 3.5 × 2 and 10 × 1 give allPrice 17.0
        // and a count of 3.
        allPrice = 0;
        if (serviceShopCard.getData().size() > 0) {
            List<ServiceShopCard.DataBean.GoodsListBean> listBeans = serviceShopCard.getData().get(0).getGoods_list();
            int num = 0;
            for (int i = 0; i < serviceShopCard.getData().get(0).getGoods_list().size(); i++) {
                allPrice = allPrice + (Double.parseDouble(listBeans.get(i).getGoods_price()) * listBeans.get(i).getTotal_num());
                num = num + listBeans.get(i).getTotal_num();
                // When the shown product with the current spec is in the cart, its quantity goes
                // to the count badge on the page.
                if (details != null && listBeans.get(i).getGoods_id() == details.getData().getId() &&
                        listBeans.get(i).getSpec_id() == specId) {//当前商品是在购物车内
                    setGoodsNum(listBeans.get(i).getTotal_num());
                }
            }
            totalTv.setText(String.format("共计: %s件", num));
            if (serviceStoreDetails != null) {
                // The displayed total adds the store's freight to allPrice: 17.0 plus 5 freight
                // shows "合计: ￥22.0".
                totalAmountTv.setText(String.format("合计: ￥%s", allPrice + serviceStoreDetails.getData().getExpress_money()));
            }
            // The button turns green with "去结算" once allPrice reaches start_money; otherwise it is
            // grey and shows the minimum. Without store details the button is left as it was.
            if (serviceStoreDetails != null && allPrice >= serviceStoreDetails.getData().getStart_money()) {//达到起送
                settlementTv.setText("去结算");
                settlementTv.setBackgroundColor(Color.parseColor("#58d178"));
                settlementTv.setTextColor(getResources().getColor(R.color.white));
            } else if (serviceStoreDetails != null) {//未达到起送
                settlementTv.setText(String.format("%s元起送", serviceStoreDetails.getData().getStart_money()));
                settlementTv.setBackgroundColor(Color.parseColor("#535356"));
                settlementTv.setTextColor(getResources().getColor(R.color.color_999999));
            }
            // A stopped store overrides both states above, because this check runs last.
            if (isStop) {
                settlementTv.setBackgroundColor(Color.parseColor("#535356"));
                settlementTv.setTextColor(getResources().getColor(R.color.color_999999));
                settlementTv.setText("暂停营业");
            }
            totalTv.setTextColor(getResources().getColor(R.color.white));
            totalAmountTv.setTextColor(getResources().getColor(R.color.white));

        } else {
            // Empty cart: the footer is reset, the count badge goes to 0, and an open cart sheet
            // is closed together with its background.
            if (totalTv != null) {
                totalTv.setText("未选中商品");
                totalAmountTv.setText("");
                setGoodsNum(0);
                totalTv.setTextColor(getResources().getColor(R.color.color_999999));
                if (goodsCarlistDatailsLayout.getVisibility() == View.VISIBLE) {
                    goodsCarlistDatailsLayout.setVisibility(View.GONE);
                    bgView.setVisibility(View.GONE);
                }
                if (serviceStoreDetails != null) {
                    settlementTv.setText(String.format("%s元起送", serviceStoreDetails.getData().getStart_money()));
                }
                settlementTv.setBackgroundColor(Color.parseColor("#535356"));
                settlementTv.setTextColor(getResources().getColor(R.color.color_999999));

            }

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The cart is fetched again on return, since other screens may have changed it in the
        // meantime.
        getGoodCarList();
    }

    /**
     * 判断当前时间是否不在任何营业时间段内
     */
    private boolean checkTime(String banking_hours) {
        // banking_hours holds comma-separated "start-end" ranges such as
        // "08:00-12:00,14:00-20:00". Each bound is joined to today's date and converted from
        // seconds to milliseconds.
        int year = DateUtils.getYear();
        int month = DateUtils.getMonths();
        int day = DateUtils.getCurrentDay();
        String[] strings = banking_hours.split(",");
        for (String string : strings) {
            String[] time = string.split("-");
            String start = String.format("%s-%s-%s %s", year, month, day, time[0]);
            String end = String.format("%s-%s-%s %s", year, month, day, time[1]);
            long startTime = DateUtils.date2TimeStamp(start) * 1000;
            long endTime = DateUtils.date2TimeStamp(end) * 1000;
            // Both bounds are exclusive, so the store counts as open only strictly between them;
            // it returns true, meaning closed, when no range contains the current time.
            if (System.currentTimeMillis() > startTime && System.currentTimeMillis() < endTime) {
                return false;//当前时间在营业时间段内
            }
        }
        return true;
    }

    private void setGoodsNum(int num) {
        // At zero the hide_view overlay is shown; it is bound to the same add action as
        // good_add_img.
        if (num == 0) {
            hideView.setVisibility(View.VISIBLE);
        } else {
            hideView.setVisibility(View.GONE);
        }
        goodsNumTv.setText(String.valueOf(num));
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscription made in initData, so events stop reaching a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
