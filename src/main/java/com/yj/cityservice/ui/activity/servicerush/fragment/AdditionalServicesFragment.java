/*
 * Drives the city-service home screen: a banner, a category grid and category tabs, entrance
 * buttons, a flash-sale strip with a countdown, a rotating info line, a coupon dialog and a paged
 * product list, each filled from its own POST carrying uid and token. initView creates the
 * adapters and click handlers, and initData asks for permissions and fires the requests. Each
 * reply keeps its parsed model in a field that click handlers later index by position. Tab
 * selection, pull-to-refresh, load-more and getGuessYouLike share storeTypeId, loadPage and
 * likeReqSeq, and likebenlist is kept in step with cityHomeModelAdapter. Taps on banners,
 * categories and products go through checkStore, which asks the server whether the store is a
 * supermarket before it picks the screen to open.
 */
package com.yj.cityservice.ui.activity.servicerush.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.engine.www.coloZXing.activity.CaptureActivity;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.retail.RetailActivity;
import com.yj.cityservice.retail.RetailGoodsDetailsActivity;
import com.yj.cityservice.ubeen.AdvMap;
import com.yj.cityservice.ubeen.HotStore;
import com.yj.cityservice.ubeen.LikeStore;
import com.yj.cityservice.ubeen.Navs;
import com.yj.cityservice.ubeen.Portal;
import com.yj.cityservice.ui.activity.ImgUtil.BaseFragment2;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.adapter.CityHomeModelAdapter;
import com.yj.cityservice.ui.activity.adapter.EntranceAdapter;
import com.yj.cityservice.ui.activity.adapter.StoreAdapter;
import com.yj.cityservice.ui.activity.convenient.ConvenientServiceActivity;
import com.yj.cityservice.ui.activity.convenient.bean.Convenient;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceHotListActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceMessageActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceRobGoodsHomeActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceSearchActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceStoreDetailActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceStoreListActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceStoreShopDetailsActivity;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceClassifyAdapter;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceHomeConvenientAdapter;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceHotGoodsAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.Coupon;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceHomeClassify;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceRobGoods;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceSort;
import com.yj.cityservice.ui.activity.servicerush.utils.AutoPollRecyclerView;
import com.yj.cityservice.ui.activity.servicerush.utils.DialogRedPack;
import com.yj.cityservice.ui.activity.shopkeeper.HighQualityStoreActivity;
import com.yj.cityservice.ui.activity.shopkeeper.LocationActivity;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DDecoration;
import com.yj.cityservice.util.DateUtils;
import com.yj.cityservice.util.LocationUtils;
import com.yj.cityservice.util.SpaceItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;
import com.yj.cityservice.view.SnapUpCountDownTimerView;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 城市服务首页Fragment：主要用作服务入口，分类选择，服务列表及其定位的功能
 */
