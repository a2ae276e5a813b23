/*
 * Shows one store's shopping cart as a list and keeps the totals bar, the select-all box and the
 * host activity's badge in step with it. initData reads the store id that newInstance put in the
 * arguments, then loads the cart and the store's minimum order amount. Each successful quantity
 * change or delete ends by calling getData again, which replaces the list and recomputes totals
 * from serviceShopCard. Checked state is read from the goods beans held in serviceShopCard, using
 * only its first data entry. The fragment registers with EventBus in initView, unregisters in
 * onDestroy, and casts its host to RetailActivity for the badge and tab switch.
 */
package com.yj.cityservice.retail;

import android.app.Dialog;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.retail.adapter.RetailGoodsCardAdapter;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.ImgUtil.BaseFragment2;
import com.yj.cityservice.ui.activity.Interface.GoodsItemListener;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderPreviewActivity;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreDetails;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.ToastUtil;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.JsonUtils;

import butterknife.BindView;
import butterknife.OnClick;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 进入 -》社区零售 -》我的购物车
 */
public class RetailGoodsCardFragment extends BaseFragment2 implements GoodsItemListener {

    /**
     * Clicking this icon deletes the checked goods after a confirmation dialog.
     */
    @BindView(R.id.manage_tv)
    ImageView manageTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.is_all_check)
    CheckBox isAllCheck;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.submit_tv)
    Button submitTv;

    private RetailGoodsCardAdapter cardAdapter;                          //购物车适配器
    /**
     * Stays null until the first successful cart load; every reader uses only getData().get(0).
     */
    private ServiceShopCard serviceShopCard;                             //购物车数据源
    private ServiceStoreDetails serviceStoreDetails;                     //商家详情数据源
    @BindView(R.id.title_bar_layout)
    ConstraintLayout titleBarLayout;
    @BindView(R.id.all_num_tv)
    TextView allNumTv;
    @BindView(R.id.select_number_tv)
    TextView selectNumberTv;

    /**
     * Set to false by a status-56 event; finish_tv then finishes the activity instead of switching
     * RetailActivity to tab 0.
     */
    private boolean isSingleActivity = true;    //判断是单独Activity跳转还是带tabBar的跳转

    /**
     * Stays 0 until getStoreDetails succeeds, so before that any non-zero selection passes the
     * minimum check in submit.
     */
    private int startMeney = 0;         //起送金额

    private String store_id;                //商家id

    /**
     * The id is stored under "store_id", the key initData reads back.
     */
    public static RetailGoodsCardFragment newInstance(String store_id) {
        Bundle bundle = new Bundle();
        bundle.putString("store_id", store_id);
        RetailGoodsCardFragment fragment = new RetailGoodsCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Uses the title bar as the action-bar view so it sits under the transparent status bar.
        StatusBarUtils.from(mActivity)
                .setActionbarView(titleBarLayout)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
        loading.showContent();
        // Paired with the unregister in onDestroy; onEvent is the subscriber this registration
        // enables.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initData() {
        // Without arguments store_id stays null.
        if (getArguments() != null) {
            store_id = getArguments().getString("store_id");
        }
        cardAdapter = new RetailGoodsCardAdapter(mActivity, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, CommonUtils.dip2px(mActivity, 0.5f)));
        recyclerView.setAdapter(cardAdapter);
        // Both requests are skipped offline, leaving the list empty and startMeney at 0.
        if (isNetWork(mActivity)) {
            getData();
            getStoreDetails();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMassg massg) {
        // A status-79 event with message "good_car" reloads the cart; any other status-79 message
        // is ignored.
        if (massg.getStatus() == 79 && massg.getMessage().equals("good_car")) {
            getData();
        }
        if (massg.getStatus() == 56) {
            isSingleActivity = false;
        }
    }

    /**
     * 获取购物车列表
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", store_id);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_LISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // loading becomes null once unbind clears the bindings, so a response arriving
                // after that is dropped instead of touching views.
                if (loading == null) {
                    return;
                }
                loading.showContent();
                // A body JsonUtils does not accept leaves the list and totals as they were.
                if (JsonUtils.isOk(response.body())) {
                    serviceShopCard = JSONObject.parseObject(response.body(), ServiceShopCard.class);
                    // Needs status 1 and at least one store group; only the first group's goods
                    // are shown.
                    if (serviceShopCard.getStatus() == 1 && serviceShopCard.getData().size() > 0) {
                        cardAdapter.setList(serviceShopCard.getData().get(0).getGoods_list());
                        //计算合计
                        totalPrice.setText(String.format("合计:%s", String.valueOf(countPrice())));
                        //判断列表中的商品是否是否已选择
                        isAllCheck.setChecked(checkedBox());
                    } else {
                        // Server reports no cart: show the empty state and zero the badge,
                        // select-all box and total.
                        if (loading != null) {
                            loading.showEmpty();
                        }
                        //更新购物车数量
                        ((RetailActivity) mActivity).setBadge(0);
                        isAllCheck.setChecked(false);
                        totalPrice.setText("合计:0.0");
                    }
                }
            }
        });
    }

    /**
     * 改变购物车商品数量
     */
    private void changeNumber(int num, int goods_id, int goods_spce_id, int position) {
        // num is a delta, +1 or -1 from onClick; on success the whole cart is reloaded rather than
        // patching one row, on failure the server's "info" text is shown.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", String.valueOf(goods_id));
        map.put("goods_spec_id", String.valueOf(goods_spce_id));
        map.put("num", String.valueOf(num));
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_DOLISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject object = JSONObject.parseObject(response.body());
                    if (object.getInteger("status") == 1) {
                        getData();
                    } else {
                        ToastUtil.showShortToast(object.getString("info"));
                    }
                }
            }
        });
    }

    /**
     * 删除选中商品
     */
    private void delAllGoodsCar(String ids) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("ids", ids);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_DELLISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // Only status 1 triggers a reload; any other result is silent.
                if (JsonUtils.getStatus(response.body()) == 1) {
                    getData();
                }
            }
        });
    }

    /**
     * 获取商家信息
     */
    private void getStoreDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store_id));
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GETSTOREDETAILS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    serviceStoreDetails = JSONObject.parseObject(response.body(), ServiceStoreDetails.class);
                    // start_money becomes the minimum order amount that submit compares against.
                    startMeney = serviceStoreDetails.getData().getStart_money();
                }
            }
        });
    }

    /**
     * 获取选中商品的id
     */
    private String getIds() {
        StringBuilder builder = new StringBuilder();
        //购物车为空时没有可选中的商品
        if (serviceShopCard == null || serviceShopCard.getData() == null || serviceShopCard.getData().size() == 0) {
            return builder.toString();
        }
        // Joins the ids of checked goods with commas, e.g. checked ids 3 and 7 give "3,7".
        for (int i = 0; i < serviceShopCard.getData().get(0).getGoods_list().size(); i++) {
            if (serviceShopCard.getData().get(0).getGoods_list().get(i).isCheck()) {
                builder.append(serviceShopCard.getData().get(0).getGoods_list().get(i).getId());
                builder.append(",");
            }
        }
        // Drops the trailing comma; with nothing checked the builder is empty and "" is returned.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * 计算合计
     */
    private double countPrice() {
        // Sums total_price of checked goods and counts quantities of all goods, e.g. checked
        // (price "12.5", qty 2) plus unchecked (qty 3) returns 12.5 and shows "共5件商品" and "已选2件".
        double price = 0;
        int isCheckNum = 0;
        int nocheckNum = 0;
        for (int i = 0; i < serviceShopCard.getData().get(0).getGoods_list().size(); i++) {
            if (serviceShopCard.getData().get(0).getGoods_list().get(i).isCheck()) {
                ServiceShopCard.DataBean.GoodsListBean bean = serviceShopCard.getData().get(0).getGoods_list().get(i);
                price += Double.parseDouble(bean.getTotal_price());
                isCheckNum += bean.getTotal_num();
            } else {
                nocheckNum += serviceShopCard.getData().get(0).getGoods_list().get(i).getTotal_num();
            }
        }
        // The badge gets the total quantity of every item, checked or not.
        allNumTv.setText(String.format("共%s件商品", +(isCheckNum + nocheckNum)));
        ((RetailActivity) mActivity).setBadge(isCheckNum + nocheckNum);
        selectNumberTv.setText(String.format("已选%s件", isCheckNum));
        return price;
    }

    /**
     * 判断列表中的商品是否是否已选择
     */
    private boolean checkedBox() {
        // Returns false at the first unchecked item; a goods list with no items yields true.
        for (int i = 0; i < serviceShopCard.getData().get(0).getGoods_list().size(); i++) {
            if (!serviceShopCard.getData().get(0).getGoods_list().get(i).isCheck()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_retail_goods_card;
    }

    @OnClick({R.id.manage_tv, R.id.is_all_check, R.id.submit_tv, R.id.finish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.manage_tv:
                String ids = getIds();
                // An empty id string means nothing is checked, so no dialog is shown.
                if (ids.equals("")) {
                    showToast("未选中商品");
                    break;
                }
                DialogProduct.with(mActivity)
                        .title("提示")
                        .message("确定删除选中商品吗?")
                        .leftBt("确定", dialog -> {
                            delAllGoodsCar(ids);
                            dialog.dismiss();
                        })
                        .rightBt("取消", Dialog::dismiss)
                        .create()
                        .show();
                break;

            case R.id.is_all_check:
                // The click has already toggled isAllCheck, so its new state is copied onto every
                // item.
                if (serviceShopCard != null && serviceShopCard.getData().size() > 0) {
                    for (int i = 0; i < serviceShopCard.getData().get(0).getGoods_list().size(); i++) {
                        serviceShopCard.getData().get(0).getGoods_list().get(i).setCheck(isAllCheck.isChecked());
                    }
                    cardAdapter.notifyDataSetChanged();
                    //计算合计
                    totalPrice.setText(String.format("合计:%s", String.valueOf(countPrice())));
                } else {
                    // With no cart the box is forced back to unchecked.
                    isAllCheck.setChecked(false);
                    showToast("购物车无商品");
                }
                break;

            case R.id.submit_tv:
                if (serviceShopCard != null && serviceShopCard.getData().size() > 0) {
                    double total = checkSelect(serviceShopCard.getData().get(0).getGoods_list());
                    // A sum of 0 is reported as no selection.
                    if (total != 0) {
                        // E.g. startMeney 20 and a selection of 18.5 shows the minimum-amount
                        // toast instead of opening the order preview.
                        if (total >= startMeney) {
                            //删除未选择的商品
                            for (int i = serviceShopCard.getData().get(0).getGoods_list().size() - 1; i >= 0; i--) {
                                if (!serviceShopCard.getData().get(0).getGoods_list().get(i).isCheck()) {
                                    serviceShopCard.getData().get(0).getGoods_list().remove(i);
                                }
                            }
                            Bundle bundle = new Bundle();
                            // The first cart entry is passed as a Parcelable.
                            bundle.putParcelable("carlist", serviceShopCard.getData().get(0));
                            CommonUtils.goActivity(mActivity, ServiceOrderPreviewActivity.class, bundle);
                            // The goods list was pruned in place above, so reloading restores the
                            // full cart for when the user returns.
                            getData();
                        } else {
                            showToast(String.format("未达起送金额%s元", startMeney));
                        }
                    } else {
                        showToast("未选中商品");
                    }
                } else {
                    showToast("购物车无商品");
                }
                break;

            case R.id.finish_tv:
                if (isSingleActivity) {
                    ((RetailActivity) mActivity).settab(0);
                } else {
                    mActivity.finish();
                }
                break;
        }
    }

    /**
     * 计算选中商品金额
     */
    private Double checkSelect(List<ServiceShopCard.DataBean.GoodsListBean> list) {
        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                total += Double.parseDouble(list.get(i).getTotal_price());
            }
        }
        return total;
    }

    @Override
    public void onClick(View view, int position) {
        // Sends +1 or -1 for the row at position, using that item's goods id and spec id.
        switch (view.getId()) {
            case R.id.add:
                changeNumber(1, serviceShopCard.getData().get(0).getGoods_list().get(position).getGoods_id(), serviceShopCard.getData().get(0).getGoods_list().get(position).getSpec_id(), position);
                break;
            case R.id.cutdown:
                changeNumber(-1, serviceShopCard.getData().get(0).getGoods_list().get(position).getGoods_id(), serviceShopCard.getData().get(0).getGoods_list().get(position).getSpec_id(), position);
                break;
        }
    }

    @Override
    public void onCheckBoxClick(int position, boolean isChecked) {
        // Called after a row's checkbox changes: refreshes select-all and recomputes the totals.
        isAllCheck.setChecked(checkedBox());
        totalPrice.setText(String.format("合计:%s", String.valueOf(countPrice())));
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so no event reaches the fragment after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
