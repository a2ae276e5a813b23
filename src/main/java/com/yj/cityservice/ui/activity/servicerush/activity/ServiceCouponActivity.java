/*
 * Shows the user's coupons and acts on each coupon's apply button. initData reads store_id from
 * the launching intent, sets up the adapter and, if the network is up, calls getCouponList. That
 * call stores the parsed Coupon in a field, which the click listener later indexes by adapter
 * position. When opened with a nonzero store id, applying hands the coupon's discount and id back
 * to the caller. Otherwise it opens the coupon's store, picking the retail or service screen from
 * a server check, or, for a coupon with no store, posts a sticky "home" event and closes.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.retail.RetailActivity;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceCouponAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.Coupon;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;

import butterknife.BindView;
import butterknife.OnClick;
import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ServiceCouponActivity extends BaseActivity2 {


    @BindView(R.id.center_rl)
    RecyclerView centerRl;
    @BindView(R.id.title_layout)
    ConstraintLayout titleLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private ServiceCouponAdapter adapter;
    /**
     * Last parsed coupon response, null until getCouponList succeeds; click positions index into
     * its data list, so that list must match what the adapter shows.
     */
    private Coupon coupon;
    /**
     * Zero means the screen was opened without a store, which makes the apply button navigate
     * instead of returning a result.
     */
    private int storeId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_coupon;
    }

    @Override
    protected void setStatusBar() {
        // The title layout serves as the action bar view under a transparent status bar in
        // light-status-bar mode.
        StatusBarUtils.from(this)
                .setActionbarView(titleLayout)
                .setTransparentStatusbar(true)
                .setLightStatusBar(true)
                .process();
    }



    @Override
    protected void initData() {
        // A missing extra yields 0, which is handled the same as opening without a store.
        storeId = getIntent().getIntExtra("store_id", 0);
        adapter = new ServiceCouponAdapter(mContext);
        centerRl.setLayoutManager(new LinearLayoutManager(mContext));
        centerRl.setAdapter(adapter);
        adapter.setListener((v, pos) -> {
            if (v.getId() == R.id.apply_tv) {
                if (storeId != 0) {
//                    点击返回提交商品页
                    Bundle bundle = new Bundle();
                    // Discount and coupon id go back under coupon_money and coupon_id with request
                    // code 777, which the caller must match to read them.
                    bundle.putInt("coupon_money", coupon.getData().get(pos).getDiscount_money());
                    bundle.putInt("coupon_id", coupon.getData().get(pos).getId());
                    CommonUtils. goResult(mContext, bundle, 777);
                } else {
                    if (coupon.getData().get(pos).getStore_id() != 0) {
                        checkStore(coupon.getData().get(pos).getStore_id());
                    } else {
                        // Sticky, so a subscriber that registers after this screen closes still
                        // receives the "home" event.
                        EventBus.getDefault().postSticky(new EventMassg("home"));
                        finish();
                    }
                }
            }
        });

        // Without a network the list is never requested and the loading layout keeps whatever
        // state the layout gave it.
        if (isNetWork(mContext)) {
            getCouponList();
        }
    }

    /**
     * 检测店铺type
     */
    private void checkStore(final int storeid) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("store_id", String.valueOf(storeid));
        // Posts the store id. On an ok response, data.is_supermarket equal to 1 opens
        // RetailActivity and any other value opens ServiceStoreDetailActivity, both with the id
        // under storeId. A response that is not ok does nothing.
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_CHECKSTORE,
                params, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        if (JsonUtils.isOk(response.body())) {
                            JSONObject item = JSONObject.parseObject(response.body());
                            Bundle bundle = new Bundle();
                            bundle.putInt("storeId", storeid);
                            if (item.getJSONObject("data").getInteger("is_supermarket") == 1) {
                                CommonUtils.goActivity(mContext, RetailActivity.class, bundle);
                            } else {
                                CommonUtils
                                        .goActivity(mContext, ServiceStoreDetailActivity.class,
                                                bundle);
                            }
                        }
                    }
                });
    }

    /**
     * 优惠券列表
     */
    private void getCouponList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        // Sent as "0" when the screen was opened without a store.
        params.put("store_id", String.valueOf(storeId));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_MYCOUPON,
                params, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        if (JsonUtils.isOk(response.body())) {
                            // showContent runs first so that an empty list can still switch to the
                            // empty view a few lines below.
                            loading.showContent();
                            coupon = JSONObject.parseObject(response.body(), Coupon.class);
                            adapter.addItem(coupon.getData());
                            if (coupon.getData().size() == 0) {
                                loading.showEmpty();
                            }
                        }
                    }
                });
    }

    /**
     * The exit image closes the screen without setting a result.
     */
    @OnClick(R.id.exit_imag)
    public void onViewClicked() {
        finish();
    }
}