public class AdditionalServicesFragment extends BaseFragment2 implements AMapLocationListener {
    @BindView(R.id.myBanner)
    BGABanner myBanner;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.conventient_recy)
    RecyclerView conventientRecy;
    @BindView(R.id.homeTab)
    TabLayout homeTab;
    @BindView(R.id.contentRecy)
    RecyclerView contentRecy;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.shopListRv)
    RecyclerView shopListRv;
    @BindView(R.id.entranceRv)
    RecyclerView entranceRv;
    /**
     * Used only as a read-only scroll indicator for contentRecy: the onScrolled listener in
     * initView sets its max, progress and thumb size.
     */
    @BindView(R.id.slide_indicator_point)
    SeekBar slideIndicatorPoint;
    /**
     * Shows the flash-sale countdown that setCountDown sets and starts; onDestroy stops it.
     */
    @BindView(R.id.snap_up_cd)
    SnapUpCountDownTimerView snapUpCd;
    @BindView(R.id.flash_sale_view)
    ConstraintLayout flashSaleView;
    /**
     * Auto-scrolling strip of flash-sale goods, started in initData and stopped in onDestroyView.
     */
    @BindView(R.id.hotGoodsRecy)
    AutoPollRecyclerView hotGoodsRecy;
    /**
     * Switched to content by the guess-you-like and info-list replies, and to empty when the
     * product list has nothing to show.
     */
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.titleView)
    ConstraintLayout titleView;
    /**
     * Created anew by each coupon reply that has coupons; getCoupon advances it after a successful
     * claim.
     */
    private DialogRedPack dialogRedPack;
    /**
     * 存商店推荐列表
     */
    private HotStore hotStore;
    /**
     * 轮播banner图
     */
    private List<String> imags = new ArrayList<>();
    /**
     * 推荐的商店的图片
     */
    private List<String> hotImgs = new ArrayList<>();
    /**
     * 商店推荐的标题
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Never bound to a view in this class; it only receives the user's coordinates from
     * onLocationChanged and onActivityResult.
     */
    private StoreAdapter adpter;
    /**
     * Feeds the two-row category grid with the order produced by sortList.
     */
    private ServiceClassifyAdapter classifyAdpter;
    /**
     * Backs the paged product grid; its positions match likebenlist, which the item click handler
     * indexes.
     */
    private CityHomeModelAdapter cityHomeModelAdapter;
    /**
     * Holds the most recently parsed guess-you-like reply, whether or not that reply ends up being
     * used.
     */
    private LikeStore likeStore;
    /**
     * 是便民服务的实体类:用于轮播之用的
     */
    private Convenient convenients;
    /**
     * Banner click positions index this model's data, which matches imags because getSlides builds
     * imags from it in order.
     */
    private AdvMap advMap;
    /**
     * 服务实体类:用于保存服务，和家政等分类的
     */
    private ServiceSort serviceSort;
    /**
     * 服务实体类:用于保存查询到 的信息
     */
    private ServiceRobGoods hotRobGoods;
    /**
     * Last fix from the location listener; null until the first callback, and passed as "location"
     * to the store list screens.
     */
    private AMapLocation aMapLocation;
    /**
     * Set up in initView, started only after the permission request succeeds, and released in
     * onDestroy.
     */
    private LocationUtils locationUtils;
    /**
     * Tab models built from the category reply; getSortList replaces index 0 with id 0 named 全部.
     */
    private List<ServiceHomeClassify> homeClassifies = new ArrayList<>();
    /**
     * Sent as store_type_id; 0 matches the 全部 tab at index 0.
     */
    private int storeTypeId = 0; // 保存选择分类的店id信息
    /**
     * One-based page sent as "p"; reset to 1 by refresh and tab selection, raised by load-more,
     * lowered again on a failed load.
     */
    private int loadPage = 1;
    /**
     * Incremented for each guess-you-like request; only the reply of the latest one is used.
     */
    private int likeReqSeq = 0;

    /**
     * Items come from getNavs; a click's position indexes navs, so both lists must come from the
     * same reply.
     */
    private EntranceAdapter entranceAdapter;
    private ServiceHotGoodsAdapter serviceHotGoodsAdapter;
    /**
     * Read by the entrance click handler; until getNavs succeeds it is null.
     */
    private Navs navs;
    /**
     * Mirror of cityHomeModelAdapter's items, appended and cleared together with it so click
     * positions resolve to the right product.
     */
    private List<LikeStore.DataBean> likebenlist = new ArrayList<>();
    /**
     * Created once by the first info-list reply and cancelled in onDestroyView; later replies only
     * swap convenients.
     */
    private CountDownTimer myCountDownTime;//倒计时
    private ServiceHomeConvenientAdapter serviceHomeConvenientAdapter;
    /**
     * Rotation counter for the info line; it keeps counting across refreshes and is reduced modulo
     * the list size when used.
     */
    private int psi = 0;
    /**
     * Kept so the coupon dialog's callback can map a position to a coupon id.
     */
    private Coupon coupon;

    /**
     * Layout resource that holds every id bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_additionalservices;
    }

    /**
     * Builds all adapters, layout managers and click handlers; initData later uses locationUtils
     * and cityHomeModelAdapter created here.
     */
    @Override
    protected void initView(View view, Bundle bundle) {
        // Makes the status bar transparent, with titleView acting as the action bar and dark
        // status bar content turned off.
        StatusBarUtils.from(mActivity).setActionbarView(titleView).setTransparentStatusbar(true).setLightStatusBar(false).process();
        // Each banner item is an image URL loaded with Glide, center-cropped and without fade
        // animation.
        myBanner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> Glide.with(mActivity)
                .load(model)
                .apply(new RequestOptions()
                        .centerCrop()
                        .dontAnimate())
                .into(itemView));
        // The clicked position indexes advMap.getData(); the slide's store id, goods id and store
        // name go to checkStore, which decides the target screen.
        myBanner.setDelegate((banner, itemView, model, position) -> {
            AdvMap.DataBean advBean = advMap.getData().get(position);
            checkStore(advBean.getStore_id(), advBean.getGoods_id(), advBean.getStore_name());
        });

        classifyAdpter = new ServiceClassifyAdapter(mActivity);
        adpter = new StoreAdapter(mActivity);
        cityHomeModelAdapter = new CityHomeModelAdapter(mActivity);
        // Two-column staggered grid for products of varying height, with 3dp spacing.
        shopListRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        shopListRv.addItemDecoration(new SpaceItemDecoration(CommonUtils.dip2px(mActivity, 3)));
        shopListRv.setAdapter(cityHomeModelAdapter);
        // The listener is set before init so that the first fix, which arrives once start is
        // called in initData, reaches onLocationChanged.
        locationUtils = new LocationUtils();
        locationUtils.setaMapLocationListener(this);
        locationUtils.init(mActivity);


        serviceHotGoodsAdapter = new ServiceHotGoodsAdapter(mActivity);
        hotGoodsRecy.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Every hot-goods tap opens the same flash-sale home screen; the position is not used.
        serviceHotGoodsAdapter.setOnItemClickListener((parent, view1, position, id) -> {
            CommonUtils.goActivity(mActivity, ServiceRobGoodsHomeActivity.class, null);
        });

        hotGoodsRecy.setAdapter(serviceHotGoodsAdapter);
        entranceAdapter = new EntranceAdapter(mActivity);
        entranceRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        entranceRv.addItemDecoration(new DDecoration(mActivity, getResources().getDrawable(R.drawable.recyviewdecoration7)));
        entranceRv.setAdapter(entranceAdapter);
        // Types 1 to 3 open the hot list with the type as "tag"; type 4 opens the quality store
        // list and also passes the current location; any other type does nothing.
        entranceAdapter.setOnItemClickListener((parent, view12, position, id) -> {
            Bundle bundle2;
            switch (navs.getData().get(position).getType()) {
                case 1:
                case 2:
                case 3:
                    bundle2 = new Bundle();
                    bundle2.putInt("tag", navs.getData().get(position).getType());
                    bundle2.putString("title", navs.getData().get(position).getTitle());
                    CommonUtils.goActivity(mActivity, ServiceHotListActivity.class, bundle2);
                    break;
                case 4:
                    bundle2 = new Bundle();
                    bundle2.putInt("tag", navs.getData().get(position).getType());
                    bundle2.putString("title", navs.getData().get(position).getTitle());
                    bundle2.putParcelable("location", aMapLocation);
                    CommonUtils.goActivity(mActivity, HighQualityStoreActivity.class, bundle2);
                    break;
            }

        });
        // Horizontal grid with two rows, filled column by column, so items 0 and 1 share the first
        // column; sortList reorders the data to suit this.
        contentRecy.setLayoutManager(new GridLayoutManager(mActivity, 2, GridLayoutManager.HORIZONTAL, false));
        contentRecy.setAdapter(classifyAdpter);
        slideIndicatorPoint.setPadding(0, 0, 0, 0);
        slideIndicatorPoint.setThumbOffset(0);// 让滑动区域不会因为setPadding 为0发生覆盖的问题
        slideIndicatorPoint.setMax(0);// 禁止拖动
        // Keeps the SeekBar thumb in proportion to how far the category grid has scrolled
        // horizontally.
        contentRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int width = contentRecy.computeHorizontalScrollExtent();// 滑动区域长度
                int overlength = contentRecy.computeHorizontalScrollRange();// 全部长度
                int scrollWidth = contentRecy.computeHorizontalScrollOffset(); // 已滑动区域
                GradientDrawable drawable = (GradientDrawable) slideIndicatorPoint.getThumb();
                double moment;
                // With more than 10 categories the thumb shrinks: moment = 1 - 5/size/2, so 20
                // items give 1 - 0.125 = 0.875 of the bar width; with 10 or fewer it spans the
                // whole bar. The height is always 5dp.
                if (serviceSort.getData().size() > 10) {
                    moment = 1.0 - 5.0 / serviceSort.getData().size() / 2.0;

                    drawable.setSize((int) (slideIndicatorPoint.getWidth() * moment), CommonUtils.dip2px(mActivity, 5));
                } else {
                    drawable.setSize(slideIndicatorPoint.getWidth(), CommonUtils.dip2px(mActivity, 5));
                }

                // With a range of 2000 and an extent of 800 the max is 1200, so an offset of 600
                // puts the thumb halfway.
                slideIndicatorPoint.setMax(overlength - width);// 可滑动区域宽度
                // A dx of 0 comes from a layout pass rather than a user scroll, so the indicator
                // returns to the start; both scroll directions set progress to the current offset.
                if (dx == 0) { // 水平位移为0
                    slideIndicatorPoint.setProgress(0);
                } else if (dx > 0) {
                    //右滑
                    slideIndicatorPoint.setProgress(scrollWidth);
                } else {
                    //左滑
                    slideIndicatorPoint.setProgress(scrollWidth);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Categories flagged with is_store_id 1 go through checkStore with no goods id; the others
        // open the store list for that category id with the current location.
        classifyAdpter.setListenter((view13, bean) -> {
            Bundle bundle1 = new Bundle();
            if (bean.getIs_store_id() == 1) {
                checkStore(bean.getId(), 0, bean.getName());
            } else {
                bundle1.putInt("storetypeId", bean.getId());
                bundle1.putString("title", bean.getName());
                bundle1.putParcelable("location", aMapLocation);
                CommonUtils.goActivity(mActivity, ServiceStoreListActivity.class, bundle1);
            }

        });
        serviceHomeConvenientAdapter = new ServiceHomeConvenientAdapter(mActivity);
        conventientRecy.setLayoutManager(new LinearLayoutManager(mActivity));
        conventientRecy.setAdapter(serviceHomeConvenientAdapter);
        //便民服务的显示 用于跑马灯之用的
        serviceHomeConvenientAdapter.setListener((view14, position) -> {
            Bundle conventientBundle = new Bundle();
            conventientBundle.putInt("id", serviceHomeConvenientAdapter.getList().get(0).getId());
            CommonUtils.goActivity(mActivity, ConvenientServiceActivity.class, conventientBundle);
        });

        // Same target as the marquee listener above, again reading the single item at index 0.
        serviceHomeConvenientAdapter.setOnItemClickListener((parent, view15, position, id) -> {
            Bundle bundle3 = new Bundle();
            bundle3.putInt("id", serviceHomeConvenientAdapter.getList().get(0).getId());
            CommonUtils.goActivity(mActivity, ConvenientServiceActivity.class, bundle3);
        });

        // Wires the pull-to-refresh and load-more handlers before any data arrives.
        Refresh();
        // Keeps the product list at least one screen tall, which gives room for the list and its
        // scroll to show even when it is short or empty.
        shopListRv.setMinimumHeight(CommonUtils.screenHeight(mActivity));
    }

    @Override
    protected void initData() {
        // RxPermissions emits true only when all three permissions are granted, so location starts
        // only in that case.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {  // 请求三个权限
            if (granted) {
                locationUtils.start();
            }
        });
        // Positions index likebenlist, which grows and is cleared together with this adapter.
        cityHomeModelAdapter.setOnItemClickListener((parent, view, position, id) -> {
            checkStore(likebenlist.get(position).getStore_id(), likebenlist.get(position).getId(), likebenlist.get(position).getStore_name());
        });
        // Without a network none of the first requests are sent, and the screen waits for a manual
        // refresh.
        if (isNetWork(mActivity)) {
            getSlides();
            getSortList();
            getGuessYouLike();
            getNavs();
            getRobHotGoods();
            // Coupons are fetched only here, not on refresh, so the red-pack dialog appears once
            // per fragment setup.
            getCouponList();
            getList();//轮播
        }
        hotGoodsRecy.start();
    }

    /**
     * Shared holder that every tab callback overwrites with a wrapper around the tab it is
     * handling.
     */
    private ViewHolder holder;

    /**
     * Builds one custom tab per classification; only the tab of the current category starts
     * highlighted, at size 18, while later selection uses 20 and unselection 14.
     */
    private void initTabView() {
        // The listener is cleared before the tabs are re-added, so addTab(tab, true) below selects
        // a tab without firing onTabSelected and without reloading the product list.
        homeTab.clearOnTabSelectedListeners();
        homeTab.removeAllTabs();
        holder = null;
        // The tab of the current storeTypeId stays selected when the tabs are rebuilt.
        int selected = 0;
        // The last tab whose id matches storeTypeId wins; if none matches, tab 0 (全部) is selected.
        for (int i = 0; i < homeClassifies.size(); i++) {
            if (homeClassifies.get(i).getId() == storeTypeId) {
                selected = i;
            }
        }
        for (int i = 0; i < homeClassifies.size(); i++) {
            TabLayout.Tab tab = homeTab.newTab();
            tab.setCustomView(R.layout.service_hometab_item);
            holder = new ViewHolder(Objects.requireNonNull(tab.getCustomView()));
            holder.mTabTitle.setText(homeClassifies.get(i).getName());
            if (i == selected) {
                holder.mTabTitle.setTextSize(18);
                holder.mTabIndicator.setVisibility(View.VISIBLE);
            }
            homeTab.addTab(tab, i == selected);
        }
        // Added only after all tabs exist, so only user selections from here on reach it.
        homeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Applies the 20-size highlight and switches the product list to the chosen
                // category's id.
                holder = new ViewHolder(Objects.requireNonNull(tab.getCustomView()));
                holder.mTabTitle.setTextSize(20);
                holder.mTabIndicator.setVisibility(View.VISIBLE);
                storeTypeId = homeClassifies.get(tab.getPosition()).getId();
                // The adapter, mirror list, no-more flag and page are reset before the request, so
                // page 1 of the new category starts from an empty list; likeReqSeq makes replies
                // still pending for the old category get ignored.
                cityHomeModelAdapter.deleteAll();
                likebenlist.clear();
                smartRefreshLayout.setNoMoreData(false);
                loadPage = 1;
                shopListRv.scrollToPosition(0);
                getGuessYouLike();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the plain look on the tab being left.
                holder = new ViewHolder(Objects.requireNonNull(tab.getCustomView()));
                holder.mTabTitle.setTextSize(14);
                holder.mTabIndicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * 设置限时购的倒计时
     */
    private void setCountDown(Long time1, Long time2) {
        // If the sale has already started, counts down to the end; otherwise counts
        // down to the start. E.g. start one hour ahead gives 3600 s, shown as 1:00:00.
        long l = time1 < System.currentTimeMillis() ? time2 - System.currentTimeMillis() : time1 - System.currentTimeMillis();
        // Milliseconds are truncated to whole seconds: 3725999 ms gives 3725 s.
        int times = (int) (l / 1000);
        // Splits the seconds into hours, minutes and seconds: 3725 s gives 1, 2 and 5.
        snapUpCd.setTime(times / 3600, times % 3600 / 60, times % 60);
        snapUpCd.start();
    }

    /**
     * Centers the text and sets 20px margins on every side; the view must sit in a LinearLayout,
     * or the cast throws ClassCastException.
     */
    private void setmLayoutParams(TextView tv) {
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.setMargins(20, 20, 20, 20);
        tv.setLayoutParams(layoutParams);
    }

    /**
     * Handles only request code 200 and looks only at the first result; the permission request in
     * initData goes through RxPermissions instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationUtils.start();
            } else {
                Toast.makeText(mActivity, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 下拉刷新与上拉加载的设置
     */
    private void Refresh() {
        // Header and footer heights are 50 (the library's dp unit).
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);
        // A pull reloads the product list from page 1 and refetches everything else except
        // coupons; whichever of getGuessYouLike or getList responds first ends the refresh
        // animation.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadPage = 1;
            likebenlist.clear();
            cityHomeModelAdapter.deleteAll();
            getGuessYouLike();
            getList();
            getSlides();
            getSortList();
            getNavs();
            getRobHotGoods();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page counter is advanced before the request and is rolled back in onError if
            // the request fails, so a retry asks for the same page.
            loadPage++;
            getGuessYouLike();
        });
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
    }

    /**
     * Appends recommended-store images to hotImgs when the status is 1; the list is never cleared
     * here, so repeated calls add duplicates.
     */
    private void getStoreHot() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GETRECOMMENDSHOP, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    hotStore = JSONObject.parseObject(response.body(), HotStore.class);
                    if (hotStore.getStatus() == 1) {
                        for (HotStore.DataBean dataBean : hotStore.getData()) {
                            hotImgs.add(dataBean.getImgurl());
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取Navs数据
     */

    private void getNavs() {
        // Stores the reply in navs before filling the adapter so entrance clicks can index it; a
        // status other than 1 shows the server's info text.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GETNAVS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    navs = JSONObject.parseObject(response.body(), Navs.class);
                    if (navs.getStatus() == 1) {
                        entranceAdapter.setList(navs.getData());
                    } else {
                        showToast(navs.getInfo());
                    }
                }
            }
        });
    }

    /**
     * 获取热卖抢购商品数据
     */
    private void getRobHotGoods() {
        // A missing or empty reply hides the whole flash-sale block; otherwise the first item's
        // start and end times drive the countdown.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_HOTSALESLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                hotRobGoods = JsonUtils.convert(response.body(), ServiceRobGoods.class);
                if (hotRobGoods == null || hotRobGoods.getData().size() <= 0) {
                    flashSaleView.setVisibility(View.GONE);
                } else {
                    serviceHotGoodsAdapter.setList(hotRobGoods.getData());
                    // The stamps are multiplied by 1000 so setCountDown can compare them with
                    // System.currentTimeMillis.
                    setCountDown(DateUtils.date2TimeStamp(hotRobGoods.getData().get(0).getStart_time()) * 1000, DateUtils.date2TimeStamp(hotRobGoods.getData().get(0).getEnd_time()) * 1000);
                }
            }
        });
    }

    /**
     * Called only after getSortList has set serviceSort, because it adds to that model's data
     * list.
     */
    private void getPortal() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GETPORTAL, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    Portal portal = JSONObject.parseObject(response.body(), Portal.class);
                    if (portal.getStatus() == 1 && portal.getData().size() > 0) {
                        List<Portal.DataBean> list = portal.getData();
                        // Walking backwards and inserting at 0 keeps the portal order at the
                        // front: portal A, B and categories X, Y become A, B, X, Y. Each entry is
                        // built with a trailing 1 and the store id as its id.
                        for (int i = list.size() - 1; i >= 0; i--) {
                            ServiceSort.DataBean data = new ServiceSort.DataBean(list.get(i).getStore_id(), list.get(i).getName(), list.get(i).getImgurl(), 1);
                            serviceSort.getData().add(0, data);
                        }
                        classifyAdpter.setList(sortList(serviceSort));
                    } else {
                        // Without portal entries the categories are still pushed to the grid, so
                        // the grid fills in either case.
                        classifyAdpter.setList(sortList(serviceSort));
                    }
                }
            }
        });
    }

    @NonNull
    private List<ServiceSort.DataBean> sortList(ServiceSort serviceSort) {
        List<ServiceSort.DataBean> list1 = serviceSort.getData();
        if (list1.size() < 10) {
            // With fewer than 10 items the top row takes up to the first five. The result
            // interleaves the first five with the next five so the horizontal two-row grid shows
            // items 0..4 on the top row and 5..9 below.
            List<ServiceSort.DataBean> list2 = new ArrayList<>(list1.subList(0, Math.min(5, list1.size())));
            List<ServiceSort.DataBean> list3 = new ArrayList<>(list1.subList(Math.min(5, list1.size()), list1.size()));
            List<ServiceSort.DataBean> newList = new ArrayList<>();
            // Pads the lower row with empty DataBeans up to five: seven items give
            // 0,5,1,6,2,blank,3,blank,4,blank.
            for (int i = list3.size(); i < 5; i++) {
                list3.add(new ServiceSort.DataBean());
            }
            // The loop follows the top row's size, so three items give 0,blank,1,blank,2,blank,
            // and an empty input gives an empty list.
            for (int i = 0; i < list2.size(); i++) {
                newList.add(list2.get(i));
                newList.add(list3.get(i));
            }
            return newList;
        } else {
            // With ten or more items the first ten are paired into five columns and the rest
            // follow in their original order: twelve items give 0,5,1,6,2,7,3,8,4,9,10,11, so 10
            // and 11 form the sixth column.
            List<ServiceSort.DataBean> list2 = new ArrayList<>(list1.subList(0, 5));
            List<ServiceSort.DataBean> list3 = new ArrayList<>(list1.subList(5, 10));
            List<ServiceSort.DataBean> newList = new ArrayList<>();
            for (int i = 0; i < list3.size(); i++) {
                newList.add(list2.get(i));
                newList.add(list3.get(i));
            }
            newList.addAll(list1.subList(10, list1.size()));
            return newList;
        }
    }

    /**
     * Asks the server about store_id and opens retail screens when data.is_supermarket is 1, or
     * service-store screens otherwise. A nonzero id opens goods details, id 0 opens the store
     * page, and a store_id of 0 opens nothing.
     */
    private void checkStore(int store_id, int id, String title) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store_id));
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_CHECKSTORE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    Bundle bundle = new Bundle();
                    if (jsonObject.getJSONObject("data").getInteger("is_supermarket") == 1) {
                        bundle.putInt("storeId", store_id);
                        if (id != 0 && store_id != 0) {
                            // Retail goods details read both "storeId" and "store_id", so both
                            // keys carry the same value.
                            bundle.putInt("store_id", store_id);
                            bundle.putString("goodsId", String.valueOf(id));
                            CommonUtils.goActivity(mActivity, RetailGoodsDetailsActivity.class, bundle);
                        } else if (store_id != 0) {
                            bundle.putString("store_name", title);
                            CommonUtils.goActivity(mActivity, RetailActivity.class, bundle);
                        }
                    } else {
                        bundle.putInt("storeId", store_id);
                        if (id != 0 && store_id != 0) {
                            bundle.putString("goodsId", String.valueOf(id));
                            CommonUtils.goActivity(mActivity, ServiceStoreShopDetailsActivity.class, bundle);
                        } else if (store_id != 0) {
                            CommonUtils.goActivity(mActivity, ServiceStoreDetailActivity.class, bundle);
                        }
                    }
                }
            }
        });
    }

    /**
     * 猜你喜欢
     */
    private void getGuessYouLike() {
        // Requests page loadPage of products for storeTypeId; the response appends to the list
        // unless a newer request has started since.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("p", String.valueOf(loadPage));
        map.put("store_type_id", String.valueOf(storeTypeId));
        // Tags this request; tab changes and refreshes raise likeReqSeq, so the older request's
        // reply can be recognised as stale.
        final int seq = ++likeReqSeq;
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GETINDEXGOODS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    loading.showContent();
                    likeStore = JSONObject.parseObject(response.body(), LikeStore.class);
                    // The refresh and load-more indicators end even for a stale reply, so the
                    // spinner cannot hang when a newer request fails.
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                    if (seq != likeReqSeq) {
                        return;
                    }
                    // A non-empty page is appended to both the mirror list and the adapter; an
                    // empty first page shows the empty state, and an empty later page turns off
                    // further load-more.
                    if (likeStore.getStatus() == 1 && likeStore.getData().size() > 0) {
                        likebenlist.addAll(likeStore.getData());
                        cityHomeModelAdapter.addItem(likeStore.getData());
                    } else {
                        if (likebenlist.size() == 0) {
                            loading.showEmpty();
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Rolls back the load-more increment only for the latest request and never below
                // page 1, so a retry asks for the same page again.
                if (seq == likeReqSeq && loadPage > 1) {
                    loadPage--;
                }
            }
        });
    }

    /**
     * 轮播图
     */
    private void getSlides() {
        // On an ok reply the old image list is dropped first; it is refilled only when the status
        // is 1, and the banner gets no tip texts.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GETSLIDE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    imags.clear();
                    advMap = JSONObject.parseObject(response.body(), AdvMap.class);
                    if (advMap.getStatus() == 1) {
                        for (AdvMap.DataBean dataBean : advMap.getData()) {
                            imags.add(dataBean.getImgurl());
                        }
                        myBanner.setData(imags, new ArrayList<>());
                    }
                }

            }
        });
    }

    /**
     * 获取服务
     */
    private void getSortList() {
        // Loads the categories, then rebuilds the tabs, then calls getPortal to prepend portal
        // entries and fill the grid; the tabs never include portal entries.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GETTYPE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    serviceSort = JSONObject.parseObject(response.body(), ServiceSort.class);
                    if (serviceSort.getStatus() == 1) {
                        homeClassifies.clear();
                        for (int i = 0; i < serviceSort.getData().size(); i++) {
                            homeClassifies.add(new ServiceHomeClassify(serviceSort.getData().get(i).getId(), serviceSort.getData().get(i).getName()));
                        }
                        // Whatever the first category was, the first tab becomes 全部 with id 0,
                        // which is the value storeTypeId starts with.
                        homeClassifies.set(0, new ServiceHomeClassify(0, "全部"));
                        // Tabs and the selection listener are rebuilt on every successful
                        // response.
                        initTabView();
                        getPortal();
                    }
                }
            }
        });
    }

    /**
     * 获取优惠券列表
     */
    private void getCouponList() {
        // Shows the red-pack dialog only when coupons exist; tapping one claims the coupon at that
        // position through getCoupon.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_COUPON, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    coupon = JSONObject.parseObject(response.body(), Coupon.class);
                    if (coupon.getData().size() > 0) {
                        dialogRedPack = new DialogRedPack(mActivity, coupon.getData(), position -> {
                            getCoupon(String.valueOf(coupon.getData().get(position).getId()), position);
                        });
                        dialogRedPack.show();
                    }
                }
            }
        });
    }

    /**
     * 领取优惠券
     */
    private void getCoupon(String coupon_id, int position) {
        // On status 1 a toast shows the message and the dialog moves past the claimed coupon; the
        // snackbar then shows the server's info text whatever the status.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("coupon_id", coupon_id);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GET_COUPON, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    if (jsonObject.getInteger("status") == 1) {
                        showToast(jsonObject.getString("info"));
                        dialogRedPack.nextPage(position);
                    }
                    Snackbar.make(shopListRv, jsonObject.getString("info"), Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 显示便民信息轮播
     */
    private void getList() {
        // Each ok reply replaces convenients, and the timer reads that field on each tick, so a
        // refresh changes the text without a new timer.
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GETINFOLISTS, params, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                loading.showContent();
                convenients = JsonUtils.convert(response.body(), Convenient.class);
                if (myCountDownTime == null) {
                    // A 100000000 ms run with a 20 s interval gives about 5000 ticks;
                    // CountDownTimer ticks once right at start, so the first item shows at once.
                    myCountDownTime = new CountDownTimer(100000000, 1000 * 20) { //总时长，计时的时间间隔
                        @Override
                        public void onTick(long millisUntilFinished) {//计时过程显示
                            // Cleared first so the adapter holds at most one item, which is why
                            // the click handlers read index 0.
                            serviceHomeConvenientAdapter.deleteAll();
                            if (convenients == null || convenients.getData().size() == 0) {
                                return;
                            }
                            // psi modulo the list size cycles through the items.
                            serviceHomeConvenientAdapter.addItem(convenients.getData().get(psi % convenients.getData().size()));
                            psi++;
                        }

                        @Override
                        public void onFinish() {//计时完毕时触发
                        }
                    }.start();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }

            }
        });
    }


    /**
     * Stops the countdown view before the base teardown and then releases the location client.
     */
    @Override
    public void onDestroy() {
        if (snapUpCd != null) {
            snapUpCd.stop();
        }
        super.onDestroy();
        locationUtils.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The fix is kept for the "location" bundles, the POI name is shown as the address, and
        // the coordinates go to the store adapter.
        this.aMapLocation = aMapLocation;
        locationTv.setText(aMapLocation.getPoiName());
        adpter.setSourceLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
    }

    /**
     * The location label opens the picker for request 0x378, which onActivityResult handles; the
     * scan button opens the code scanner with type "additionalservice".
     */
    @OnClick({R.id.location_tv, R.id.searchBtn, R.id.search_rl, R.id.id_right_btu, R.id.convenient_card_layout})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.location_tv:
                startActivityForResult(new Intent(getActivity(), LocationActivity.class), 0x378, null);
                break;
            case R.id.searchBtn:
                bundle.putString("type", "additionalservice");
                CommonUtils.goActivity(mActivity, CaptureActivity.class, bundle);
                break;
            case R.id.search_rl:
                CommonUtils.goActivity(mActivity, ServiceSearchActivity.class, null);
                break;
            case R.id.id_right_btu:
                CommonUtils.goActivity(mActivity, ServiceMessageActivity.class, null);
                break;
            case R.id.convenient_card_layout:
                CommonUtils.goActivity(mActivity, ConvenientServiceActivity.class, null);
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner rotates only while the fragment is started; onStop pauses it.
        myBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        myBanner.stopAutoPlay();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0x378:
                // Result code 999 carries an "address" string and a "poi" LatLng; only the label
                // and adapter coordinates change, and aMapLocation keeps the last GPS fix.
                if (resultCode == 999) {
                    String address = data.getStringExtra("address");
                    adpter.setSourceLatLng((LatLng) data.getParcelableExtra("poi"));
                    ShowLog.e(address);
                    locationTv.setText(address);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the views go, since each tick touches
        // serviceHomeConvenientAdapter; the auto-scrolling strip is stopped as well.
        if (myCountDownTime != null) {
            myCountDownTime.cancel();
        }
        super.onDestroyView();
        if (hotGoodsRecy != null) {
            hotGoodsRecy.stop();
        }
    }

    /**
     * Looks up the title, second title and indicator inside a tab's custom view; a new one is made
     * for each callback rather than cached per tab.
     */
    class ViewHolder {
        TextView mTabTitle, mTab2Title;
        ImageView mTabIndicator;

        ViewHolder(View view) {
            mTabTitle = (TextView) view.findViewById(R.id.tab_title);
            mTab2Title = (TextView) view.findViewById(R.id.tab2title);
            mTabIndicator = (ImageView) view.findViewById(R.id.tab_indicator);
        }
    }
}
