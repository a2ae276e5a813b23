/*
 * Shows one retail goods item together with its store, cart badge and distance to the user.
 * initData reads the goods id, store id and store phone from the launching Intent, then posts four
 * requests in parallel: goods details, the store's hot goods, store details and the cart. The
 * store-details response then triggers the address request, and that in turn starts a
 * driving-route search. Cart changes arrive as EventBus events from the add-to-cart dialogs; each
 * is posted to the cart endpoint, and a successful post reloads the cart count and total, as does
 * onRestart. The shared fields details, serviceStoreDetails, serviceShopCard and serviceStoreShop
 * are filled by asynchronous callbacks, so handlers that read them depend on those responses
 * having arrived first.
 */
package com.yj.cityservice.retail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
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
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.dialog.ServiceAddCardDialog;
import com.yj.cityservice.dialog.ServiceAddCardDialog2;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.adapter.ImagListAdapter;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderPreviewActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderPreviewActivity2;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceGoodsDetailsHotGoodsAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceAddress;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceGoodsDetails;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreDetails;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;
import com.yj.cityservice.ui.activity.servicerush.utils.TextViewUtils;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.ToastUtil;
import com.yj.cityservice.view.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 零售商品详情
 */
public class RetailGoodsDetailsActivity extends BaseActivity2 {
    AppBarLayout appBarLayout;
    BGABanner myBanner;
    TextView textView21;
    TextView shopname;
    TextView shopPrice;
    TextView selectSpecTv;
    TextView salesTv;
    RecyclerView hotGoodsRecy;
    TextView settlementTv;
    TextView deliveryTimeTv;
    ImageView collectionImg;
    ImageView finishImg;
    LinearLayout constraintLayout2;
    /**
     * Banner image URLs, appended from the goods details response in setData and then handed to
     * the banner.
     */
    private List<String> imgs=new ArrayList<>();
    RecyclerView shopDetailsRecy;
    TextView textView124;
    private ServiceGoodsDetailsHotGoodsAdapter serviceGoodsDetailsHotGoodsAdapter;
    /**
     * Hot-goods response; the hot-goods click listener indexes its data by adapter position, so it
     * must stay the same list that getStoreHotGoods gave the adapter.
     */
    private ServiceStoreShop serviceStoreShop;
    ConstraintLayout hotgoodsLayout;
    private ImagListAdapter imagListAdapter;
    ImageView storeImgview;
    TextView storeNameTv;
    TextView goodsCarNumTv;
    TextView specTv;
    TextView goStoreTv;
    Toolbar toolbar;
    private int storeId;
    /**
     * Request code used by onViewClicked when it asks for CALL_PHONE; onRequestPermissionsResult
     * dials only when a result carries this code.
     */
    private final int REQUEST_CODEC = 0x1001;
    /**
     * Starts as the "store_tel" extra, or empty, and is overwritten by the store-details response;
     * callPhone appends it to a tel: URI.
     */
    private String stroeTel = "";
    /**
     * Set to false when the add-to-cart dialog opens and to true when settlement is tapped.
     */
    private boolean isOrderNow = false;
    ImageView emptyImage;
    /**
     * Total quantity across the first cart group; getGoodCarList resets it to zero before each
     * sum, and it drives the badge text and visibility.
     */
    private int goodsCarNumber=0;
    /**
     * Store minimum order amount from store details; settlement requires goodsCarShopPrice >=
     * startMoney, and while it is still 0 any total, even 0.0, passes.
     */
    private int startMoney=0;
    /**
     * Sum of each cart line's total_price string parsed as a double, recomputed from 0.0 on every
     * cart response.
     */
    private Double goodsCarShopPrice=0.0;
    /**
     * Chooses whether tapping collection_img removes or adds the favorite; set from
     * goods_favorite_id in setData and flipped only by a favorite request that returns status 1.
     */
    private boolean isFavorite;
    ConstraintLayout buttonGoodcarLayout;
    TextView shopLinePriceTv;
    TextView titleTv;

