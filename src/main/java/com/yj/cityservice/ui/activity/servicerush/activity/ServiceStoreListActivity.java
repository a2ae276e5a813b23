/*
 * Shows the stores of one home-page category page by page, with pull-to-refresh and load-more, and
 * distances measured from an optional location fix. beans mirrors the adapter's rows in the same
 * order, so a click position picks the matching store. getStoreList posts the current page and
 * appends what comes back. onError steps the page back, and onFinish ends both refresh states and
 * picks content or the empty view from everything loaded so far. checkStore asks the server
 * whether the tapped store is a supermarket and opens the retail screens or the service store
 * page.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.retail.RetailActivity;
import com.yj.cityservice.ubeen.Store;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.adapter.StoreAdapter;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;
import com.yj.cityservice.view.headfootrecycleview.RecycleViewEmpty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ezy.ui.layout.LoadingLayout;

/**
 * 首页分类的店铺列表: extras storetypeId, title and location (the fix the distances start from, may be null).
 * A store opens the retail screens when it is a supermarket, otherwise the service store page.
 */
public class ServiceStoreListActivity extends BaseActivity2 {
    private LoadingLayout loading;
    private SmartRefreshLayout refreshLayout;
    private StoreAdapter adapter;
    /**
     * Kept in step with the adapter: cleared together on refresh and appended together on each
     * page.
     */
    private final List<Store.DataBean> beans = new ArrayList<>();
    /**
     * Defaults to 0 when the extra is absent, and 0 is then sent as the store type.
     */
    private int storeTypeId;
    /**
     * Page number starting at 1, sent as p.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_high_quality_store;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(findViewById(R.id.title_view)).setTransparentStatusbar(true).setLightStatusBar(false).process();
    }

    @Override
    protected void initData() {
        storeTypeId = getIntent().getIntExtra("storetypeId", 0);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        loading = findViewById(R.id.my_lLoadinglayout);
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        RecycleViewEmpty recyclerView = findViewById(R.id.recycler_view);
        adapter = new StoreAdapter(mContext);
        AMapLocation location = getIntent().getParcelableExtra("location");
        // Without a fix no source point is set on the adapter.
        if (location != null) {
            adapter.setSourceLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DDecoration(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((parent, view, position, id) -> checkStore(beans.get(position)));
        refreshLayout.setOnRefreshListener(layout -> {
            // Resets to page 1 and empties both lists before the request, and lets load-more run
            // again after an earlier end of data.
            page = 1;
            beans.clear();
            adapter.deleteAll();
            layout.setNoMoreData(false);
            getStoreList();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Increments before the request; onError undoes this if the request fails.
            page++;
            getStoreList();
        });
        // With no network nothing is requested here, and the list stays empty until a
        // pull-to-refresh.
        if (isNetWork(mContext)) {
            getStoreList();
        }
    }

    private void getStoreList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_type_id", String.valueOf(storeTypeId));
        map.put("p", String.valueOf(page));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETSTORELIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // Parses only bodies that JsonUtils.isOk accepts; other bodies just end in
                // onFinish.
                if (JsonUtils.isOk(response.body())) {
                    Store store = JSONObject.parseObject(response.body(), Store.class);
                    if (store.getStatus() == 1) {
                        beans.addAll(store.getData());
                        adapter.addItem(store.getData());
                        // An empty page after earlier rows marks the end; for example, page 3
                        // returning 0 stores with 40 already shown stops load-more. An empty first
                        // page skips this, because beans is still empty, and onFinish shows the
                        // empty view instead.
                        if (store.getData().size() == 0 && beans.size() > 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        showToastShort(store.getInfo());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Page 1 is never stepped below 1. A failed load of page 3 returns to 2, so the
                // next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both are finished whichever gesture started the request, so neither spinner is
                // left running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Decided from every row loaded so far, not just the last page.
                if (beans.size() > 0) {
                    loading.showContent();
                } else {
                    loading.showEmpty();
                }
            }
        });
    }

    private void checkStore(Store.DataBean store) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store.getId()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_CHECKSTORE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("storeId", store.getId());
                    // is_supermarket equal to 1 opens RetailActivity with storeId and store_name;
                    // any other value opens ServiceStoreDetailActivity with storeId only.
                    if (JSONObject.parseObject(response.body()).getJSONObject("data").getIntValue("is_supermarket") == 1) {
                        bundle.putString("store_name", store.getStore_name());
                        CommonUtils.goActivity(mContext, RetailActivity.class, bundle);
                    } else {
                        CommonUtils.goActivity(mContext, ServiceStoreDetailActivity.class, bundle);
                    }
                }
            }
        });
    }
}
