/*
 * Shows a two-column grid of goods, loaded page by page, with pull-to-refresh and load-more; the
 * "tag" extra picks which of three list endpoints feeds it. getHotGoods, getNewGoods and
 * getSalesGoods follow one pattern: they post uid, token and the page number, then append the
 * returned items to both beans and the adapter and update the empty and no-more-data states. beans
 * mirrors the adapter's contents, so a clicked position can be looked up in it. Refresh clears
 * both and resets the page to 1. Tapping an item first asks the server what kind of store sells
 * it, then opens one of two detail screens.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.retail.RetailGoodsDetailsActivity;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceHotListAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.SpaceItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceHotListActivity extends BaseActivity2 {


    TextView title;
    RelativeLayout titleView;
    RecyclerView recyclerView;
    LoadingLayout loading;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * All items loaded so far across pages, in the same order as the adapter's items, because a
     * click position is used as an index here. A refresh clears it together with the adapter.
     */
    private List<ServiceStoreShop.DataBean> beans = new ArrayList<>();

    private ServiceHotListAdapter serviceHotListAdapter;

    /**
     * Holds the most recently parsed response; only its data list is read, right after parsing.
     */
    private ServiceStoreShop serviceStoreShop;

    /**
     * List kind from the intent, 0 when absent. It selects the endpoint and is passed to the
     * adapter through setType.
     */
    private int tag;

    /**
     * 1-based page number sent as "p". It is reset to 1 on refresh, raised before each load-more
     * request and lowered again when that request fails.
     */
    private int currpsi = 1;
    private String title_s;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_hot_list;
    }


    @Override
    protected void initData() {
        // With the default 0 the switch below sends no first request, while the refresh listeners
        // send any value other than 1 or 2 to getSalesGoods.
        tag = getIntent().getIntExtra("tag", 0);
        title_s = getIntent().getStringExtra("title");
        title.setText(title_s);

        serviceHotListAdapter = new ServiceHotListAdapter(mContext);
        serviceHotListAdapter.setType(tag);
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // A 3dp gap, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(CommonUtils.dip2px(mContext, 3)));
        recyclerView.setAdapter(serviceHotListAdapter);

        serviceHotListAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter position indexes beans directly. This stays correct only because
                // each success handler appends the same page to beans and to the adapter.
                checkStore(beans.get(position).getStore_id(), beans.get(position).getId(), beans.get(position).getStore_name());
            }
        });

        // Without a network no first page is requested, but the listeners installed by refresh()
        // below still let the user pull to try again.
        if (isNetWork(mContext)) {
            switch (tag) {
                case 1:
                    getHotGoods();
                    break;
                case 2:
                    getNewGoods();
                    break;
                case 3:
                    getSalesGoods();
                    break;
            }
        }
        refresh();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this)
                .setActionbarView(titleView)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
    }


    /**
     * Sets the header and footer heights and installs the refresh and load-more listeners. It
     * needs serviceHotListAdapter, which initData creates before calling it.
     */
    private void refresh() {
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset and both lists are emptied before the request. Without this,
                // the new first page would be appended after the stale items and click positions
                // would shift.
                currpsi = 1;
                beans.clear();
                serviceHotListAdapter.deleteAll();
                // Only tag 1 and tag 2 are matched; every other value, 3 included, loads the sales
                // list.
                if (tag == 1) {
                    getHotGoods();
                } else if (tag == 2) {
                    getNewGoods();
                } else {
                    getSalesGoods();
                }
                // A previous empty page may have switched the footer to no-more-data; a refresh
                // switches load-more back on.
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and a failed request lowers it again, so
                // a retry asks for the same page.
                currpsi++;
                if (tag == 1) {
                    getHotGoods();
                } else if (tag == 2) {
                    getNewGoods();
                } else {
                    getSalesGoods();
                }
            }
        });
        // The list takes no touches while a refresh or load-more is running, so an item cannot be
        // tapped while the lists are being cleared or filled.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }

    /**
     * Loads page currpsi of the hot list. When JsonUtils.isOk rejects the body, nothing is
     * appended and the loading view is left as it was. Example: page 3 comes back with no items
     * while beans holds 20, so the footer shows no more data; page 1 comes back with no items, so
     * beans stays empty and the empty view is shown.
     */
    private void getHotGoods() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("p", String.valueOf(currpsi));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETHOTGOODS, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // This undoes the load-more increment, so a retry asks for the same page; for
                // example, 2 raised to 3 and then failed goes back to 2. The guard keeps the page
                // from dropping below 1 when a first-page request fails.
                if (currpsi > 1) {
                    currpsi--;
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    if (loading != null) {
                        loading.showContent();
                    }
                    serviceStoreShop = JSONObject.parseObject(response.body(), ServiceStoreShop.class);
                    beans.addAll(serviceStoreShop.getData());
                    serviceHotListAdapter.addItem(serviceStoreShop.getData());
                    // An empty page that follows earlier items marks the end of the list. An empty
                    // first page is left to the empty-view check below.
                    if (serviceStoreShop.getData().size() == 0 && beans.size() > 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // The empty view appears only when no page has produced any item.
                    if (beans.size() == 0 && loading != null) {
                        loading.showEmpty();
                    }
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
     * Same flow as getHotGoods, including the page rollback on error and the empty handling,
     * against the new-goods endpoint.
     */
    private void getNewGoods() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("p", String.valueOf(currpsi));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETNEWGOODS, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (currpsi > 1) {
                    currpsi--;
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    if (loading != null) {
                        loading.showContent();
                    }
                    serviceStoreShop = JSONObject.parseObject(response.body(), ServiceStoreShop.class);
                    beans.addAll(serviceStoreShop.getData());
                    serviceHotListAdapter.addItem(serviceStoreShop.getData());
                    if (serviceStoreShop.getData().size() == 0 && beans.size() > 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (beans.size() == 0 && loading != null) {
                        loading.showEmpty();
                    }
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
     * Same flow as getHotGoods, against the sales endpoint; the refresh and load-more listeners
     * also use it for any tag other than 1 or 2.
     */
    private void getSalesGoods() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("p", String.valueOf(currpsi));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETSALESGOODS, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (currpsi > 1) {
                    currpsi--;
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    if (loading != null) {
                        loading.showContent();
                    }
                    serviceStoreShop = JSONObject.parseObject(response.body(), ServiceStoreShop.class);
                    beans.addAll(serviceStoreShop.getData());
                    serviceHotListAdapter.addItem(serviceStoreShop.getData());
                    if (serviceStoreShop.getData().size() == 0 && beans.size() > 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (beans.size() == 0 && loading != null) {
                        loading.showEmpty();
                    }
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
     * Posts store_id and reads data.is_supermarket from the reply. A value of 1 opens
     * RetailGoodsDetailsActivity; any other value opens ServiceStoreShopDetailsActivity. Either
     * screen opens only when both ids are nonzero, so an item with a zero id does nothing. Because
     * there is no onError override, a failed request does nothing visible here.
     */
    private void checkStore(int store_id, int goodsid, String storeName) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store_id));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_CHECKSTORE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    Bundle bundle = new Bundle();
                    if (jsonObject.getJSONObject("data").getInteger("is_supermarket") == 1) {
                        bundle.putInt("storeId", store_id);
                        if (goodsid != 0 && store_id != 0) {
                            // The retail screen receives the store id under both "storeId" and
                            // "store_id", and the goods id as a string.
                            bundle.putInt("store_id", store_id);
                            bundle.putString("goodsId", String.valueOf(goodsid));
                            CommonUtils.goActivity(mContext, RetailGoodsDetailsActivity.class, bundle);
                        }
                    } else {
                        bundle.putInt("storeId", store_id);
                        if (goodsid != 0 && store_id != 0) {
                            bundle.putString("goodsId", String.valueOf(goodsid));
                            CommonUtils.goActivity(mContext, ServiceStoreShopDetailsActivity.class, bundle);
                        }
                    }
                }
            }
        });
    }


    /**
     * Attached by the binding class to the forewadImg click; it closes this screen.
     */
    public void onViewClicked() {
        finish();
    }
}