    /**
     * Goods id as a string; sent as goods_id and parsed with Integer.parseInt in getGoodCarList to
     * find this goods among the cart lines.
     */
    private String goodsID;
    /**
     * Request code used by callPhone's own permission request; onRequestPermissionsResult does not
     * match it against REQUEST_CODEC, so a result with this code ends in the failure toast.
     */
    private static final int REQUEST_CODE = 1;
    private ServiceStoreDetails serviceStoreDetails;
    private ServiceGoodsDetails details;
    private ServiceShopCard serviceShopCard;
    /**
     * Spec currently chosen; setData sets it to the first spec and status-10 events replace it,
     * and changeNumber(int) sends it as goods_spec_id.
     */
    private int specId;


    /**
     * Wires up the views and listeners, then starts the loading requests. Missing extras keep
     * their defaults: goodsID stays null, storeId 0 and stroeTel empty.
     */
    @Override
    protected void initData() {
        if (getIntent().hasExtra("goodsId")) {
            goodsID = getIntent().getStringExtra("goodsId");
        }
        if (getIntent().hasExtra("store_id")) {
            storeId = getIntent().getIntExtra("store_id",0);
        }
        if (getIntent().hasExtra("store_tel")) {
            stroeTel = getIntent().getStringExtra("store_tel");
        }
        // Registration lets onEvent receive EventMassg on the main thread; onDestroy unregisters,
        // so the pair must stay balanced.
        EventBus.getDefault().register(this);

        // Width fills the parent and height equals the screen width in pixels, so on a full-width
        // screen the banner is square.
        myBanner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.screenWidth(mContext)));
        // Each banner page is an ImageView that Glide loads from the URL model, with the load
        // animation disabled.
        myBanner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> Glide.with(mContext).load(model)
                .apply(new RequestOptions().dontAnimate())
                .into(itemView));
        serviceGoodsDetailsHotGoodsAdapter = new ServiceGoodsDetailsHotGoodsAdapter(mContext);
        // Two-column grid with 8dp horizontal and vertical spacing converted to pixels.
        hotGoodsRecy.setLayoutManager(new GridLayoutManager(mContext, 2));
        hotGoodsRecy.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(mContext, 8), CommonUtils.dip2px(mContext, 8)));
        // position indexes serviceStoreShop.getData(), the same list given to the adapter. A tap
        // on the item opens another copy of this activity for that goods; a tap on add_goodscard
        // opens the add-to-cart dialog with mode 1.
        serviceGoodsDetailsHotGoodsAdapter.setListener(new OnItemChildViewClickListener() {
            @Override
            public void onChildViewClickListener(View view, int position) {
                switch (view.getId()) {
                    case R.id.itemView:
                        Bundle bundle = new Bundle();
                        // The id is turned into a string because this activity reads the "goodsId"
                        // extra with getStringExtra.
                        bundle.putString("goodsId", String.valueOf(serviceStoreShop.getData().get(position).getId()));
                        bundle.putInt("store_id",storeId);
                        CommonUtils.goActivity(mContext, RetailGoodsDetailsActivity.class,bundle);
                        break;
                    case R.id.add_goodscard:
                        ServiceAddCardDialog serviceAddCardDialog = ServiceAddCardDialog.newInstance(serviceStoreShop.getData().get(position), 1);
                        serviceAddCardDialog.show(getSupportFragmentManager(), "goodscar");
                        break;
                }
            }
        });

        // The title and go-store button show only when the app bar is fully collapsed. Example:
        // with a total scroll range of 600, an offset of -600 gives 600 >= 600 and shows them,
        // while -599 hides them.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    titleTv.setVisibility(View.VISIBLE);
                    goStoreTv.setVisibility(View.VISIBLE);
                } else {
                    titleTv.setVisibility(View.GONE);
                    goStoreTv.setVisibility(View.GONE);
                }
            }
        });


        // Created here but attached to shopDetailsRecy only inside setData, once the details have
        // arrived.
        imagListAdapter = new ImagListAdapter(mContext);
        hotGoodsRecy.setAdapter(serviceGoodsDetailsHotGoodsAdapter);
        // Without a network, no request is sent and the page keeps its defaults. With one, the
        // four requests run at once and each callback is handled when it arrives, so
        // getGoodCarList updates the goods count only if details has already loaded.
        if (isNetWork(mContext)) {
            getData();
            getStoreHotGoods();
            getStoreDetails();
            getGoodCarList();
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this)
                .setActionbarView(toolbar)
                .setTransparentStatusbar(true)
                .setLightStatusBar(true)  //设置状态栏深色浅色切换
                .process();
    }

    /**
     * Status 10 comes from the spec dialog: p1 is the quantity and p2 the spec id. Status 99
     * either opens the direct-order preview or adds to the cart with p1 as quantity, p2 as spec id
     * and p3 as goods id. Both branches read details, so they assume the goods details response
     * has been parsed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMassg massg) {
        if (massg.getStatus() == 10) {
            // specId must be set before changeNumber(int), because that method reads the field
            // instead of taking the spec as a parameter.
            specId = massg.getP2();
            changeNumber(massg.getP1());
            getSpecInfo(massg.getP2());
        }

        if (massg.getStatus() == 99) {
            // A first-spec price of "0" is the same test setData uses for the non-flash-sale
            // display; such goods go straight to ServiceOrderPreviewActivity2 with the details
            // bean.
            if (details.getData().getSpec().get(0).getPrice().equals("0")) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("details_bean", details.getData());
                CommonUtils.goActivity(mContext, ServiceOrderPreviewActivity2.class, bundle);
            } else {
                changeNumber(massg.getP1(),massg.getP2(),massg.getP3());
            }
        }

    }
    /**
     * Builds the spec label from the matching spec's spec_sku_id. The id is split on "_", and part
     * i is looked up in the value list of spec group i. Example: sku "12_30" with value id 12
     * "Red" in group 0 and id 30 "L" in group 1 gives "Red,L," and the last comma is then removed.
     */
    private void getSpecInfo(int id){
        //关键拼接语
        StringBuilder stringBuilder=new StringBuilder();
        for (ServiceGoodsDetails.DataBean.SpecBean specBean:details.getData().getSpec()){
            if (specBean.getId()==id){
                // Only compound SKUs get a label; a single-part sku id returns before the label is
                // touched, so the label set by setData stays.
                if (specBean.getSpec_sku_id().contains("_")){
                    String[] duble=specBean.getSpec_sku_id().split("_");
                    for (int i = 0; i < duble.length; i++) {
                        //分为多少组
                        for (int j = 0; j <details.getData().getSpeclist().get(i).getList().size() ; j++) {
                            // Each part must be numeric, since Integer.parseInt throws
                            // NumberFormatException otherwise.
                            if (Integer.parseInt(duble[i])==details.getData().getSpeclist().get(i).getList().get(j).getSpec_value_id()){
                                stringBuilder.append(details.getData().getSpeclist().get(i).getList().get(j).getSpec_value());
                                stringBuilder.append(",");
                            }
                        }
                    }
                }else {
                    return;
                }
            }
        }
        // Removes the comma left after the last value.
        stringBuilder.deleteCharAt(stringBuilder.length()-1);
        selectSpecTv.setText(stringBuilder.toString());
    }


    /**
     * Starts an asynchronous AMap driving-route search from startPoint to endPoint and writes the
     * resulting distance into deliveryTimeTv. Only the driving callback does anything; the bus,
     * walk and ride callbacks are empty.
     */
    private void getTime(LatLonPoint startPoint, LatLonPoint endPoint) {
        RouteSearch mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRoute, int errorCode) {
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                // A null result or one without paths leaves the label unchanged; errorCode is not
                // checked separately.
                if (driveRouteResult == null || driveRouteResult.getPaths() == null || driveRouteResult.getPaths().isEmpty()) {
                    return;
                }
                String des = "";
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                // Uses the first path's distance truncated to whole meters.
                int time = (int) driveRouteResult.getPaths().get(0).getDistance();
                int dur = (int) drivePath.getDuration();
                // Above 1000 m the distance is shown in km to one decimal: 2345 / 100.0 = 23.45,
                // rounded to 23, then / 10 gives 2.3 km. Exactly 1000 stays in meters, as "1000米".
                if (time > 1000) {
                    double timeS = (double) Math.round(time / 100.0) / 10;
                    des = "距离约:" + timeS + "公里";
                } else {
                    des = "距离约:" + time + "米";
                }
                deliveryTimeTv.setText(des);
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
            }
        });

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // Query with mode 0, null for the next two options and an empty string for the last.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                null, "");
        mRouteSearch.calculateDriveRouteAsyn(query);
    }


    /**
     * Posts uid, token and goods_id. details is assigned whenever JsonUtils.isOk passes, but
     * setData runs only when the status string is "1".
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", goodsID);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETGOODSDETAILS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    details = JSONObject.parseObject(response.body(), ServiceGoodsDetails.class);
                    if (details.getStatus().equals("1")) {
                        setData();
                    }
                }
            }
        });
    }

    /**
     * Called only from the getStoreDetails success path, after serviceStoreDetails is set, so the
     * store coordinates exist. Each address marked is_default == 1 starts its own route search,
     * and each search result overwrites the distance label.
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
                    ServiceAddress serviceAddress = JSONObject.parseObject(response.body(), ServiceAddress.class);
                    if (serviceAddress != null && serviceAddress.getData().size() > 0) {
                        for (int i = 0; i < serviceAddress.getData().size(); i++) {
                            if (serviceAddress.getData().get(i).getIs_default() == 1) {
                                // The store is the start point and the default address is the end
                                // point.
                                getTime(new LatLonPoint(serviceStoreDetails.getData().getLatitude(), serviceStoreDetails.getData().getLongitude()), new LatLonPoint(serviceAddress.getData().get(i).getLat(), serviceAddress.getData().get(i).getLng()));
                            }
                        }

                    }

                }
            }
        });
    }

    /**
     * Fills the page from details; spec index 0 supplies the shown price, unit and limits. Price
     * display: a spec price other than "0" is a flash sale; otherwise a line_price strictly
     * between 0 and goods_price is a promotion; anything else shows the plain goods_price.
     */
    private void setData() {
        ServiceGoodsDetails.DataBean dataBean = details.getData();
        // Gives specId a value before any spec event, so an add-to-cart through changeNumber(int)
        // always names a spec.
        specId=details.getData().getSpec().get(0).getId();
        for (ServiceGoodsDetails.DataBean.ImgsBean bean : dataBean.getImgs()) {
            imgs.add(bean.getImgurl());
        }
        // The second list passed to the banner is empty.
        myBanner.setData(imgs, new ArrayList());
        if (dataBean.getSpeclist()!=null&&dataBean.getSpeclist().size()>0){
        // The name is prefixed with the first value of the first spec group when spec groups
        // exist.
        shopname.setText(String.format("%s %s", dataBean.getSpeclist().get(0).getList().get(0).getSpec_value(), dataBean.getName()));
        }else {
            shopname.setText(dataBean.getName());
        }

        //添加不同拼接
        if (!dataBean.getSpec().get(0).getPrice().equals("0")) {
            TextViewUtils.setLessen(shopPrice, String.format("抢购价￥%s", dataBean.getSpec().get(0).getPrice()),0.8f,0,4);
            shopLinePriceTv.setText(String.format("¥%s", dataBean.getSpec().get(0).getGoods_price()));
            shopLinePriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // The (int) cast truncates the saving. Example: 25.5 - 19.9 = 5.6000000000000005,
            // shown as 5.
            textView21.setText(String.format("优惠%s元", (int) (Double.parseDouble(dataBean.getSpec().get(0).getGoods_price()) - Double.parseDouble(dataBean.getSpec().get(0).getPrice()))));
            textView124.setVisibility(View.VISIBLE);
            // Only the flash-sale branch shows textView124, with the minimum and maximum purchase
            // quantities in the goods unit.
            textView124.setText(String.format("起购%s%s 限购%s%s", dataBean.getSpec().get(0).getMin_num(), dataBean.getSpec().get(0).getGoods_unit(), dataBean.getSpec().get(0).getMax_num(), dataBean.getSpec().get(0).getGoods_unit()));
        }else if (Double.parseDouble(dataBean.getSpec().get(0).getLine_price())>0&&Double.parseDouble(dataBean.getSpec().get(0).getLine_price())<Double.parseDouble(dataBean.getSpec().get(0).getGoods_price())){
            TextViewUtils.setLessen(shopPrice, String.format("促销价￥%s", dataBean.getSpec().get(0).getLine_price()),0.8f,0,4);
            shopLinePriceTv.setText(String.format("¥%s", dataBean.getSpec().get(0).getGoods_price()));
            shopLinePriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            textView21.setText(String.format("优惠%s元", (int) (Double.parseDouble(dataBean.getSpec().get(0).getGoods_price()) - Double.parseDouble(dataBean.getSpec().get(0).getLine_price()))));
        }
        else {
            TextViewUtils.setFirstLessen(shopPrice, String.format("￥%s", dataBean.getSpec().get(0).getGoods_price()),0.8f);
            // Only the plain branch hides the struck-through price and the discount text.
            shopLinePriceTv.setVisibility(View.GONE);
            textView21.setVisibility(View.GONE);
        }

        // "默认" is a placeholder; getSpecInfo replaces it only for compound SKUs.
        selectSpecTv.setText("默认");
        if (dataBean.getSpeclist()!=null&&dataBean.getSpeclist().size()>0){
        getSpecInfo(dataBean.getSpec().get(0).getId());
        }
        // The "/unit" suffix is set only when the unit is not empty; otherwise specTv keeps its
        // layout text.
        if (!dataBean.getSpec().get(0).getGoods_unit().equals("")){
            specTv.setText(String.format("/%s",dataBean.getSpec().get(0).getGoods_unit()));
        }
        salesTv.setText(String.format("已售:%s",dataBean.getSales_volume()));
        // A nonzero favorite id means the goods is already a favorite, so the next tap on
        // collection_img removes it.
        if (dataBean.getGoods_favorite_id()!=0){
            collectionImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_rating_select));
            isFavorite=true;
        }
        shopDetailsRecy.setLayoutManager(new LinearLayoutManager(mContext));
        shopDetailsRecy.setAdapter(imagListAdapter);
        // The empty placeholder is hidden only when content has entries.
        if (dataBean.getContent().size() != 0) {
            emptyImage.setVisibility(View.GONE);
        }
        imagListAdapter.setList(dataBean.getContent());

    }

    /**
     * On success it stores the details, replaces the phone number, fills the store header and
     * title, and records startMoney. It then calls getAddress, which depends on
     * serviceStoreDetails being set here first.
     */
    private void getStoreDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(storeId));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETSTOREDETAILS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    serviceStoreDetails = JSONObject.parseObject(response.body(), ServiceStoreDetails.class);
                    stroeTel = serviceStoreDetails.getData().getStore_tel();
                    Glide.with(mContext).load(serviceStoreDetails.getData().getSurface_plot()).into(storeImgview);
                    storeNameTv.setText(serviceStoreDetails.getData().getStore_name());
                    titleTv.setText(serviceStoreDetails.getData().getStore_name());
                    startMoney=serviceStoreDetails.getData().getStart_money();
                    getAddress();
                }
            }
        });
    }

    /**
     * Adds num of this page's goods with the current specId to the cart. A status of 1 reloads the
     * cart; the server's info text is shown as a toast whatever the status.
     */
    private void changeNumber(int num) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", goodsID);
        map.put("goods_spec_id", String.valueOf(specId));
        map.put("num", String.valueOf(num));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DOLISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject=JSONObject.parseObject(response.body());
                    if (jsonObject.getInteger("status")==1){
                        getGoodCarList();
                    }

                    ToastUtil.showShortToast(jsonObject.getString("info"));
                }
            }
        });
    }

    /**
     * Same cart call, but the goods and spec ids come from the event instead of the fields. Here
     * the info toast appears only when the status is not 1.
     */
    private void changeNumber(int num,int goods_spec_id,int goodid){
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", String.valueOf(goodid));
        map.put("goods_spec_id", String.valueOf(goods_spec_id));
        map.put("num", String.valueOf(num));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DOLISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject=JSONObject.parseObject(response.body());
                    if (jsonObject.getInteger("status")==1){
                        getGoodCarList();
                    }
                    else {
                        ToastUtil.showShortToast(jsonObject.getString("info"));
                    }
                }
            }
        });
    }

    /**
     * Reloads the cart for this store and recomputes the badge. Only the first cart group is read.
     * Example: lines (2, "10.00") and (1, "5.50") give goodsCarNumber 3 and goodsCarShopPrice
     * 15.5. The line for this goods also writes its quantity into details, if details has loaded.
     */
    private void getGoodCarList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(storeId));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_LISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                serviceShopCard = JsonUtils.convert(response.body(), ServiceShopCard.class);
                // Reset before summing, so repeated refreshes do not add onto the previous totals.
                goodsCarNumber=0;
                goodsCarShopPrice=0.0;
                if (serviceShopCard!=null&&serviceShopCard.getData()!=null&&serviceShopCard.getData().size()>0){
                for (int i=serviceShopCard.getData().get(0).getGoods_list().size()-1;i>=0;i--){
                    goodsCarNumber+=serviceShopCard.getData().get(0).getGoods_list().get(i).getTotal_num();
                    goodsCarShopPrice+=Double.parseDouble(serviceShopCard.getData().get(0).getGoods_list().get(i).getTotal_price());
                    if (Integer.parseInt(goodsID)==serviceShopCard.getData().get(0).getGoods_list().get(i).getGoods_id()){
                        if (details!=null){
                            details.getData().setCount(serviceShopCard.getData().get(0).getGoods_list().get(i).getTotal_num());
                        }
                    }
                }
                }
                // The badge is hidden at zero and shown otherwise; its text is set in both cases.
                if (goodsCarNumber==0){
                    goodsCarNumTv.setVisibility(View.GONE);
                }
                else {
                    goodsCarNumTv.setVisibility(View.VISIBLE);
                }
                goodsCarNumTv.setText(String.valueOf(goodsCarNumber));
            }
        });
    }

    /**
     * Loads the store's hot goods into the grid. An empty list hides the whole hot-goods section;
     * otherwise constraintLayout2 is given the tag "sticky".
     */
    private void getStoreHotGoods() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(storeId));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETSTOREHOTGOODS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    serviceStoreShop = JSONObject.parseObject(response.body(), ServiceStoreShop.class);
                    serviceGoodsDetailsHotGoodsAdapter.setList(serviceStoreShop.getData());
                    if (serviceStoreShop.getData().size() == 0) {
                        hotgoodsLayout.setVisibility(View.GONE);
                    }else {
                        constraintLayout2.setTag("sticky");
                    }
                }
            }
        });
    }

    /**
     * Adds this goods to favorites. Only a status of 1 sets isFavorite and changes the icon; the
     * server info is shown as a toast either way.
     */
    private void setFavorite(){
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", goodsID);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_ADDGOODSFAVORITE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject=JSONObject.parseObject(response.body());
                    if (jsonObject.getInteger("status")==1){
                        showToastShort(jsonObject.getString("info"));
                        isFavorite=true;
                        collectionImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_mark_select));
                    }else {
                        showToastShort(jsonObject.getString("info"));
                    }
                }
            }
        });
    }
    /**
     * Removes this goods from favorites; as with setFavorite, isFavorite and the icon change only
     * on status 1.
     */
    private void delFavorite(){
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", goodsID);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DELGOODSFAVORITE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject=JSONObject.parseObject(response.body());
                    if (jsonObject.getInteger("status")==1){
                        showToastShort(jsonObject.getString("info"));
                        isFavorite=false;
                        collectionImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_mark_unselect));
                    }else {
                        showToastShort(jsonObject.getString("info"));
                    }
                }
            }
        });
    }

    /**
     * Reloads the cart when the activity comes back to the foreground, so quantities changed on
     * other screens show in the badge.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getGoodCarList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retail_goods_details;
    }

    /**
     * Dispatches clicks by view id; spec_layout does nothing, and any id not listed closes the
     * activity.
     */
    public void onViewClicked(View view) {
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.add_goodscard:
               isOrderNow=false;
                // The dialog is built from details.getData(), so it needs the goods details
                // response.
                ServiceAddCardDialog2 serviceAddCardDialog=ServiceAddCardDialog2.newInstance(details.getData());
                serviceAddCardDialog.show(getSupportFragmentManager(),"goodscar");
                break;
            case R.id.customer_service_img:
                // On API 23 and above, CALL_PHONE is checked at runtime; on older versions
                // callPhone runs directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkcreateContactPermission =
                            PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                    if (checkcreateContactPermission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODEC);
                    } else {
                        callPhone();
                    }
                } else {
                    callPhone();
                }
                break;
            case R.id.spec_layout:

                break;
            case R.id.collection_img:
                if (isFavorite){
                    delFavorite();
                }else {
                    setFavorite();
                }
                break;
            // Both ids open the store page, and both read serviceStoreDetails for the store name.
            case R.id.goto_store_tv:
            case R.id.go_store_tv:
                bundle.putInt("storeId",storeId);
                bundle.putString("store_name",serviceStoreDetails.getData().getStore_name());
                CommonUtils.goActivity(mContext, RetailActivity.class, bundle);
                break;
            case R.id.goods_car_tv:
                bundle.putInt("storeId",storeId);
                bundle.putString("store_name",serviceStoreDetails.getData().getStore_name());
                // type 1 goes with the same store extras; this intent also sets
                // FLAG_ACTIVITY_NEW_TASK.
                bundle.putInt("type",1);
                Intent intent=new Intent(this,RetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.settlement_tv:
                isOrderNow=true;
               // Settlement needs a non-empty cart and a total at or above startMoney. Example:
               // total 15.5 against startMoney 20 shows the below-minimum toast. Only the first
               // cart group is passed to the order preview.
               if (serviceShopCard!=null&&serviceShopCard.getData().size()>0){
                   if (goodsCarShopPrice>=startMoney){
                       bundle.putParcelable("carlist",serviceShopCard.getData().get(0));
                       CommonUtils.goActivity(mContext, ServiceOrderPreviewActivity.class,bundle);
                   }else {
                       showToastShort("未达起送金额");
                   }
               }else {
                   showToastShort("购物车无商品");
               }

                break;
            default:
                finish();
                break;
        }
    }
    /**
     * If permission is granted, opens the dialer with the store phone through ACTION_DIAL. If the
     * system says a rationale should be shown, it only toasts. Otherwise it requests the
     * permission with REQUEST_CODE.
     */
    private void callPhone() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent("android.intent.action.DIAL",
                    Uri.parse("tel:" + stroeTel)));
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
            ToastUtil.showShortToast("您已禁止该权限，需要重新开启");
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
        }
    }



    /**
     * Dials only when the result carries REQUEST_CODEC and CALL_PHONE is now granted; every other
     * combination shows the failure toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODEC
                && PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        } else {
            ToastUtil.showShortToast("授权失败");
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, pairing with the registration in initData so
        // EventBus does not keep delivering to this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
