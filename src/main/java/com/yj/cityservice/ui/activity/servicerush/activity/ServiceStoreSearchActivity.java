/*
 * Lets the user search one store's goods by keyword and manage that store's cart from a bottom bar
 * on the same screen. initData reads the store and dot ids from the intent, restores the saved
 * search history, wires both lists and, when online, starts the store-details and cart requests. A
 * search tap resets paging and calls getStoreShopList, whose results are appended to both beans
 * and the grid adapter, so the two stay index-aligned. Cart changes from the row buttons or from
 * EventBus messages go through changeNumber, which reloads the cart on success, and each cart load
 * ends in setButtonText. The settlement tap reads allPrice, starMoney and isStop, which are set by
 * setButtonText and getStoreDetails.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.dialog.ServiceAddCardDialog;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.retail.adapter.RetailGoodsListAdapter;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceGoodsCarListAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.SearchBean;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreDetails;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;
import com.yj.cityservice.ui.activity.servicerush.utils.MaxHeightRecyclerView;
import com.yj.cityservice.ui.activity.servicerush.utils.TextViewUtils;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DateUtils;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.ToastUtil;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.FlowLayout4;
import com.yj.cityservice.view.JsonUtils;

import butterknife.BindView;
import butterknife.OnClick;
import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with EventBus from initData until onDestroy; the paging, cart and store fields
 * declared further down are shared by the click handlers and the network callbacks.
 */
public class ServiceStoreSearchActivity extends BaseActivity2 {

    /**
     * Two-column grid of search results, filled through listAdapter.
     */
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * Filled by setButtonText with the store's express money once store details are known.
     */
    @BindView(R.id.expressMoneyTv)
    TextView expressMoneyTv;

    @BindView(R.id.titlebarlayout)
    ConstraintLayout titleBarLayout;

    @BindView(R.id.input_et)
    EditText inputEt;

    /**
     * Only ever made visible by the shown code, at start when saved history is non-empty or on a
     * search; clearing the history leaves it shown.
     */
    @BindView(R.id.history_layout)
    ConstraintLayout historyLayout;

    @BindView(R.id.flowLayout)
    FlowLayout4 flowLayoutHistory;

    /**
     * Hidden whenever the input is emptied and shown again on each search.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.lodadinglayout)
    LoadingLayout loading;

    /**
     * Cart details panel, opened and closed together with bgView and kept in step with isShow.
     */
    @BindView(R.id.button_goodcar_layout)
    ConstraintLayout goodsCarlistDatailsLayout;

    @BindView(R.id.goods_recy)
    MaxHeightRecyclerView goodsRecy;

    @BindView(R.id.bg_bottom)
    View bgView;

    @BindView(R.id.store_button_goods_total_tv)
    TextView totalTv;

    @BindView(R.id.store_button_goods_total_amount_tv)
    TextView totalAmountTv;

    @BindView(R.id.store_button_goods_tv)
    TextView settlementTv;

    /**
     * Rows map by position to the first data entry's goods list in serviceShopCard.
     */
    private ServiceGoodsCarListAdapter carListAdapter;

