/*
 * Shows a paged service-order list that can be filtered by tab. A tab change, a pull-to-refresh or
 * an "order" EventBus message resets to page 1, and load-more moves to the next page. Each of
 * these calls getServiceOrder, which posts the filter and page to the order-list endpoint. A reply
 * counts only if it belongs to the newest request. Its rows are appended to itemList, and onFinish
 * pushes itemList into the adapter and switches the loading layout between content and empty. Row
 * buttons open cancel and confirm dialogs, the payment page or the detail screen.
 */
package com.yj.cityservice.ui.activity.servicerush.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.ImgUtil.BaseFragment2;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.servicerush.activity.PaymentPageActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderDetailActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderSearchActivity;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceOrderAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceOrder;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.JsonUtils;
import com.yj.cityservice.view.headfootrecycleview.RecycleViewEmpty;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 城市服务订单fragment
 */

public class CityServiceOrderFragment extends BaseFragment2 {

    /**
     * These view fields are filled by CityServiceOrderFragment_ViewBinding and set to null when it
     * unbinds.
     */
    LoadingLayout loading;
    TabLayout orderTablayout;
    ConstraintLayout relativeLayout;
    SmartRefreshLayout swipeRefreshLayout;
    RecycleViewEmpty recyclerView;

    private ServiceOrderAdapter adpter;
    private ServiceOrder serviceOrders;
    /**
     * Status code sent with each list request; 0 is used for the first tab and for any tab not
     * listed in the switch.
     */
    private int order_status = 0;
    /**
     * Rows from every page loaded so far; adapter positions index straight into it.
     */
    private List<ServiceOrder.DataBean> itemList = new ArrayList<>();
    /**
     * Page number sent as "p"; it starts at 1.
     */
    private int currPag = 1;
    /**
     * Sent as "keyword"; this class never changes it from the empty string.
     */
    private String kw = "";
    /**
     * Incremented for each order-list request; only the reply of the latest one is used.
     */
    private int orderReqSeq = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_service_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // On notched screens the title bar gets a transparent status bar with dark (non-light)
        // icons.
        if (Contants.isNotch) {
            StatusBarUtils.from(mActivity)
                    .setActionbarView(relativeLayout)
                    .setTransparentStatusbar(true)
                    .setLightStatusBar(false)
                    .process();
        }

