/*
 * Runs a search screen with two result modes: tab position 0 sets type 1 and posts the keyword to
 * the goods-search endpoint, and position 1 sets type 2 and posts to the store-search endpoint.
 * Each mode pages its results into its own list (likes or stores), which is handed to one shared
 * adapter whose layout changes with the mode. The search button saves the keyword in a
 * newest-first, de-duplicated history of at most ten entries, stored as JSON under
 * "search_history", then fetches page 1. Pull-to-refresh restarts at page 1, and load-more
 * advances the page. Tapping a result asks the server about its store, and the reply picks which
 * screen opens.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.retail.RetailActivity;
import com.yj.cityservice.retail.RetailGoodsDetailsActivity;
import com.yj.cityservice.ubeen.LikeStore;
import com.yj.cityservice.ubeen.Store;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceSearchAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.SearchBean;
import com.yj.cityservice.ui.activity.servicerush.bean.SearchKeyword;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ServiceSearchActivity extends BaseActivity2 {

    /**
     * Makes the status bar transparent with dark icons and uses titleView as the action bar view.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this)
                .setActionbarView(titleView)
                .setTransparentStatusbar(true)
                .setLightStatusBar(true)
                .process();

    }

    /**
     * Always 1 or 2, set from tab position + 1. It picks the endpoint, the backing list, the
     * layout manager and how a clicked position is read.
     */
    private int type = 1;
    /**
     * Search history, newest first. It is loaded from preferences and trimmed to ten entries after
     * each search.
     */
    private List<SearchBean> searchBeans = new ArrayList<>();
    /**
     * One-based page number sent as "p". It is reset to 1 for a new search, a refresh or a tab
     * change, and raised by load-more.
     */
    private int page = 1;
    /**
     * Results pile up across pages. Each list is cleared before a page-1 fetch, and the whole list
     * is passed to the adapter after every successful page.
     */
    private List<LikeStore.DataBean> likes = new ArrayList<>();
    private List<Store.DataBean> stores = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_search;
    }

    @BindView(R.id.inputEt)
    ClearEditText inputEt;
    @BindView(R.id.contentRecy)
    RecyclerView contentRecy;
    @BindView(R.id.flowLayout_history)
    FlowLayout4 flowLayoutHistory;
    @BindView(R.id.flowlayout_recommend)
    FlowLayout4 flowlayoutRecommend;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.history_layout)
    ConstraintLayout historyLayout;
    @BindView(R.id.search_tab)
    TabLayout searchTab;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private ServiceSearchAdapter serviceSearchAdapter;
    private SearchKeyword searchKeyword;
    private SpacesItemDecoration itemDecoration;
    /**
     * The "recode" intent extra. If it is non-empty, a goods search starts at once. It is also
     * sent as goods_no on every goods request, even when null.
     */
    private String reCode;
    private Store store;
    private LikeStore likeStore;

    @Override
    protected void initData() {
        // An empty stored string means no history, so parsing is skipped and searchBeans stays the
        // empty list.
        if (!PreferenceUtils.getPrefString(mContext, "search_history", "").equals("")) {
            searchBeans = JSONArray.parseArray(PreferenceUtils.getPrefString(mContext, "search_history", ""), SearchBean.class);
        }
        reCode = getIntent().getStringExtra("recode");
        if (searchBeans != null && searchBeans.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
        }
        serviceSearchAdapter = new ServiceSearchAdapter(mContext);
        contentRecy.setLayoutManager(new LinearLayoutManager(mContext));
        itemDecoration
                = new SpacesItemDecoration(CommonUtils.dip2px(mContext, 8), CommonUtils.dip2px(mContext, 8));
        contentRecy.addItemDecoration(itemDecoration);
        contentRecy.setAdapter(serviceSearchAdapter);
        // The position indexes likes or stores, depending on the current type. Goods results pass
        // their store id, goods id and store name. Store results pass 0 as the goods id, so
        // checkStore opens a store page rather than a goods page.
        serviceSearchAdapter.setOnItemClickListener((adapterView, view, position, id) -> {
            if (type == 1) {
                checkStore(likes.get(position).getStore_id(), likes.get(position).getId(), likes.get(position).getStore_name());
            } else {
                checkStore(stores.get(position).getId(), 0, stores.get(position).getStore_name());
            }
        });
        // "getName" is the getter the flow layout calls to label each tag.
        flowLayoutHistory.setTags(searchBeans, "getName");
        // Tapping a history tag only fills the input. Nothing is searched until the button is
        // pressed.
        flowLayoutHistory.setListener(position -> {
            inputEt.setText(searchBeans.get(position).getName());
            inputEt.clearFocus();
        });
        // Recommended tags exist only after getKeyword succeeds, so searchKeyword is already set
        // when a tag is tapped.
        flowlayoutRecommend.setListener(position -> {
            inputEt.setText(searchKeyword.getData().getGoods().get(position).getKeyword());
            inputEt.clearFocus();
        });
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the input hides the result list and the tabs until the next search
                // shows them again.
                if (charSequence.toString().equals("")) {
                    smartRefreshLayout.setVisibility(View.GONE);
                    searchTab.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = tab.getPosition() + 1;
                // The adapter is emptied and the layout swapped before the list for the new type
                // is cleared and page 1 is fetched.
                serviceSearchAdapter.deleteAll();
                setManager(type);
                page = 1;
                if (type == 1) {
                    likes.clear();
                    getStoreShopList();
                } else {
                    stores.clear();
                    getStoreList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A non-empty recode is put in the input as the keyword, the loading view is shown, and a
        // goods search runs while type is still 1.
        if (reCode != null && !reCode.isEmpty()) {
            inputEt.setText(reCode);
            loading.setVisibility(View.VISIBLE);
            getStoreShopList();
        }
        getKeyword();
        // setManager replaces the LinearLayoutManager set above with the two-column grid used for
        // type 1.
        setManager(type);
        Refresh();
    }

    /**
     * Wires pull-to-refresh and load-more for whichever type is current. Content is disabled while
     * either runs, so the list can't be touched while it is being rebuilt.
     */
    private void Refresh() {
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if (type == 1) {
                    likes.clear();
                    getStoreShopList();
                } else {
                    stores.clear();
                    getStoreList();
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request. If the request fails, onError lowers it
                // again, so the next load-more asks for the same page.
                page++;
                if (type == 1) {
                    getStoreShopList();
                } else {
                    getStoreList();
                }
            }
        });
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }

    /**
     * Posts the keyword and page to the store-search endpoint with an empty store_type_id. A reply
     * is appended only when JsonUtils.isOk accepts it and its status is 1.
     */
    private void getStoreList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("p", String.valueOf(page));
        map.put("store_type_id", "");
        map.put("keyword", inputEt.getText() != null ? inputEt.getText().toString() : "");
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_SEARCHSTORE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    store = JSONObject.parseObject(response.body(), Store.class);
                    if (store.getStatus() == 1) {
                        stores.addAll(store.getData());
                        serviceSearchAdapter.setList(stores);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Example: load-more moves page from 2 to 3; if that fails, page goes back to 2.
                // Page never drops below 1.
                if (page > 1) {
                    page--;
                }
            }

            // onFinish runs after either success or error. It chooses content or empty from the
            // total count collected so far, and it ends both animations because either gesture may
            // have started this request. The null checks cover views cleared by unbind before the
            // reply arrives.
            @Override
            public void onFinish() {
                super.onFinish();
                if (loading != null) {
                    if (stores.size() > 0) {
                        loading.showContent();
                    } else {
                        loading.showEmpty();
                    }
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }

            }
        });
    }

    /**
     * Works like getStoreList but posts to the goods-search endpoint and adds goods_no. Any reply
     * that JsonUtils.isOk accepts is appended, with no status check.
     */
    private void getStoreShopList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("p", String.valueOf(page));
        map.put("store_type_id", "");
        map.put("goods_no", reCode);
        map.put("keyword", inputEt.getText() != null ? inputEt.getText().toString() : "");
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_SEARCHGOODS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    likeStore = JSONObject.parseObject(response.body(), LikeStore.class);
                    likes.addAll(likeStore.getData());
                    serviceSearchAdapter.setList(likes);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (loading != null) {
                    if (likes.size() > 0) {
                        loading.showContent();
                    } else {
                        loading.showEmpty();
                    }
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }

            }
        });
    }

    /**
     * Fetches the recommended keywords and fills the recommendation tags. This callback has no
     * error handling, so those tags stay empty if the request fails.
     */
    private void getKeyword() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETSEARCHKEYWORD, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                searchKeyword = JsonUtils.convert(response.body(), SearchKeyword.class);
                if (searchKeyword != null) {
                    flowlayoutRecommend.setTags(searchKeyword.getData().getGoods(), "getKeyword");
                }
            }
        });
    }

    /**
     * Posts the store id and routes on data.is_supermarket. If it is 1: goods 7 with store 5 opens
     * RetailGoodsDetailsActivity with storeId, store_id and goodsId "7"; goods 0 with store 5
     * opens RetailActivity with storeId and store_name. Otherwise: goods 7 with store 5 opens
     * ServiceStoreShopDetailsActivity, and goods 0 with store 5 opens ServiceStoreDetailActivity.
     * A store id of 0 opens nothing.
     */
    private void checkStore(int storeId, int goodsId, String shopName) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(storeId));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_CHECKSTORE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject body = JSONObject.parseObject(response.body());
                    Bundle bundle = new Bundle();
                    if (body.getJSONObject("data").getInteger("is_supermarket") == 1) {
                        bundle.putInt("storeId", storeId);
                        if (goodsId == 0 || storeId == 0) {
                            if (storeId != 0) {
                                bundle.putString("store_name", shopName);
                                CommonUtils.goActivity(mContext, RetailActivity.class, bundle);
                            }
                        } else {
                            bundle.putInt("store_id", storeId);
                            bundle.putString("goodsId", String.valueOf(goodsId));
                            CommonUtils.goActivity(mContext, RetailGoodsDetailsActivity.class, bundle);
                        }
                    } else {
                        bundle.putInt("storeId", storeId);
                        if (goodsId != 0 && storeId != 0) {
                            bundle.putString("goodsId", String.valueOf(goodsId));
                            CommonUtils.goActivity(mContext, ServiceStoreShopDetailsActivity.class, bundle);
                        } else if (storeId != 0) {
                            CommonUtils.goActivity(mContext, ServiceStoreDetailActivity.class, bundle);
                        }
                    }
                }
            }
        });
    }


    @OnClick({R.id.finish_tv, R.id.search2Btn,R.id.delete_all_history_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_all_history_tv:
                // Only the left button clears the history, saves the empty list and refreshes the
                // tags. The right button just cancels the dialog.
                DialogProduct.with(mContext).
                        title("提示").
                        message("确定全部删除历史记录?").
                        leftBt("确定", product -> {
                            searchBeans.clear();
                            PreferenceUtils.setPrefString(mContext, "search_history", JSON.toJSONString(searchBeans));
                            flowLayoutHistory.setTags(searchBeans, "getName");
                            showToastShort("删除成功");
                        }).rightBt("取消", dialog -> {
                    dialog.cancel();
                }).create().show();
                break;
            case R.id.finish_tv:
                finish();
                break;
            case R.id.search2Btn:
                // Empty input is logged and ignored, and no history is written.
                if (inputEt.getText() != null && inputEt.getText().length() == 0) {
                    ShowLog.e("输入的关键字为空");
                    return;
                }
                // The new entry goes to the front, so removeRepeat keeps it over older copies.
                // Example: ["b","a"] plus "a" gives ["a","b","a"], which becomes ["a","b"].
                searchBeans.add(0, new SearchBean(type, inputEt.getText().toString()));
                removeRepeat(searchBeans);
                // Keeps the ten newest entries and drops the oldest.
                if (searchBeans.size() > 10) {
                    searchBeans = searchBeans.subList(0, 10);
                }
                String jsonString = JSON.toJSONString(searchBeans);
                PreferenceUtils.setPrefString(mContext, "search_history", jsonString);
                flowLayoutHistory.setTags(searchBeans, "getName");
                if (historyLayout.getVisibility() == View.GONE) {
                    historyLayout.setVisibility(View.VISIBLE);
                }
                // Hides the keyboard and shows the result list and tabs, which are hidden when the
                // input is cleared.
                hideImm(inputEt);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                searchTab.setVisibility(View.VISIBLE);
                page = 1;
                if (type == 2) {
                    stores.clear();
                    getStoreList();
                } else {
                    likes.clear();
                    getStoreShopList();
                }
                break;
        }
    }

    /**
     * Scratch set of names that removeRepeat reuses and clears on each call.
     */
    private HashSet<String> set = new HashSet<>();

    /**
     * Keeps the first entry for each name and ignores the entry's type. It assigns the result to
     * searchBeans rather than changing the list it was given.
     */
    private void removeRepeat(List<SearchBean> list) {
        set.clear();
        List<SearchBean> sets = new ArrayList<>();
        if (list != null) {
            for (Iterator<SearchBean> it = list.iterator(); it.hasNext(); ) {
                SearchBean s = it.next();
                if (set.add(s.getName())) {
                    sets.add(s);
                }
            }
        }
        searchBeans = sets;

    }

    /**
     * Type 2 gets a vertical list with spacing 0 and 1dp. Any other type gets a two-column grid
     * with 8dp spacing. The old decoration is removed first so spacing doesn't build up across tab
     * switches.
     */
    private void setManager(int type) {
        contentRecy.removeItemDecoration(itemDecoration);
        if (type == 1) {
            itemDecoration
                    = new SpacesItemDecoration(CommonUtils.dip2px(mContext, 8), CommonUtils.dip2px(mContext, 8));
        } else {
            itemDecoration
                    = new SpacesItemDecoration(0, CommonUtils.dip2px(mContext, 1));
        }
        contentRecy.setLayoutManager(type == 2 ? new LinearLayoutManager(mContext) : new GridLayoutManager(mContext, 2));
        contentRecy.addItemDecoration(itemDecoration);
        // The adapter is told the type and attached again, so its items are rebuilt for the new
        // layout.
        serviceSearchAdapter.setVieType(type);
        contentRecy.setAdapter(serviceSearchAdapter);
    }
}
