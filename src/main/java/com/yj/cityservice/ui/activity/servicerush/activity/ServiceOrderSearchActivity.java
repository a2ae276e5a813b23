/*
 * Lists the signed-in user's orders that match a typed keyword and lets each card pay, cancel,
 * confirm receipt or open details. search checks the input and stores the keyword, and getOrders
 * posts it to the order list endpoint. A good reply replaces the adapter list and the serviceOrder
 * snapshot together, so a click position always indexes the list on screen. ask runs cancel or
 * confirm after a dialog and then repeats the same search. onRestart repeats it too, so statuses
 * changed on the payment or details screens show on return.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceOrderAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceOrder;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.JsonUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单搜索: the user's orders whose number, store or goods name holds the keyword, with the actions of the orders tab.
 */
public class ServiceOrderSearchActivity extends BaseActivity2 {
    private EditText inputEt;
    private LoadingLayout loading;
    private ServiceOrderAdapter adapter;
    /**
     * Last successful response; the click listener reads orders from it by adapter position.
     */
    private ServiceOrder serviceOrder;
    /**
     * Stays null until a non-blank search; onRestart uses that to skip refreshing before any
     * search.
     */
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_search;
    }

    @Override
    protected void initData() {
        inputEt = findViewById(R.id.input_et);
        loading = findViewById(R.id.loading);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new ServiceOrderAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, CommonUtils.dip2px(mContext, 8)));
        recyclerView.setAdapter(adapter);
        // Order of checks matters. next_tv pays only for status 4, last_tv cancels for any status
        // but 2, navigation_btn confirms, and any other view opens details. next_tv on, say,
        // status 1, or last_tv on status 2, matches no branch, because the last branch excludes
        // both ids, so the tap does nothing.
        adapter.setListener((v, pos) -> {
            ServiceOrder.DataBean order = serviceOrder.getData().get(pos);
            Bundle bundle = new Bundle();
            // Every target screen gets the id as a string under order_id.
            bundle.putString("order_id", String.valueOf(order.getId()));
            if (v.getId() == R.id.next_tv && order.getOrder_status() == 4) {
                bundle.putString("order_price", order.getTotal_money());
                bundle.putInt("type", 1);
                CommonUtils.goActivity(mContext, PaymentPageActivity.class, bundle, false);
            } else if (v.getId() == R.id.last_tv && order.getOrder_status() != 2) {
                // Each endpoint gets its own parameter name: cancel uses orderid and confirm uses
                // order_id; ask puts the given key into the form unchanged.
                ask("您确定要取消此订单吗？", Contants.ServicePort.API_CANCELORDER, "orderid", order.getId());
            } else if (v.getId() == R.id.navigation_btn) {
                ask("您确定确认收货吗？", Contants.ServicePort.API_CONFIRMORDER, "order_id", order.getId());
            } else if (v.getId() != R.id.next_tv && v.getId() != R.id.last_tv) {
                bundle.putInt("order_status", order.getOrder_status());
                CommonUtils.goActivity(mContext, ServiceOrderDetailActivity.class, bundle);
            }
        });
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
        findViewById(R.id.search_btn).setOnClickListener(v -> search());
        // Any editor action, such as the keyboard's search or enter key, runs the search and
        // consumes the event.
        inputEt.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
    }

    private void search() {
        // Blank or whitespace-only input only shows a prompt; the previous keyword and results
        // stay.
        if (inputEt.getText().toString().trim().isEmpty()) {
            showToastShort("请输入搜索关键字");
            return;
        }
        keyword = inputEt.getText().toString().trim();
        getOrders();
    }

    private void getOrders() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("keyword", keyword);
        // The status filter is always sent as 0, whatever the order tabs use.
        map.put("order_status", "0");
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_ORDERLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ServiceOrder orders = JsonUtils.convert(response.body(), ServiceOrder.class);
                // If parsing gives null or the status is not 1, the list, the snapshot and the
                // loading state all stay as they were.
                if (orders != null && orders.getStatus() == 1) {
                    serviceOrder = orders;
                    adapter.setList(orders.getData());
                    if (orders.getData().isEmpty()) {
                        loading.showEmpty();
                    } else {
                        loading.showContent();
                    }
                }
            }
        });
    }

    /** Cancels or confirms the order once the user agrees, then searches again. */
    private void ask(String message, String url, String key, int orderId) {
        // The left button confirms. The dialog closes before the request, and the right button
        // only closes it.
        DialogProduct.with(mContext).title("提示").message(message).leftBt("确定", product -> {
            product.cancel();
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("token", token);
            map.put(key, String.valueOf(orderId));
            HttpHelper.getInstance().post(mContext, url, map, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Shows the server's info text whether the action worked or not, then repeats
                    // the search with the stored keyword.
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    getOrders();
                }
            });
        }).rightBt("取消", Dialog::cancel).create().show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes only after at least one search has stored a keyword.
        if (keyword != null) getOrders();
    }
}
