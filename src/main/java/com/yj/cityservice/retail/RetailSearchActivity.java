/*
 * Searches one store's goods by the typed keyword, shows the hits in a two-column grid that pages
 * with pull-to-refresh and load-more, and keeps a saved search history. The search button checks
 * the input, records it in the history, resets the page and result list and calls
 * getStoreShopList. Pull-refresh and load-more go through that same method, which appends each
 * page to beans. The adapter, the item-click handler and the EventBus handler all index into
 * beans, and currPsi links the tapped item to the add-to-cart dialog's later event. EventBus
 * registration in initData is paired with the unregister in onDestroy.
 */
package com.yj.cityservice.retail;

import android.app.Dialog;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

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
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderPreviewActivity2;
import com.yj.cityservice.ui.activity.servicerush.bean.SearchBean;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.ClearEditText;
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

public class RetailSearchActivity extends BaseActivity2 implements OnItemChildViewClickListener {
    @BindView(R.id.inputEt)
    ClearEditText inputEt; // 搜索输入框
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.flowLayout_history)
    FlowLayout4 flowLayoutHistory; // 历史
    @BindView(R.id.history_layout)
    ConstraintLayout historyLayout;
    @BindView(R.id.flowlayout_recommend)
    FlowLayout4 flowlayoutRecommend; // 推荐
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * History with the newest entry first, stored as a JSON array under "retail_search_history";
     * the field itself is replaced when it is parsed, deduplicated or trimmed, so code must read
     * the field rather than keep an old reference.
     */
    private List<SearchBean> searchBeans = new ArrayList<>();

    /**
     * Scratch set used only by removeRepeat and cleared at the start of each call.
     */
    private HashSet<String> set = new HashSet<String>();
    private RetailGoodsListAdapter listAdapter;
    /**
     * Every loaded result page joined in order; adapter positions, click positions and currPsi all
     * index into this list.
     */
    private List<ServiceStoreShop.DataBean> beans = new ArrayList<>();
    private int storeId;
    /**
     * Page number sent as "p", starting at 1: a new search or a pull-refresh resets it, load-more
     * adds one, and a failed request steps it back.
     */
    private int page = 1;
    /**
     * Position of the goods whose add-to-cart dialog was opened last; onEvent reads it when the
     * dialog's choice arrives.
     */
    private int currPsi;
    private ServiceStoreShop serviceStoreShop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retail_search;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(titleView).setTransparentStatusbar(true).setLightStatusBar(true).process();
    }

    @Override
    protected void initData() {
        storeId = getIntent().getIntExtra("store_id", 0);
        // History is parsed only when a non-empty string was saved; otherwise the empty list from
        // the field initializer stays.
        if (!PreferenceUtils.getPrefString(mContext, "retail_search_history", "").equals(""))
            searchBeans = JSONArray.parseArray(PreferenceUtils.getPrefString(mContext, "retail_search_history", ""), SearchBean.class);
        // The history block is shown only when at least one saved entry exists; otherwise its
        // visibility is not changed here.
        if (searchBeans != null && searchBeans.size() > 0)
            historyLayout.setVisibility(View.VISIBLE);

        listAdapter = new RetailGoodsListAdapter(mContext, this);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Spacing of 6dp in both directions, converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(mContext, 6.0f), CommonUtils.dip2px(mContext, 6.0f)));
        recyclerView.setAdapter(listAdapter);

        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box hides the results and leaves the history in view; onBackPressed
                // relies on this.
                if (s.toString().equals(""))
                    smartRefreshLayout.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        flowLayoutHistory.setTags(searchBeans, "getName"); // 展示历史记录
        // Tapping a history tag only fills the box; nothing is fetched until the search button is
        // pressed.
        flowLayoutHistory.setListener(position -> {
            inputEt.setText(searchBeans.get(position).getName());
            inputEt.clearFocus(); // 清除焦点
        });

        Refresh();
        EventBus.getDefault().register(this);
    }

    /**
     * Status 2 is the add-to-cart dialog's choice for the goods tapped here (p1 quantity, p2 spec id, p3 goods id). It is
     * taken before a goods list behind this screen can act on it, by that list's rule: a first-spec price other than "0"
     * opens the order preview, a price of "0" goes into the cart.
     */
    @Subscribe(priority = 1)
    public void onEvent(EventMassg massg) {
        if (massg.getStatus() == 2) {
            EventBus.getDefault().cancelEventDelivery(massg);
            // currPsi was set by onChildViewClickListener when this goods' add button opened the
            // dialog.
            if (!beans.get(currPsi).getSpec().get(0).getPrice().equals("0")) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putParcelable("retail_bean", beans.get(currPsi));
                // The quantity chosen in the dialog (p1) is passed to the preview as shop_num.
                bundle.putInt("shop_num", massg.getP1());
                CommonUtils.goActivity(mContext, ServiceOrderPreviewActivity2.class, bundle);
            } else {
                addCart(massg.getP1(), massg.getP2(), massg.getP3());
            }
        }
    }

    /**
     * Posts the goods, spec and quantity to the cart endpoint. A status of 1 shows success and
     * posts the same event the finish button sends; any other status shows the server's "info"
     * text.
     */
    private void addCart(int num, int goodsSpecId, int goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", String.valueOf(goodsId));
        map.put("goods_spec_id", String.valueOf(goodsSpecId));
        map.put("num", String.valueOf(num));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DOLISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body()) == 1) {
                    showToastShort("加入购物车成功");
                    EventBus.getDefault().post(new EventMassg(79, "good_car"));
                } else {
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                }
            }
        });
    }

    /**
     * Pull-refresh resets the page to 1 and clears beans before fetching, so results are replaced;
     * load-more only bumps the page, so results are appended.
     */
    private void Refresh() {

        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                beans.clear();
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

        //禁止刷新-加载
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }


    /**
     * The keyword is read from the box when the request is sent, so a load-more uses whatever text
     * is there at that moment.
     */
    private void getStoreShopList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(storeId));
        map.put("p", String.valueOf(page));
        map.put("keyword", inputEt.getText().toString());

        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETGOODS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // The loading view is switched to content before the status check, so a non-ok
                // reply still leaves the old list shown.
                loading.showContent();
                if (JsonUtils.isOk(response.body())) {
                    serviceStoreShop = JSONObject.parseObject(response.body(), ServiceStoreShop.class);
                    beans.addAll(serviceStoreShop.getData());
                    listAdapter.setList(beans);
                    // The empty view appears only when the total is zero; an empty later page
                    // keeps the earlier results.
                    if (beans.size() == 0)
                        loading.showEmpty();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // For example, load-more raises the page from 3 to 4; on failure it goes back to
                // 3, so the next load-more asks for page 4 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are finished because the callback does not know which gesture
                // started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.finish_tv, R.id.search2Btn, R.id.delete_all_history_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_tv:
                // 跳转购物车
                EventBus.getDefault().post(new EventMassg(79, "good_car"));
                finish();
                break;
            case R.id.search2Btn: // 点击搜索按钮开始搜索
                // An empty keyword is rejected before any history or list state changes.
                if (inputEt.getText().toString().equals("")) {
                    showToastShort("请输入商品名或关键字");
                    return;
                }
                smartRefreshLayout.setVisibility(View.VISIBLE);
                loading.showLoading();
                // The new entry is put first and removeRepeat keeps the first copy of each name.
                // For example, [tea, milk] plus "milk" becomes [milk, tea, milk] and then [milk,
                // tea], moving a repeated search to the front.
                searchBeans.add(0, new SearchBean(1, inputEt.getText().toString()));
                removeRepeat(searchBeans);
                if (searchBeans.size() > 10) // 范围处理
                    searchBeans = searchBeans.subList(0, 9);
                String s = JSON.toJSONString(searchBeans);
                // The deduplicated history is saved and the tags are redrawn, so the stored copy
                // and the shown copy match.
                PreferenceUtils.setPrefString(mContext, "retail_search_history", s); // 序列化集合，存入搜索记录
                flowLayoutHistory.setTags(searchBeans, "getName");
                if (historyLayout.getVisibility() == View.GONE)
                    historyLayout.setVisibility(View.VISIBLE);
                hideImm(inputEt);
                // A new keyword starts again from page 1 with an empty list.
                page = 1;
                beans.clear();
                getStoreShopList();
                break;
            case R.id.delete_all_history_tv: // 清空历史记录
                // After confirmation the left button clears the history, saves an empty JSON array
                // and redraws the tags, and the history block stays visible. The right button only
                // cancels.
                DialogProduct.with(mContext)
                        .title("提示")
                        .message("确定全部删除历史记录?")
                        .leftBt("确定", product -> {
                            searchBeans.clear();
                            PreferenceUtils.setPrefString(mContext, "retail_search_history", JSON.toJSONString(searchBeans));
                            flowLayoutHistory.setTags(searchBeans, "getName");
                            showToastShort("删除成功");
                        }).rightBt("取消", Dialog::cancel).create().show();
                break;
        }
    }

    /**
     * 按名称去重搜索记录
     */
    private void removeRepeat(List<SearchBean> list) {
        // The set is cleared first, so names from an earlier call cannot drop entries now.
        set.clear();
        List<SearchBean> newList = new ArrayList<SearchBean>();
        if (list != null) {
            for (SearchBean bean : list) {
                if (set.add(bean.getName())) {
                    newList.add(bean);
                }
            }
        }
        // The result is written to the field searchBeans whatever list was passed in; a null
        // argument leaves an empty history.
        searchBeans = newList;
    }

    /**
     * The add button records the position and opens the add-to-cart dialog for that goods, whose
     * choice comes back through onEvent. Any other child view opens the detail screen with the
     * goods id as a string, this store's id and an empty phone number.
     */
    @Override
    public void onChildViewClickListener(View viewName, int position) {
        if (viewName.getId() == R.id.add_goodscard) {
            currPsi = position;
            ServiceAddCardDialog.newInstance(beans.get(position)).show(getSupportFragmentManager(), "goodscar");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", beans.get(position).getId() + "");
            bundle.putInt("store_id", storeId);
            bundle.putString("store_tel", "");
            CommonUtils.goActivity(mContext, RetailGoodsDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press with text clears the box, which also hides the results through the
        // text watcher; only a press with an empty box leaves the screen.
        if (!inputEt.getText().toString().equals(""))
            inputEt.setText("");
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no EventMassg reaches a screen that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
