/*
 * Shows one store's goods, filtered by a category picked from an expandable list and a brand
 * picked from tabs or a grid panel, in a paged list with pull-to-refresh and load-more. A chain of
 * requests drives loading: the category reply picks the first category and fetches its brands, and
 * rebuilding the brand tabs selects the first tab, whose listener loads page 1 of the goods. Row
 * buttons change cart counts through the server, and EventBus events posted elsewhere update or
 * reload the rows. The beans list, page, CategoryId, brandId and the request sequence number are
 * shared by all these paths.
 */
package com.yj.cityservice.ui.activity.servicerush.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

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
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.ImgUtil.BaseFragment2;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderPreviewActivity2;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceStoreShopDetailsActivity;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceBrandAdapter2;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceShopListAdapter;
import com.yj.cityservice.ui.activity.servicerush.adapter.ShopClassifyExpandableAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreCategory;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.ToastUtil;
import com.yj.cityservice.view.JsonUtils;
import com.yj.cityservice.view.NestedExpandableListView;
import com.yj.cityservice.view.RadioTextView;
import com.yj.cityservice.wbeen.BrandList;

import butterknife.BindView;
import butterknife.OnClick;
import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the row listener of the goods adapter, so taps on row buttons arrive in
 * onChildViewClickListener with the row index.
 */
public class ServiceStoreShopListFragment extends BaseFragment2 implements OnItemChildViewClickListener {

