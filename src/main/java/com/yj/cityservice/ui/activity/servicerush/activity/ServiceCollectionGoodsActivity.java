/*
 * Loads favourite goods page by page into FavoriteShopAdapter: pull to refresh reloads page 1,
 * load-more asks for the next page, and the shared page counter is rolled back when a later page
 * comes back empty or fails. A row tap either confirms and deletes a favourite or looks up the
 * goods' store to pick which details page opens. After each successful load or delete, the loading
 * layout switches between its empty and content views.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.retail.RetailGoodsDetailsActivity;
import com.yj.cityservice.ui.activity.Interface.OnitemViewClickListener;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.adapter.FavoriteShopAdapter;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import ezy.ui.layout.LoadingLayout;

/**
 * 收藏商品: the user's favourite goods, paged; a row opens the goods, its delete button removes the
 * favourite.
 */
public class ServiceCollectionGoodsActivity extends BaseActivity2 {
    private FavoriteShopAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;
    private LoadingLayout loading;
    /**
     * The last page requested; 1 is the floor and is never rolled back below.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_collection_goods;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(findViewById(R.id.title_view)).setTransparentStatusbar(true)
                .setLightStatusBar(false).process();
    }

    @Override
    protected void initData() {
        loading = findViewById(R.id.loading);
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.content_recyclerview);
        adapter = new FavoriteShopAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DDecoration(mContext, getResources().getDrawable(R.drawable.recyviewdecoration1dp)));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new OnitemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Taken before the dialog opens, so the delete acts on the tapped item even if the
                // list changes while the dialog is up.
                ServiceStoreShop.DataBean bean = adapter.getList().get(position);
                if (view.getId() == R.id.delete_item_layotu) {
                    DialogProduct.with(mContext).title("提示").message("是否取消收藏该商品?")
                            .leftBt("确定", product -> {
                                delFavorite(bean);
                                product.dismiss();
                            }).rightBt("取消", Dialog::cancel).create().show();
                } else {
                    // Any view other than the delete layout opens the goods.
                    checkStore(bean.getStore_id(), bean.getId());
                }
            }

            @Override
            public void checkGroup(int position, boolean isCheck) {
            }
        });
        findViewById(R.id.finsh).setOnClickListener(v -> finish());
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh starts over at page 1, which replaces the list on success.
            page = 1;
            getData();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; getData rolls it back if that page turns out empty
            // or the request fails.
            page++;
            getData();
        });
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("p", String.valueOf(page));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETGOODSFAVORITE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body()) && JsonUtils.getStatus(response.body()) == 1) {
                    ServiceStoreShop shop = JSONObject.parseObject(response.body(), ServiceStoreShop.class);
                    // Page 1 replaces the list; an empty later page undoes the increment, e.g. an
                    // empty page 3 sets page back to 2 so the next load-more asks for 3 again;
                    // otherwise the items are appended.
                    if (page == 1) {
                        adapter.setList(shop.getData());
                    } else if (shop.getData().isEmpty()) {
                        page--;
                    } else {
                        adapter.addItem(shop.getData());
                    }
                    // Runs only on a successful reply, so a failed first load leaves the loading
                    // layout as it was.
                    showState();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Rolls back only pages after the first; a failed refresh keeps page at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                // Ends both indicators whatever the outcome, since the same request serves refresh
                // and load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void showState() {
        // Checks the adapter's whole list, so deleting the last favourite switches to the empty
        // view.
        if (adapter.getList().isEmpty()) {
            loading.showEmpty();
        } else {
            loading.showContent();
        }
    }

    private void delFavorite(ServiceStoreShop.DataBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        // The favourite is identified by the goods id, which is the bean's id.
        map.put("goods_id", String.valueOf(bean.getId()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DELGOODSFAVORITE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject object = JSONObject.parseObject(response.body());
                    showToastShort(object.getString("info"));
                    if (object.getInteger("status") == 1) {
                        // The row is removed locally only after status 1, then the list is redrawn
                        // and the empty state rechecked; a failed delete leaves the row in place
                        // and shows the server's info.
                        adapter.getList().remove(bean);
                        adapter.notifyDataSetChanged();
                        showState();
                    }
                }
            }
        });
    }

    /**
     * Supermarket goods open the retail goods page, others the service goods page.
     */
    private void checkStore(int storeId, int goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(storeId));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_CHECKSTORE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // Nothing opens if the store check fails or the status is not 1.
                if (JsonUtils.isOk(response.body()) && JsonUtils.getStatus(response.body()) == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("storeId", storeId);
                    // The same store id goes under two keys, and the goods id travels as a string.
                    bundle.putInt("store_id", storeId);
                    bundle.putString("goodsId", String.valueOf(goodsId));
                    // getIntValue gives 0 when is_supermarket is missing, so only an explicit 1
                    // opens RetailGoodsDetailsActivity; 0 or an absent value opens
                    // ServiceStoreShopDetailsActivity.
                    boolean retail = JSONObject.parseObject(response.body()).getJSONObject("data").getIntValue("is_supermarket") == 1;
                    CommonUtils.goActivity(mContext, retail ? RetailGoodsDetailsActivity.class : ServiceStoreShopDetailsActivity.class, bundle);
                }
            }
        });
    }
}