        // Shows content at first; onFinish later switches to empty if no rows arrive.
        loading.showContent();
        adpter = new ServiceOrderAdapter(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, CommonUtils.dip2px(mActivity,8)));
        recyclerView.setAdapter(adpter);
        // Installs the refresh and load-more listeners before any data is requested.
        Refresh();

        orderTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps tab position to status code; for example tab 1 sends 4, tab 4 sends 5, and
                // tab 0 sends 0.
                switch (tab.getPosition()){
                case 1:
                    order_status = 4; //待付款
                    break;
                case 2:
                    order_status = 2;
                    break;
                case 3:
                    order_status = 3;
                    break;
                case 4:
                    order_status = 5;
                    break;
                    default:
                        order_status = 0;
                        break;
                }
                // Page, local list and adapter are all reset before the request, so rows from the
                // old tab never mix with the new one.
                currPag = 1;
                itemList.clear();
                adpter.deleteAll();
                getServiceOrder();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMassg massg) {
        // The null check comes first because equals is called on the message text.
        if (massg.getMessage() != null && massg.getMessage().equals("order")){
            // The adapter is not cleared here; it keeps its old rows until onFinish replaces them
            // with setList.
            currPag = 1;
            itemList.clear();
            getServiceOrder();
        }
    }

    private void Refresh() {
        swipeRefreshLayout.setHeaderHeight(50);
        swipeRefreshLayout.setFooterHeight(50);
        // Pull-to-refresh reloads from page 1 with the current tab and keyword.
        swipeRefreshLayout.setOnRefreshListener(refreshLayout -> {
            currPag = 1;
            itemList.clear();
            getServiceOrder();
        });
        // The page is raised before the request; onError lowers it again if the request fails.
        swipeRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currPag++;
            getServiceOrder();
        });
        // Touches on the list are ignored while a refresh or load-more is running.
        swipeRefreshLayout.setDisableContentWhenRefresh(true);
        swipeRefreshLayout.setDisableContentWhenLoading(true);
    }

    @Override
    protected void initData() {
        // First load; it relies on adpter, which initView creates.
        getServiceOrder();

        // One listener serves every row button; v.getId() picks the action and pos picks the row
        // in itemList.
        adpter.setListener((v, pos) -> {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.last_tv: //取消订单
                    // The cancel dialog is not offered for orders whose status is 2.
                    if (itemList.get(pos).getOrder_status() != 2) {
                        final DialogProduct titleDialog =
                                DialogProduct.with(mActivity);
                        titleDialog.title("提示")
                                .message("您确定要取消此订单吗？")
                                .leftBt("确定",
                                product -> {
                                    cancelOrder(pos);
                                    product.cancel();
                                })
                                .rightBt("取消",
                                        Dialog::cancel).create().show();
                    }
                    break;
                case R.id.navigation_btn: //确认收货
                    final DialogProduct titleDialog =
                            DialogProduct.with(mActivity);
                    titleDialog.title("提示")
                            .message("您确定确认收货吗？")
                            .leftBt("确定",
                            product -> {
                                confirmOrder(pos);
                                product.cancel();
                            })
                            .rightBt("取消", Dialog::cancel)
                            .create().show();

                    break;
                case R.id.next_tv:
                    // Payment is offered only for status 4; for other statuses this button does
                    // nothing here.
                    if (itemList.get(pos).getOrder_status() == 4){ //待付款
                        //去支付
                        bundle.putString("order_id", "" + itemList.get(pos).getId());
                        bundle.putString("order_price", String.valueOf(itemList.get(pos).getTotal_money()));
                        // Passes type 1 to the payment page along with the order id and total.
                        bundle.putInt("type", 1);
                        CommonUtils.goActivity(mActivity, PaymentPageActivity.class, bundle,false);
                    }
                    break;
                // A click on any other view in the row opens the order detail with its id and
                // status.
                default:
                    bundle.putString("order_id", String.valueOf(itemList.get(pos).getId()));
                    bundle.putInt("order_status", itemList.get(pos).getOrder_status());
                    CommonUtils.goActivity(mActivity, ServiceOrderDetailActivity.class, bundle);
                    break;
            }
        });
    }

    private void getServiceOrder() {
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("token",token);
        map.put("keyword",kw);
        map.put("order_status",String.valueOf(order_status));
        map.put("p",String.valueOf(currPag));
        // Tags this request; a later request raises orderReqSeq, so this one's replies are ignored
        // from then on.
        final int seq = ++orderReqSeq;
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_ORDERLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // Drops stale replies: if a page-2 request (seq 5) is still pending when the tab
                // changes (seq 6), its rows must not be appended to the new tab's list.
                if (seq != orderReqSeq) {
                    return;
                }
                // Rows are appended only when the body passes isOk and its status is 1.
                if (JsonUtils.isOk(response.body())){
                    serviceOrders = JSONObject.parseObject(response.body(), ServiceOrder.class);
                    if (serviceOrders.getStatus() == 1){
                        itemList.addAll(serviceOrders.getData());
                        // After new rows are added, an EventMassg with code 98 is posted on the
                        // bus.
                        EventBus.getDefault().post(new EventMassg(98, ""));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only the newest request rolls back its page; for example a failed load of page 3
                // sets currPag back to 2, so the next load-more asks for page 3 again.
                if (seq == orderReqSeq && currPag > 1) {
                    currPag--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A stale request does not stop the spinners or touch the list, so the newest
                // request stays in control of the UI.
                if (seq != orderReqSeq) {
                    return;
                }
                // The views may already be unbound, so they are checked for null before use.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                    // The empty view shows only when no rows have been loaded across all pages.
                    if (itemList.size() > 0) {
                        loading.showContent();
                    } else {
                        loading.showEmpty();
                    }
                }
                // Every finished newest request, even a failed one, hands the adapter the whole
                // itemList.
                adpter.setList(itemList);
            }
        });
    }

    /**
     * Cancels the order at pos, sending its id under the key "orderid".
     */
    private void cancelOrder(int pos){
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("token",token);
        map.put("orderid",String.valueOf(itemList.get(pos).getId()));
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_CANCELORDER, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // On status 1 it opens the detail screen with the status still held locally from
                // before the cancel; otherwise it shows the server's "info" text.
                if (JsonUtils.getStatus(response.body())==1){
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", String.valueOf(itemList.get(pos).getId()));
                    bundle.putInt("order_status", itemList.get(pos).getOrder_status());
                    CommonUtils.goActivity(mActivity, ServiceOrderDetailActivity.class, bundle);
                }else {
                    showToast(JSONObject.parseObject(response.body()).getString("info"));
                }
            }
        });
    }

    /**
     * Confirms receipt of the order at pos, sending its id under the key "order_id".
     */
    private void confirmOrder(int pos){
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("token",token);
        map.put("order_id",String.valueOf(itemList.get(pos).getId()));
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_CONFIRMORDER, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body()) == 1) {
                    // autoRefresh fires the refresh listener, which reloads page 1 to show the new
                    // status.
                    swipeRefreshLayout.autoRefresh();
                }
                // The server's "info" text is shown whether or not the confirm succeeded.
                showToast(JSONObject.parseObject(response.body()).getString("info"));
            }
        });
    }

    /**
     * Opens the order search screen when the search icon is clicked.
     */
    public void onViewClicked() {
        CommonUtils.goActivity(mActivity, ServiceOrderSearchActivity.class, null);
    }

    /**
     * Unregistering from EventBus balances the register call in initView, so no events arrive
     * after destruction.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
