/*
 * Builds the order confirmation from the cart passed in the "shopcard" extra, keeping only checked
 * goods and only stores that still have some. It then loads the default delivery address. Submit
 * places the orders one store at a time: each success removes that store, adds its order id and
 * amount to the running totals, and starts the next request. When no stores are left, it opens
 * payment for a single order, or posts an "order" event and closes when there were several. An
 * address picked on the address screen comes back through onActivityResult.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceShopCardDetailsAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceAddress;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.view.JsonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单: the checked cart goods of each store, the delivery address and the total. Submit places one order per
 * store, then opens the payment of a single order, or the orders tab when several stores were ordered from.
 */
public class ServiceConfirmOrderActivity extends BaseActivity2 {
    RecyclerView shopinfo;
    TextView totalTv;
    TextView consignee;
    TextView userphone;
    TextView useraddress;

    /**
     * Stores still waiting to be ordered, each holding only its checked goods; submitOrder always
     * takes index 0 and removes a store only after its order succeeds.
     */
    private final List<ServiceShopCard.DataBean> stores = new ArrayList<>();
    /**
     * Order ids returned by the server during this screen, in the order the stores were submitted;
     * its size picks between the payment page and the orders tab.
     */
    private final List<String> orderIds = new ArrayList<>();
    private ServiceShopCardDetailsAdapter adapter;
    /**
     * Zero until setAddress runs, and the submit button refuses to order while it is zero.
     */
    private int addressId;
    /**
     * Running sum of the amounts of the stores already ordered; it is formatted to two decimals
     * for the payment page.
     */
    private double orderMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_confirm_order;
    }

    @Override
    protected void initData() {
        // Each store's goods list is replaced by its checked goods, so money() and submitOrder
        // later see only what the user selected; a store with nothing checked is left out
        // entirely.
        ServiceShopCard card = getIntent().getParcelableExtra("shopcard");
        for (ServiceShopCard.DataBean store : card.getData()) {
            List<ServiceShopCard.DataBean.GoodsListBean> checked = new ArrayList<>();
            for (ServiceShopCard.DataBean.GoodsListBean goods : store.getGoods_list()) {
                if (goods.isCheck()) checked.add(goods);
            }
            if (!checked.isEmpty()) {
                store.setGoods_list(checked);
                stores.add(store);
            }
        }
        adapter = new ServiceShopCardDetailsAdapter(mContext);
        shopinfo.setLayoutManager(new LinearLayoutManager(mContext));
        shopinfo.setAdapter(adapter);
        showStores();
        // Placeholder shown until getAddress finds a default address or the user picks one.
        useraddress.setText("请选择收货地址");
        getAddress();
    }

    /**
     * Sums total_price of each goods entry as a double, e.g. "12.50" and "7.5" give 20.0; a
     * non-numeric price makes Double.parseDouble throw NumberFormatException.
     */
    private static double money(ServiceShopCard.DataBean store) {
        double money = 0;
        for (ServiceShopCard.DataBean.GoodsListBean goods : store.getGoods_list()) {
            money += Double.parseDouble(goods.getTotal_price());
        }
        return money;
    }

    private void showStores() {
        double total = 0;
        // The total is recomputed from the remaining stores, so after one store is ordered the
        // shown total drops to what is still unordered.
        for (ServiceShopCard.DataBean store : stores) total += money(store);
        adapter.setList(stores);
        // For example, 42.5 shows as "合计:¥42.50".
        totalTv.setText(String.format("合计:¥%.2f", total));
    }

    private void getAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GET_ADDRESS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ServiceAddress address = JsonUtils.convert(response.body(), ServiceAddress.class);
                if (address != null && address.getData() != null) {
                    for (ServiceAddress.DataBean bean : address.getData()) {
                        // Every entry with is_default 1 is applied in turn, so if several are
                        // marked, the last one in the response is kept.
                        if (bean.getIs_default() == 1) setAddress(bean);
                    }
                }
            }
        });
    }

    private void setAddress(ServiceAddress.DataBean bean) {
        addressId = bean.getId();
        // Renders as 收货人：name(sex), e.g. 收货人：Li(先生).
        consignee.setText(String.format("收货人：%s(%s)", bean.getName(), bean.getSex()));
        userphone.setText(bean.getMobile());
        useraddress.setText(bean.getAddress() + bean.getStreet_info());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userinfoview:
                Bundle bundle = new Bundle();
                bundle.putInt("status", 1);
                // Request code 999 is the one onActivityResult checks; status 1 is passed to the
                // address screen.
                CommonUtils.goActivityForResult(mContext, ServiceAddressActivity.class, bundle, 999, false);
                break;
            case R.id.submitTv:
                // A missing address is reported first; with an address but no stores left, the tap
                // does nothing.
                if (addressId == 0) {
                    showToastShort("请选择收货地址");
                } else if (!stores.isEmpty()) {
                    submitOrder();
                }
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Orders the goods of the first store left; a placed order leaves the list, so a refused store
     * (below its minimum order amount, say) stays for another try.
     */
    private void submitOrder() {
        ServiceShopCard.DataBean store = stores.get(0);
        StringBuilder ids = new StringBuilder();
        for (ServiceShopCard.DataBean.GoodsListBean goods : store.getGoods_list()) {
            // Goods ids are joined with commas and no trailing separator, e.g. ids 5 and 8 give
            // "5,8".
            ids.append(ids.length() > 0 ? "," : "").append(goods.getId());
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store.getStore_id()));
        map.put("address_id", String.valueOf(addressId));
        map.put("order_type", "1");
        map.put("pay_way", "1");
        map.put("remark", "");
        map.put("coupon_id", "0");
        map.put("is_offline", "0");
        map.put("ids", ids.toString());
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DOORDER, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // A response that fails JsonUtils.isOk is dropped without a message, and the store
                // stays first in the list.
                if (!JsonUtils.isOk(response.body())) return;
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                // A refusal shows the server's info text, keeps the store, and stops the chain, so
                // the next tap on submit retries from this store.
                if (jsonObject.getInteger("status") != 1) {
                    showToastShort(jsonObject.getString("info"));
                    return;
                }
                // The amount is added before the store is removed, because money(store) reads the
                // goods of this store.
                orderIds.add(jsonObject.getJSONObject("data").getString("orderid"));
                orderMoney += money(store);
                stores.remove(store);
                showStores();
                // An empty ServiceShopCard is posted after each placed order.
                EventBus.getDefault().post(new ServiceShopCard());
                // The next request starts only after this one succeeds, so stores are ordered
                // strictly one after another.
                if (!stores.isEmpty()) {
                    submitOrder();
                } else if (orderIds.size() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", orderIds.get(0));
                    bundle.putString("order_price", String.format("%.2f", orderMoney));
                    CommonUtils.goActivity(mContext, PaymentPageActivity.class, bundle, true);
                } else {
                    EventBus.getDefault().post(new EventMassg("order"));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 is the result code the address screen must return together with an "address"
        // parcelable; any other result leaves the current address in place.
        if (requestCode == 999 && resultCode == 666 && data != null) {
            setAddress(data.<ServiceAddress.DataBean>getParcelableExtra("address"));
        }
    }
}