    /**
     * Mirrors whether the cart panel is open, so the next toggle goes the other way.
     */
    private boolean isShow;

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(titleBarLayout)
                .setTransparentStatusbar(true).setLightStatusBar(true).process();
    }

    /**
     * Scratch set used only by removeRepeat to spot duplicate names; cleared on each call.
     */
    private HashSet<String> set = new HashSet<>();

    /**
     * Newest first, capped at 10 after a search, and saved as JSON under "store_search_history".
     */
    private List<SearchBean> searchBeans = new ArrayList<>();

    @Override
    protected void initData() {
        // Needed for event() to receive messages; undone in onDestroy.
        EventBus.getDefault().register(this);
        // Both ids default to 0 when the extra is missing and are sent as strings in the requests.
        storeId = getIntent().getIntExtra("store_id",0);
        dotId = getIntent().getIntExtra("dot_id",0);
        // An empty saved string means no history, so the empty default list is kept.
        if (!PreferenceUtils.getPrefString(mContext, "store_search_history", "").equals(""))
            searchBeans = JSONArray.parseArray(PreferenceUtils.getPrefString(mContext, "store_search_history", ""), SearchBean.class);
        // A row tap reads the goods line at the same position in the cart list given to setList
        // and sends a delta of +1 or -1 for that spec and goods id.
        carListAdapter = new ServiceGoodsCarListAdapter(mContext, (v, position) -> {
            ServiceShopCard.DataBean.GoodsListBean bean = serviceShopCard.getData().get(0).getGoods_list().get(position);
            switch (v.getId()) {
                case R.id.add_img:
                    changeNumber("1", bean.getSpec_id(), bean.getGoods_id());
                    break;
                case R.id.reduce_img:
                    changeNumber("-1", bean.getSpec_id(), bean.getGoods_id());
                    break;
            }
        });
        goodsRecy.setLayoutManager(new LinearLayoutManager(mContext));
        // Draws a 0.5dp divider between cart rows.
        goodsRecy.addItemDecoration(new SpacesItemDecoration(0, CommonUtils.dip2px(mContext, 0.5f), getResources().getColor(R.color.color_f2f2f2)));
        goodsRecy.setAdapter(carListAdapter);

        // The add button opens the add-to-cart dialog for the tapped result; any other view opens
        // the goods details, passing the goods id as a string, the store id and an empty store
        // phone.
        listAdapter = new RetailGoodsListAdapter(mContext, (v, i) -> {
            if (v.getId() == R.id.add_goodscard) {
                ServiceAddCardDialog.newInstance(beans.get(i)).show(getSupportFragmentManager(), "goodscar");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", beans.get(i).getId() + "");
                bundle.putInt("store_id", storeId);
                bundle.putString("store_tel", "");
                CommonUtils.goActivity(mContext, ServiceStoreShopDetailsActivity.class, bundle);
            }
        });
        // Two columns with 6dp spacing between cells.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(mContext, 6), CommonUtils.dip2px(mContext, 6)));
        recyclerView.setAdapter(listAdapter);

        // Only onTextChanged acts; the other two callbacks are empty.
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the keyword hides the old results, but the search history stays on
                // screen.
                if (s.toString().equals("")) {
                    smartRefreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A history tag only fills the input; nothing is searched until the search button is
        // tapped.
        flowLayoutHistory.setListener((position) -> {
            inputEt.setText(searchBeans.get(position).getName());
            inputEt.clearFocus();
        });

        if (searchBeans != null && searchBeans.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
        }
        flowLayoutHistory.setTags(searchBeans, "getName");

        // Refresh also focuses the input and opens the keyboard; without a network the store and
        // cart requests are skipped and the bar keeps its layout text.
        Refresh();
        if (isNetWork(mContext)) {
            getStoreDetails();
            getGoodCarList();
        }
    }


    /**
     * Pull-to-refresh starts again at page 1, clearing beans and the adapter first so rows are not
     * doubled; load-more asks for the next page with the keyword still in the input.
     */
    private void Refresh() {
        smartRefreshLayout.setHeaderHeight(50f);
        smartRefreshLayout.setFooterHeight(50f);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                page = 1;
                beans.clear();
                listAdapter.deleteAll();
                getStoreShopList();

            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getStoreShopList();


            }
        });
        smartRefreshLayout.setDisableContentWhenRefresh(true);//刷新时禁止内容的手势操作
        smartRefreshLayout.setDisableContentWhenLoading(true);
        // Runs on each screen start, so the keyboard is up before any search.
        showSoftInputFromWindow(this,inputEt);
    }

    /**
     * P1 is turned into a string and sent as the num delta, the same way the row buttons send +1
     * or -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMassg massg) {
        // Status 2 is the add-to-cart dialog's choice (quantity, spec, goods); the cart reloads once it is added.
        if (massg.getStatus() == 2) {
            changeNumber(String.valueOf(massg.getP1()), massg.getP2(), massg.getP3());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_store_search;
    }

    /**
     * Posts the current keyword and page for this store and dot; on an OK reply the page's goods
     * are appended to both beans and listAdapter. The empty view is shown only when the total list
     * is still empty, so an empty later page keeps earlier results.
     */
    private void getStoreShopList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(storeId));
        map.put("p", String.valueOf(page));
        map.put("dot_id", String.valueOf(dotId));
        map.put("keyword", inputEt.getText().toString());
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETGOODS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (loading != null) {
                    loading.showContent();
                }
                if (JsonUtils.isOk(response.body())) {
                    serviceStoreShop = JSONObject.parseObject(response.body(), ServiceStoreShop.class);
                    beans.addAll(serviceStoreShop.getData());
                    listAdapter.addItem(serviceStoreShop.getData());
                    if (beans.size() == 0) {
                        if (loading != null) {
                            loading.showEmpty();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed load-more steps page back so the next attempt asks for the same page;
                // page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops both indicators whichever one started the request, on success or error
                // alike.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Sends the cart line ids as one comma-separated string; on status 1 the cart is reloaded and
     * a status-46 "cancel" message is posted.
     */
    private void delAllGoodsCar(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("ids", id);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DELLISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body()) == 1) {
                    getGoodCarList();
                    EventBus.getDefault().post(new EventMassg(46, "cancel"));
                }
            }
        });
    }

    /**
     * Only the first data entry of the cart reply is used; setButtonText runs after every reply,
     * even when parsing gives null.
     */
    private void getGoodCarList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(storeId));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_LISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                serviceShopCard = JsonUtils.convert(response.body(), ServiceShopCard.class);
                if (serviceShopCard != null) {
                    if (serviceShopCard.getData().size() > 0) {
                        carListAdapter.setList(serviceShopCard.getData().get(0).getGoods_list());
                    }
                }
                setButtonText();
            }
        });
    }

    /**
     * num is a quantity delta as text: "1", "-1" or the quantity from an EventBus message. On
     * status 1 it posts status 45 with -1 for a decrease and status 44 with the parsed num
     * otherwise, then reloads the cart; any other status shows the reply's info text. Example:
     * reduce on spec 7 of goods 3 posts 45 with -1, 7, 3.
     */
    private void changeNumber(String num, int specId, int goodsid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", String.valueOf(goodsid));
        map.put("goods_spec_id", String.valueOf(specId));
        map.put("num", num);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DOLISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jobj = JSONObject.parseObject(response.body());
                    if (jobj.getInteger("status") == 1) {
                        if (num.equals("-1")) {
                            EventBus.getDefault().post(new EventMassg(45, -1, specId, goodsid));
                        } else {
                            EventBus.getDefault().post(new EventMassg(44, Integer.parseInt(num), specId, goodsid));
                        }
                        getGoodCarList();
                    } else {
                        ToastUtil.showShortToast(jobj.getString("info"));
                    }
                }
            }
        });
    }

    /**
     * Null until the store reply arrives; setButtonText checks it before each read.
     */
    private ServiceStoreDetails serviceStoreDetails;

    /**
     * Fetches the store record, refreshes the bar if a cart is already held, and works out isStop,
     * starMoney and deliveryTime.
     */
    private void getStoreDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(storeId));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETSTOREDETAILS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    serviceStoreDetails = JSONObject.parseObject(response.body(), ServiceStoreDetails.class);
                    if (serviceShopCard != null) {
                        setButtonText();
                    }

                    // isStop starts from the store's own flag; when that flag is not 1, opening
                    // hours and the delivery cutoff can still set it.
                    isStop = serviceStoreDetails.getData().getIs_stop() == 1;
                    if (serviceStoreDetails.getData().getIs_stop() != 1) {
                        if (!serviceStoreDetails.getData().getBanking_hours().equals(""))
                            isStop = checkTime(serviceStoreDetails.getData().getBanking_hours());
                        if (!serviceStoreDetails.getData().getLatest_delivery_time().equals("")) {
                            // Today's date plus the cutoff time is parsed and multiplied by 1000,
                            // being treated as seconds, so it can be compared with the
                            // milliseconds clock; a cutoff already past today marks the store
                            // closed.
                            long time = DateUtils.date2TimeStamp(String.format("%s-%s-%s %s", DateUtils.getYear(), DateUtils.getMonths(),
                                    DateUtils.getCurrentDay(), serviceStoreDetails.getData().getLatest_delivery_time())) * 1000L;
                            if (System.currentTimeMillis() > time) {
                                isStop = true;
                            }
                        }
                    }
                    // Kept for the settlement tap and passed on to the order preview.
                    starMoney = serviceStoreDetails.getData().getStart_money();
                    deliveryTime = serviceStoreDetails.getData().getLatest_delivery_time();
                }
            }
        });
    }

    /**
     * 购物车商品id，逗号分隔
     */
    private String getIds() {
        // Appends each cart line id followed by a comma, then removes the final comma; ids 5 and 9
        // give "5,9".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < serviceShopCard.getData().get(0).getGoods_list().size(); i++) {
            builder.append(serviceShopCard.getData().get(0).getGoods_list().get(i).getId());
            builder.append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * Keeps the first bean for each name and drops later ones, so the newest entry at index 0
     * wins. Example: tea, milk, tea gives tea, milk. A null list gives an empty history.
     */
    private void removeRepeat(List<SearchBean> beans) {
        set.clear();
        List<SearchBean> arr = new ArrayList<>();
        if (beans != null)
            for (SearchBean sb : beans) {
                if (set.add(sb.getName())) {
                    arr.add(sb);
                }
            }
        searchBeans = arr;
    }

    /**
     * Returns false as soon as the current time falls within any "start-end" range in the
     * comma-separated list, true otherwise. Each range must contain a "-", or
     * timet[1] throws.
     */
    private boolean checkTime(String hour) {
        // Every range is checked against today's date, and both ends count as inside.
        int year = DateUtils.getYear();
        int mouth = DateUtils.getMonths();
        int day = DateUtils.getCurrentDay();
        String[] time_ = hour.split(",");
        // Example: "08:00-12:00,14:00-20:00" at 13:00 matches neither range, so the result is
        // true.
        for (String oTime : time_) {
            String[] timet = oTime.split("-");
            long startTime = DateUtils.date2TimeStamp(String.format("%s-%s-%s %s", year, mouth, day, timet[0])) * 1000L;
            long endTime = DateUtils.date2TimeStamp(String.format("%s-%s-%s %s", year, mouth, day, timet[1])) * 1000L;
            if (System.currentTimeMillis() >= startTime && System.currentTimeMillis() <= endTime) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds the bottom bar from the cart and, where present, the store details; allPrice is
     * reset first so totals are never added on top of an earlier run.
     */
    private void setButtonText() {
        allPrice = 0.0;
        if (serviceShopCard != null) {
            if (serviceShopCard.getData().size() > 0) {
                List<ServiceShopCard.DataBean.GoodsListBean> allBeans = serviceShopCard.getData().get(0).getGoods_list();
                int total = 0;
                for (int i = 0; i < serviceShopCard.getData().get(0).getGoods_list().size(); i++) {
                    // Prices arrive as text and are summed as doubles; lines priced "12.5" with 2
                    // items and "7.5" with 1 give allPrice 20.0 and a count of 3.
                    allPrice += Double.parseDouble(allBeans.get(i).getTotal_price());
                    total += allBeans.get(i).getTotal_num();
                }
                totalTv.setText(String.format("共计: %s件", total));
                if (serviceStoreDetails != null) {
                    // The shown amount adds the express money, but only once store details exist.
                    totalAmountTv.setText(String.format("合计: \uffe5%s", allPrice + serviceStoreDetails.getData().getExpress_money()));
                }
                // Without store details the button text is left as it was; below the start money
                // it shows the minimum-order label, otherwise checkout.
                if (serviceStoreDetails == null || allPrice < serviceStoreDetails.getData().getStart_money()) {
                    if (serviceStoreDetails != null) {
                        settlementTv.setText(String.format("%s元起送", serviceStoreDetails.getData().getStart_money()));
                        settlementTv.setBackgroundColor(Color.parseColor("#535356"));
                        settlementTv.setTextColor(getResources().getColor(R.color.color_999999));
                    }
                } else {
                    settlementTv.setText("去结算");
                    settlementTv.setBackgroundColor(Color.parseColor("#58d178"));
                    settlementTv.setTextColor(getResources().getColor(R.color.white));
                }
                totalTv.setTextColor(getResources().getColor(R.color.white));
                totalAmountTv.setTextColor(getResources().getColor(R.color.white));
                // Applied last, so a closed store replaces whichever button text was set above.
                if (isStop) {
                    settlementTv.setBackgroundColor(Color.parseColor("#535356"));
                    settlementTv.setTextColor(getResources().getColor(R.color.color_999999));
                    settlementTv.setText("暂停营业");
                }
                if (serviceStoreDetails != null) {
                    TextViewUtils.setFirstLessen(expressMoneyTv, String.format("\u00a5%s", serviceStoreDetails.getData().getExpress_money()), 0.8f);
                }
            } else {
                // Empty cart: grey labels, no amount, and the panel is closed with isShow flipped
                // so the next tap reopens it.
                totalTv.setText("未选中商品");
                if (serviceStoreDetails != null) {
                    settlementTv.setText(String.format("%s元起送", serviceStoreDetails.getData().getStart_money()));
                }
                settlementTv.setBackgroundColor(Color.parseColor("#535356"));
                totalTv.setTextColor(getResources().getColor(R.color.color_999999));
                totalAmountTv.setText("");
                settlementTv.setTextColor(getResources().getColor(R.color.color_999999));
                if (goodsCarlistDatailsLayout.getVisibility() == View.VISIBLE) {
                    isShow = !isShow;
                    goodsCarlistDatailsLayout.setVisibility(View.GONE);
                    bgView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 上一个页面传过来的店铺id
     */
    private int storeId;

    /**
     * Sent only with the goods search request.
     */
    private int dotId;

    /**
     * 1-based page for getStoreShopList; reset to 1 on each new search or refresh.
     */
    private int page = 1;

    /**
     * Index-aligned with listAdapter, because the grid click looks up the tapped item here.
     */
    private List<ServiceStoreShop.DataBean> beans = new ArrayList<>();

    private RetailGoodsListAdapter listAdapter;

    /**
     * Null until the first cart reply and replaced on each reload.
     */
    private ServiceShopCard serviceShopCard;

    private ServiceStoreShop serviceStoreShop;


    /**
     * 是否暂停营业
     */
    private boolean isStop;

    /**
     * Copied from the store details; compared with allPrice on the settlement tap.
     */
    private double starMoney;

    private String deliveryTime;

    /**
     * Set only by setButtonText, to the summed cart prices without express money.
     */
    private Double allPrice;

    @OnClick({R.id.back_img, R.id.search_btn, R.id.settlement_tv, R.id.button_goodcar_layout, R.id.empty_list_tv,
            R.id.delete_all_history_tv, R.id.bg_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            // The dim backdrop and the cart bar share one toggle, so a tap on the backdrop closes
            // an open panel.
            case R.id.bg_view:
            case R.id.button_goodcar_layout:
                // serviceShopCard is null until the first cart response, so tapping here before
                // then does nothing.
                if (serviceShopCard != null && serviceShopCard.getData().size() > 0) {
                    isShow = !isShow;
                    goodsCarlistDatailsLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    bgView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.delete_all_history_tv:
                // Confirming saves an empty list and clears the tags; cancelling leaves the
                // history as it is.
                DialogProduct.with(mContext)
                        .title("提示").message("确定全部删除历史记录?")
                        .leftBt("确定", (dialog) -> {
                            searchBeans.clear();
                            PreferenceUtils.setPrefString(mContext, "store_search_history", JSON.toJSONString(searchBeans));
                            flowLayoutHistory.setTags(searchBeans, "getName");
                            showToastShort("删除成功");
                        })
                        .rightBt("取消", Dialog::cancel)
                        .create().show();
                break;
            case R.id.empty_list_tv:
                // Deletes every line in the current cart by id and closes the dialog.
                DialogProduct.with(mContext)
                        .title("提示").message("确定要清空购物车吗?")
                        .leftBt("确定", (dialog) -> {
                            delAllGoodsCar(getIds());
                            dialog.dismiss();
                        }).rightBt("取消", Dialog::dismiss)
                        .create().show();
                break;
            case R.id.search_btn:
                // An empty keyword is rejected before the history or the results are touched.
                if (inputEt.getText().toString().equals("")) {
                    showToastShort("请输入商品名或关键字");
                    return;
                }
                inputEt.clearFocus();
                smartRefreshLayout.setVisibility(View.VISIBLE);
                loading.showLoading();
                // The new keyword goes in first so removeRepeat keeps it and drops any older copy.
                searchBeans.add(0, new SearchBean(1, inputEt.getText().toString()));
                removeRepeat(searchBeans);
                // 搜索历史最多保留10条
                if (searchBeans.size() > 10) {
                    searchBeans = searchBeans.subList(0, 10);
                }
                String json = JSON.toJSONString(searchBeans);
                PreferenceUtils.setPrefString(mContext, "store_search_history", json);
                flowLayoutHistory.setTags(searchBeans, "getName");
                if (historyLayout.getVisibility() == View.GONE) {
                    historyLayout.setVisibility(View.VISIBLE);
                }
                hideImm(inputEt);
                // Resets paging and clears both lists so the new keyword starts from page 1.
                page = 1;
                beans.clear();
                listAdapter.deleteAll();
                getStoreShopList();
                break;
            case R.id.settlement_tv:
                // Checked first, so a closed store blocks checkout whatever the cart holds.
                if (isStop) {
                    showToastShort("店铺暂停营业");
                    return;
                }
                if (serviceShopCard != null && serviceShopCard.getData().size() > 0) {
                    // Example: with start money 20 and allPrice 15, the dialog reports 20.0
                    // required and 5.0 short, and both of its buttons only dismiss it.
                    if (allPrice >= starMoney) {
                        Bundle bundle = new Bundle();
                        // Passes the first cart entry and the delivery cutoff to the order
                        // preview.
                        bundle.putParcelable("carlist", serviceShopCard.getData().get(0));
                        bundle.putString("delivery_time", deliveryTime);
                        CommonUtils.goActivity(mContext, ServiceOrderPreviewActivity2.class, bundle);
                        return;
                    }
                    DialogProduct.with(mContext)
                            .title("提示")
                            .message(String.format("未达起送金额%s元,还差%s元配送", starMoney, starMoney - allPrice))
                            .leftBt("确定", Dialog::dismiss)
                            .rightBt("取消", Dialog::dismiss)
                            .create().show();
                } else showToastShort("购物车无商品");
                break;
        }
    }

    /**
     * Focuses the field and asks the window to keep the soft keyboard visible.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText text) {
        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
        text.requestFocus();
        // The keyboard opens with the focused field when the screen appears.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