    @BindView(R.id.myList)
    NestedExpandableListView myList;
    @BindView(R.id.myRecyclerview)
    RecyclerView myRecyclerview;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.brandTabLayout)
    TabLayout brandTabLayout;
    @BindView(R.id.brandConstranintLayout)
    FrameLayout brandConstranintLayout;
    @BindView(R.id.brandRecy)
    RecyclerView brandRecy;

    /**
     * Kept in the same order as the adapter's rows, because adapter positions are used to index
     * it. Every reload clears both this list and the adapter, and each reply appends the same page
     * to both.
     */
    private List<ServiceStoreShop.DataBean> beans = new ArrayList<>();

    private ServiceShopListAdapter adpter;

    private int storeId;
    private String storeTel;
    /**
     * One-based page of the goods list. Load-more raises it before the request, and a failed
     * latest request lowers it again.
     */
    private int page = 1;
    /**
     * Row index of the goods last tapped (set in onChildViewClickListener, before a dialog or a
     * direct +1/-1). The EventBus status-2 handler reads it back, so it reaches the right bean
     * only while the list has not been reloaded since.
     */
    private int currPsi = 0;

    /**
     * Stays null until the category reply arrives. The group and child click listeners index its
     * data by position.
     */
    private ServiceStoreCategory serviceStoreCategory;
    private ShopClassifyExpandableAdapter expandableAdapter;
    /**
     * Sent as category_id to both the brand and the goods requests. It holds either a top-level id
     * or a child id, depending on which row was tapped last.
     */
    private String CategoryId;
    private ServiceBrandAdapter2 brandAdapter2;
    /**
     * Stays null until the first brand tab is selected. Selecting the prepended "全部" tab sets it
     * to "0".
     */
    private String brandId;
    private ServiceStoreShop serviceStoreShop;
    /**
     * Position i in this list matches tab i and grid cell i. Index 0 is always the synthetic "全部"
     * entry that getShopBrand prepends.
     */
    private List<BrandList> brandLists = new ArrayList<>();
    /**
     * Incremented for each goods-list request; only the reply of the latest one is used.
     */
    private int goodsReqSeq = 0;

    /**
     * The "store_id" and "store_tel" keys put here are read back in initView.
     */
    public static ServiceStoreShopListFragment newInstance(int storeId, String storeTel) {
        Bundle bundle = new Bundle();
        bundle.putInt("store_id", storeId);
        bundle.putString("store_tel", storeTel);
        ServiceStoreShopListFragment fragment = new ServiceStoreShopListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        adpter = new ServiceShopListAdapter(mActivity);
        storeId = getArguments().getInt("store_id");
        storeTel = getArguments().getString("store_tel");
        expandableAdapter = new ShopClassifyExpandableAdapter(mActivity);
        myRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        // Draws a 0.5dp divider in the colour color_f2f2f2 between goods rows.
        myRecyclerview.addItemDecoration(new SpacesItemDecoration(0, CommonUtils.dip2px(mActivity, 0.5f), getResources().getColor(R.color.color_f2f2f2)));
        myRecyclerview.setAdapter(adpter);
        myList.setAdapter(expandableAdapter);
        myList.setGroupIndicator(null);
        adpter.setListener(this);
        brandAdapter2 = new ServiceBrandAdapter2(mActivity);
        brandRecy.setLayoutManager(new GridLayoutManager(mActivity, 4));
        brandRecy.setAdapter(brandAdapter2);
        // Returning false lets the list expand or collapse the group as usual. Tapping the group
        // that is already selected only toggles it. Any other group clears the child selection,
        // takes the group's own id as the category and fetches its brands, and the goods reload
        // follows from the tab rebuild.
        myList.setOnGroupClickListener((ExpandableListView parent, View v, int groupPosition, long id) -> {
            if (groupPosition == expandableAdapter.getGroupPsi()) {
                return false;
            }
            expandableAdapter.setGroupPsi(groupPosition);
            expandableAdapter.setChildPsi(-1);
            CategoryId = String.valueOf(serviceStoreCategory.getData().get(groupPosition).getId());
            smartRefreshLayout.setNoMoreData(false);
            beans.clear();
            adpter.deleteAll();
            page = 1;
            getShopBrand();
            return false;
        });
        // Returning true stops the default handling of the child click.
        myList.setOnChildClickListener((ExpandableListView parent, View v, int groupPosition, int childPosition, long id) -> {
            // Re-tapping the selected child is consumed with no reload. The check compares both
            // the group and the child index.
            if (expandableAdapter.getGroupPsi() == groupPosition && expandableAdapter.getChildPsi() == childPosition) {
                return true;
            }
            expandableAdapter.setGroupPsi(groupPosition);
            CategoryId = String.valueOf(serviceStoreCategory.getData().get(groupPosition).getChildren().get(childPosition).getId());
            beans.clear();
            adpter.deleteAll();
            page = 1;
            smartRefreshLayout.setNoMoreData(false);
            getShopBrand();
            // getShopBrand only queues a request, so setting the child index after it still
            // happens before the reply is handled.
            expandableAdapter.setChildPsi(childPosition);
            return true;
        });


        // The grid and the tabs are both built from brandLists, so a grid position selects the
        // same brand as a tab. Selecting a tab that is not yet selected reloads the goods. isFlag
        // is cleared so that the next toggle opens the panel again.
        brandAdapter2.setOnItemClickListener((AdapterView<?> parent, View view1, int position, long id) -> {
            brandTabLayout.getTabAt(position).select();
            isFlag = false;
            brandConstranintLayout.setVisibility(View.GONE);
        });

        brandTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view comes from getTabView, so a tab selected before it has one is
                // skipped by the null check.
                RadioTextView textView = (RadioTextView) tab.getCustomView();
                if (textView != null) {
                    textView.setmBackground(mActivity.getResources().getColor(R.color.color_01ABFF));
                    textView.setmTitleTextColor(mActivity.getResources().getColor(R.color.white));
                }
                // Remembered so that the grid highlights the same brand when the panel is
                // reopened.
                brandPsi = tab.getPosition();
                brandId = brandLists.get(tab.getPosition()).getId();
                beans.clear();
                adpter.deleteAll();
                page = 1;
                smartRefreshLayout.setNoMoreData(false);
                getStoreShopList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                RadioTextView textView = (RadioTextView) tab.getCustomView();
                if (textView != null) {
                    textView.setmTitleTextColor(mActivity.getResources().getColor(R.color.color333333));
                    textView.setmBackground(mActivity.getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        Refresh();
    }

    /**
     * Adds one tab per brand, in list order. The tab list is empty here, so TabLayout selects the
     * first tab added. That selection fires onTabSelected, which loads page 1 for "全部".
     */
    private void initTimeTabLayout() {
        for (int i = 0; i < brandLists.size(); i++) {
            TabLayout.Tab tab = brandTabLayout.newTab();//实例化一个Tab
            tab.setCustomView(getTabView(brandLists.get(i).getName()));//Tab设置自定义view
            brandTabLayout.addTab(tab);// 添加Tab
        }
    }

    //实例化TabLayout标题
    private RadioTextView getTabView(String title) {
        // Builds an unselected-looking tab: dark text on white, 16px padding, 13sp text and 12dp
        // corners, with the sizes converted to pixels.
        RadioTextView tabBarTabView = new RadioTextView(mActivity);
        tabBarTabView.setmTitleText(title);
        tabBarTabView.setPadding(16, 16, 16, 16);
        tabBarTabView.setmTitleTextColor(mActivity.getResources().getColor(R.color.color333333));
        tabBarTabView.setmBackground(mActivity.getResources().getColor(R.color.white));
        tabBarTabView.setmTitleTextSize(CommonUtils.sp2px(mActivity, 13));
        tabBarTabView.setmCornerSize(CommonUtils.dip2px(mActivity, 12));
        return tabBarTabView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This registration is paired with the unregister in onStop, so events reach onEvent only
        // between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    //刷新
    private void Refresh() {
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                beans.clear();
                adpter.deleteAll();
                refreshLayout.setNoMoreData(false);
                getStoreShopList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. onError takes it back if this request was
                // the latest one and failed.
                page++;
                getStoreShopList();
            }
        });
        // While a refresh or load is running, the list content takes no touches.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }

    @Override
    protected void initData() {
        getStoreSortList();
    }

    /**
     * Events by status. Status 2 carries a quantity P1, a spec id P2 and a goods id P3 for the row
     * at currPsi. Status 44 and 45 add P1 to the cart entry of spec P2 in rows whose id is P3.
     * Status 46 "cancel" reloads the list. Status 47 "stop" closes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMassg massg) {
        if (massg.getStatus() == 2) {
            // The price of spec index 0 is compared as text. Anything other than exactly "0" opens
            // the order preview with type 2 and quantity P1, and "0" posts a cart change instead.
            if (!beans.get(currPsi).getSpec().get(0).getPrice().equals("0")) { //价格不为0时直接购买
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putParcelable("retail_bean", beans.get(currPsi));
                bundle.putInt("shop_num", massg.getP1());
                CommonUtils.goActivity(mActivity, ServiceOrderPreviewActivity2.class, bundle);
            } else {
                changeNumber(massg.getP1(), massg.getP2(),massg.getP3());
            }
        } else if (massg.getStatus() == 44) { //累加对应商品规格的购物车数量
            // Example: a row with id P3 holds an entry for spec 5 with total 2. P1=3 and P2=5
            // raise that total to 5. P2=7 instead appends a new entry (7, 3). Every row whose id
            // matches is updated.
            ShowLog.e(massg.getP2() + "规格id");
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getId() == massg.getP3()) {
                    if (beans.get(i).getListcart().size() == 0) {
                        ServiceStoreShop.DataBean.ListCartBean bean = new ServiceStoreShop.DataBean.ListCartBean(massg.getP2(), massg.getP1());
                        beans.get(i).getListcart().add(bean);
                    } else {
                        boolean found = false;
                        for (int j = 0; j < beans.get(i).getListcart().size(); j++) {
                            if (massg.getP2() == beans.get(i).getListcart().get(j).getGoods_spec_id()) {
                                int total_num = beans.get(i).getListcart().get(j).getTotal_num();
                                beans.get(i).getListcart().get(j).setTotal_num(total_num + massg.getP1());
                                found = true;
                            }
                        }
                        if (!found) {
                            ServiceStoreShop.DataBean.ListCartBean bean = new ServiceStoreShop.DataBean.ListCartBean(massg.getP2(), massg.getP1());
                            beans.get(i).getListcart().add(bean);
                        }
                    }
                    adpter.notifyItemChanged(i);
                }
            }
        } else if (massg.getStatus() == 45) {
            // Unlike status 44, this adds P1 only to an existing entry for spec P2. No entry is
            // created when the spec is absent.
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getId() == massg.getP3()) {
                    for (int j = 0; j < beans.get(i).getListcart().size(); j++) {
                        if (massg.getP2() == beans.get(i).getListcart().get(j).getGoods_spec_id()) {
                            int total_num = beans.get(i).getListcart().get(j).getTotal_num();
                            beans.get(i).getListcart().get(j).setTotal_num(total_num + massg.getP1());
                            adpter.notifyItemChanged(i);
                        }
                    }
                }
            }
        } else if (massg.getStatus() == 46) {
            // Reloads page 1 with the current filters through the same clear-both-lists path used
            // by refresh.
            if (massg.getMessage().equals("cancel")) {
                page = 1;
                beans.clear();
                adpter.deleteAll();
                getStoreShopList();
            }
        } else if (massg.getStatus() == 47) {
            // Sets the adapter's close flag, then redraws every row so all of them pick it up.
            if (massg.getMessage().equals("stop")) {
                adpter.setClose(true);
                adpter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Plus button for single-spec goods. The local count is updated right away; the cart entry
     * follows when the server answers. The server call always uses spec index 0.
     */
    public void addNumber(ServiceStoreShop.DataBean bean) {
        bean.setCount(bean.getCount() + 1);
        changeNumber(1, bean.getSpec().get(0).getId(),bean.getId());
        adpter.notifyDataSetChanged();
    }

    /**
     * Counterpart of addNumber: it lowers the local count by one and sends -1 for spec index 0.
     */
    public void reduceNumber(ServiceStoreShop.DataBean bean) {
        bean.setCount(bean.getCount() - 1);
        changeNumber(-1, bean.getSpec().get(0).getId(),bean.getId());
        adpter.notifyDataSetChanged();
    }

    /**
     * Posts a cart delta; num is +1, -1 or a dialog quantity. When the server answers status 1,
     * the matching cart entry of the row whose id is goodsId gains num, or a new entry is created. An empty
     * DataBean is also posted so other subscribers refresh. Any other status shows the server's
     * info text.
     */
    private void changeNumber(int num, int specId,int goodsId) {
        // uid and token go with every request in this class. Each value is sent as a string form
        // field.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", String.valueOf(goodsId));
        map.put("goods_spec_id", String.valueOf(specId));
        map.put("num", String.valueOf(num));
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_DOLISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject object = JSONObject.parseObject(response.body());
                    if (object.getInteger("status") == 1) {
                        // This event is posted on every status-1 reply, before the row lookup, so
                        // it goes out even when the row is no longer listed.
                        EventBus.getDefault().post(new ServiceStoreShop.DataBean());
                        // The result is applied to the row of the goods whose id was sent; a row
                        // no longer listed is skipped.
                        int psi = -1;
                        for (int k = 0; k < beans.size(); k++) {
                            if (beans.get(k).getId() == goodsId) {
                                psi = k;
                                break;
                            }
                        }
                        if (psi < 0) {
                            return;
                        }
                        // Example: with no entries, spec 8 and num 1 create the entry (8, 1). An
                        // existing entry for spec 8 with total 2 and num -1 becomes 1. Any other
                        // spec is appended as a new entry.
                        if (beans.get(psi).getListcart().size() == 0) {
                            ServiceStoreShop.DataBean.ListCartBean bean = new ServiceStoreShop.DataBean.ListCartBean(specId, num);
                            beans.get(psi).getListcart().add(bean);
                        } else {
                            for (int i = 0; i < beans.get(psi).getListcart().size(); i++) {
                                if (specId == beans.get(psi).getListcart().get(i).getGoods_spec_id()) {
                                    int total_num = beans.get(psi).getListcart().get(i).getTotal_num();
                                    beans.get(psi).getListcart().get(i).setTotal_num(num + total_num);
                                    adpter.notifyItemChanged(psi);
                                    // Returns right after notifying, so the notify after the else
                                    // branch does not run a second time for this row.
                                    return;
                                }
                            }
                            ServiceStoreShop.DataBean.ListCartBean bean = new ServiceStoreShop.DataBean.ListCartBean(specId, num);
                            beans.get(psi).getListcart().add(bean);
                        }
                        adpter.notifyItemChanged(psi);
                    } else {
                        ToastUtil.showShortToast(object.getString("info"));
                    }
                }
            }
        });
    }

    /**
     * On status 1 it hands the groups to the expandable adapter. If there is at least one group,
     * the first group's id becomes the category and its brands are fetched. An empty category list
     * starts no brand or goods request.
     */
    private void getStoreSortList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(storeId));
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GETCATEGORY, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    serviceStoreCategory = JSONObject.parseObject(response.body(), ServiceStoreCategory.class);
                    if (serviceStoreCategory.getStatus() == 1) {
                        expandableAdapter.setBeans(serviceStoreCategory.getData());
                        if (serviceStoreCategory.getData().size() > 0) {
                            CategoryId = String.valueOf(serviceStoreCategory.getData().get(0).getId());
                            getShopBrand();
                        }
                    }
                }
            }
        });
    }

    /**
     * Replaces brandLists before rebuilding the tabs, so onTabSelected, which fires when the first
     * new tab is added, looks up brand ids in the new list. removeAllTabs empties the tab list,
     * and that is what lets the first added tab be auto-selected.
     */
    private void getShopBrand() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(storeId));
        map.put("category_id", CategoryId);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GETBRANDLISTS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    brandLists = JSONObject.parseObject(response.body()).getJSONArray("data").toJavaList(BrandList.class);
                    // Prepends the "全部" entry with id "0", which then becomes tab 0 and grid cell
                    // 0.
                    brandLists.add(0, new BrandList("0", "全部"));
                    brandTabLayout.removeAllTabs();
                    brandAdapter2.setList(brandLists);
                    initTimeTabLayout();
                }
            }
        });
    }

    private void getStoreShopList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(storeId));
        map.put("p", String.valueOf(page));
        map.put("category_id", CategoryId);
        map.put("brand_id", brandId);
        // Each request takes the next number, and its callbacks compare it with goodsReqSeq when
        // the reply arrives.
        final int seq = ++goodsReqSeq;
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GETGOODS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // Example: brand A's page-1 request takes seq 3. Switching to brand B sends seq 4.
                // When A's reply arrives, 3 != 4, so it is dropped rather than appended to B's
                // list.
                if (seq != goodsReqSeq) {
                    return;
                }
                // Guarded against null before the loading view is used.
                if (loading != null) {
                    loading.showContent();
                }
                if (JsonUtils.isOk(response.body())) {
                    serviceStoreShop = JSONObject.parseObject(response.body(), ServiceStoreShop.class);
                    beans.addAll(serviceStoreShop.getData());
                    adpter.addItem(serviceStoreShop.getData());
                    // The empty state is shown only when the whole list is empty after this page,
                    // not when a later page comes back empty.
                    if (beans.size() == 0 && loading != null) {
                        loading.showEmpty();
                    }
                    // Example: with 40 rows shown, a page-3 reply with no data marks the footer as
                    // having no more data.
                    if (beans.size() > 0 && serviceStoreShop.getData().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On page 1 the number is left alone. For later pages the next load-more retries
                // the same page.
                if (seq == goodsReqSeq && page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs for every reply, stale ones included, so the refresh header or footer
                // closes even when the reply is dropped.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.closeHeaderOrFooter();
                }
                if (seq != goodsReqSeq) {
                    return;
                }
                // After the latest page-1 load that has rows, the list scrolls back to the top.
                if (beans.size() > 0 && page == 1) {
                    myRecyclerview.smoothScrollToPosition(0);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_store_shop_list;
    }

    @Override
    public void onChildViewClickListener(View view, int currPsi) {
        ServiceStoreShop.DataBean bean = beans.get(currPsi);
        this.currPsi = currPsi;
        switch (view.getId()) {
            case R.id.iv_goods_add:                                                       //加入购物车 多规格或价格为0时弹出选择框
                if (bean.getSpec_type() == 2 || bean.getSpec().get(0).getPrice().equals("0")) {
                    this.currPsi = currPsi;
                    ServiceAddCardDialog dialog = ServiceAddCardDialog.newInstance(bean);
                    dialog.show(getChildFragmentManager(), "goodscar");
                } else {
                    addNumber(beans.get(currPsi));
                }
                break;
            case R.id.iv_goods_reduce:
                if (bean.getSpeclist() != null) {
                    showToast("多规格请到购物车减少数量");
                } else {
                    reduceNumber(beans.get(currPsi));
                }
                break;
            default:
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", "" + beans.get(currPsi).getId());
                bundle.putInt("store_id", storeId);
                bundle.putString("store_tel", storeTel);
                CommonUtils.goActivity(mActivity, ServiceStoreShopDetailsActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * isFlag records whether the brand grid panel is showing. brandPsi is the index of the
     * selected brand tab.
     */
    private boolean isFlag = false;
    private int brandPsi = 0;

    @OnClick({R.id.bg_layout, R.id.brand_more_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bg_layout:
            case R.id.brand_more_img:
                isFlag = !isFlag;
                brandAdapter2.setCurrPsi(brandPsi);
                brandConstranintLayout.setVisibility(isFlag ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
