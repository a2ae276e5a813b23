/*
 * Shows a paged, pull-to-refresh list of stores, fetched from one of two endpoints chosen by the
 * intent's int extra "tag": 3 picks quality stores, 4 picks hot stores. initData reads the intent,
 * sets up the adapter and requests the current page. refresh() then wires pull-down to reset and
 * reload, and pull-up to fetch the next page. Each response adds its rows to the shared beans
 * list, which is given to the adapter. Tapping a row opens the store detail screen with that row's
 * id.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ubeen.Store;
import com.yj.cityservice.ui.activity.adapter.StoreAdapter;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceStoreDetailActivity;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;
import com.yj.cityservice.view.headfootrecycleview.RecycleViewEmpty;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 优质店铺和热门店铺
 */

public class HighQualityStoreActivity extends BaseActivity2 {


    /**
     * Assigned by HighQualityStoreActivity_ViewBinding; they are null until binding runs and again
     * after unbind.
     */
    TextView title;
    RecycleViewEmpty recyclerView;
    LoadingLayout loading;
    SmartRefreshLayout swipeRefreshLayout;
    RelativeLayout titleView;

    private Store store;
    /**
     * Rows from all loaded pages. The adapter is given this list, and item clicks index into it by
     * position.
     */
    private List<Store.DataBean> beans = new ArrayList<>();
    private StoreAdapter adpter;
    /**
     * Page number sent as "p": starts at 1, is reset to 1 on refresh and goes up by one before
     * each load-more request.
     */
    private int currpsi = 1;
    private AMapLocation aMapLocation;
    private String title_s;
    /**
     * Defaults to 0 when the extra is absent; then initData makes no request and sets no title.
     */
    private int tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_high_quality_store;
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this)  //transparent statusbar and immersive navigationbar
                .setActionbarView(titleView)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();  //handle set operations
    }

    @Override
    protected void initData() {

        if (getIntent().hasExtra("location")) {
            aMapLocation = getIntent().getParcelableExtra("location");
        }

        title_s = getIntent().getStringExtra("title");
        tag = getIntent().getIntExtra("tag", 0);
        switch (tag) {
            case 3:
                title.setText(title_s);
                break;
            case 4:
                title.setText(title_s);
                break;
        }


        adpter = new StoreAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DDecoration(mContext));
        recyclerView.setAdapter(adpter);
        // Content is shown at once; only a successful response that leaves beans empty switches to
        // the empty view.
        loading.showContent();
        adpter.setOnItemClickListener(new AdapterView.OnItemClickListener() {//设置点击监听
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes beans, which is also what the adapter shows, so the two stay in
                // step as long as every change goes through beans followed by setList.
                bundle.putInt("storeId", beans.get(position).getId());
                CommonUtils.goActivity(mContext, ServiceStoreDetailActivity.class, bundle);
            }
        });
        if (isNetWork(mContext)) {
            switch (tag) {
                //首页优质店铺
                case 3:
                    getStoreList(Contants.ServicePort.API_GETQUALITYSTORE);

                    break;
                //首页热门店铺
                case 4:
                    getStoreList(Contants.ServicePort.API_GETHOTSTORE);

                    break;
            }
        }
        refresh();
    }

    private void refresh() {
        swipeRefreshLayout.setHeaderHeight(50);
        swipeRefreshLayout.setFooterHeight(50);
        //刷新数据
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing beans and resetting the page before the request makes the new rows
                // replace the old ones instead of following them.
                currpsi = 1;
                beans.clear();
                adpter.setList(beans);
                // Any tag other than 3 goes to the hot-store endpoint here, whereas initData
                // requests nothing for tags outside 3 and 4.
                if (tag == 3) {
                    getStoreList(Contants.ServicePort.API_GETQUALITYSTORE);
                } else {
                    getStoreList(Contants.ServicePort.API_GETHOTSTORE);
                }
                swipeRefreshLayout.setNoMoreData(false);
            }
        });
        //加载更多
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request and rolled back in onError if that request fails,
                // so a retry asks for the same page.
                currpsi++;
                if (tag == 3) {
                    getStoreList(Contants.ServicePort.API_GETQUALITYSTORE);
                } else {
                    getStoreList(Contants.ServicePort.API_GETHOTSTORE);
                }

            }
        });
        //setDisableContentWhenRefresh是否在刷新的时候禁止列表的操作
        swipeRefreshLayout.setDisableContentWhenRefresh(true);
        //setDisableContentWhenLoading是否在加载的时候禁止列表的操作
        swipeRefreshLayout.setDisableContentWhenLoading(true);
    }

    /**
     * Posts uid and token (inherited fields) with page p to the given endpoint. On success it
     * appends rows; on error it undoes a load-more page increment; on finish it stops both the
     * refresh and load-more animations.
     */
    private void getStoreList(String urlPort) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("p", String.valueOf(currpsi));
        HttpHelper.getInstance().post(mContext, urlPort, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A body that JsonUtils.isOk rejects is ignored: beans and the adapter stay as
                // they were, and only onFinish runs.
                if (JsonUtils.isOk(response.body())) {
                    store = JSONObject.parseObject(response.body(), Store.class);
                    beans.addAll(store.getData());
                    adpter.setList(beans);
                    // An empty page after earlier rows marks the end of the data. For example,
                    // page 3 returning no rows when 20 are loaded turns off further load-more. An
                    // empty result with no rows at all goes to the empty view below instead.
                    if (store.getData().size() == 0 && beans.size() > 0) {
                        swipeRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (beans.size() == 0) {
                        loading.showEmpty();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The greater-than-1 guard keeps the page at 1 when a first-page or refresh
                // request fails, so it never drops to 0.
                if (currpsi > 1) {
                    currpsi--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both are called whichever gesture started the request, so the running animation
                // stops on success and on error alike.
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
        });
    }
}
