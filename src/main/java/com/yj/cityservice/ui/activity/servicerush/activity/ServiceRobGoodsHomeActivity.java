/*
 * Shows rush-sale goods in a RecyclerView and switches between two server lists with the top tab.
 * Position 0 loads the start-sales list. Any other position shows the time-slot tab row and loads
 * the wait-sales list. Both requests post uid and token and store the parsed result in
 * serviceRobGoods, which feeds the adapter. The item-click listener and the EventBus handler later
 * index into that same result by position. Clicking an item saves its position in currPsi and
 * opens a dialog for it; a status-11 EventMassg then opens the order preview for that same item.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TableLayout;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.dialog.ServiceAddCardDialog3;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.adapter.RobgoodsHomeAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceRobGoods;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;
import com.yj.cityservice.view.RadioTextView;

import butterknife.BindView;
import butterknife.OnClick;
import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//抢东西
public class ServiceRobGoodsHomeActivity extends BaseActivity2 {

    /**
     * These fields, and loading, are assigned by ServiceRobGoodsHomeActivity_ViewBinding.
     */
    @BindView(R.id.home_rv)
    RecyclerView homeRv;
    @BindView(R.id.rob_home_tab)
    TabLayout robHomeTab;
    @BindView(R.id.title_bar_layout)
    ConstraintLayout titleBarLayout;
    @BindView(R.id.time_tab_layout)
    TabLayout timeTabLayout;

    private RobgoodsHomeAdapter homeAdapter;
    /**
     * Time-slot labels; initTimeTabLayout adds one custom tab per label, in array order.
     */
    private String[] tiems = {"8:00", "10:00", "12:00", "14:00", "16:00", "18:00"};
    /**
     * Holds the response from whichever list request returned last. The click listener and onEvent
     * both index its data by adapter position, so they read from the list currently shown.
     */
    private ServiceRobGoods serviceRobGoods;
    /**
     * Switched between spinner (request start), content (non-empty data) and empty view (empty
     * data, parse failure or request error).
     */
    LoadingLayout loading;
    /**
     * Adapter position of the last clicked item, kept so onEvent can pick the same entry after the
     * dialog raises its event.
     */
    private int currPsi;

    @Override
    protected void setStatusBar() {
        // The status bar is made transparent, with titleBarLayout passed as the action bar view
        // and light status-bar mode off.
        StatusBarUtils.from(this)
                .setActionbarView(titleBarLayout)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
    }

    @Override
    protected void initData() {
        //0为开抢，1为待抢
        homeAdapter = new RobgoodsHomeAdapter(mContext);
        homeRv.setLayoutManager(new LinearLayoutManager(mContext));
        homeRv.addItemDecoration(new DDecoration(mContext));
        homeRv.setAdapter(homeAdapter);

        robHomeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab other than the first counts as the waiting view: the time row is shown
                // and the wait-sales list is fetched.
                if (tab.getPosition() != 0) {
                    timeTabLayout.setVisibility(View.VISIBLE);
                    getWaitSalesList();
                } else {
                    getStartSalesList();
                    timeTabLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Selecting a time tab only restyles it: white background with blue text when selected,
        // and the blue-background style from getTabView when unselected.
        timeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                RadioTextView customView = (RadioTextView) tab.getCustomView();
                if (customView != null) {
                    customView.setmBackground(mContext.getResources().getColor(R.color.white));
                    customView.setmTitleTextColor(mContext.getResources().getColor(R.color.color_01ABFF));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                RadioTextView customView = (RadioTextView) tab.getCustomView();
                if (customView != null) {
                    customView.setmTitleTextColor(mContext.getResources().getColor(R.color.white));
                    customView.setmBackground(mContext.getResources().getColor(R.color.color_01ABFF));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // psi is an adapter position and is used directly as an index into
        // serviceRobGoods.getData().
        homeAdapter.setListener((view, psi) -> {
            currPsi=psi;
            ServiceAddCardDialog3.newInstance( serviceRobGoods.getData().get(psi)).show(getSupportFragmentManager(), "rob_goods");

        });
        // The start-sales list is loaded here only when isNetWork reports a connection; otherwise
        // the loading layout keeps its initial state until a tab change or onRestart.
        if (isNetWork(mContext))getStartSalesList();
        // Built after the listener is attached, so the automatic selection of the first added tab
        // gets the selected colors.
        initTimeTabLayout();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMassg eventMassg) {
        // Only status 11 is handled; all other statuses are ignored. The preview gets type 2 and
        // the item at currPsi under "roblist".
        switch (eventMassg.getStatus()) {
            case 11:
                Bundle bundle=new Bundle();
                bundle.putInt("type",2);
                bundle.putParcelable("roblist",serviceRobGoods.getData().get(currPsi));
                CommonUtils.goActivity(mContext, ServiceOrderPreviewActivity2.class,bundle);
                break;
        }
    }

    private void initTimeTabLayout() {
        for (int j = 0; j < tiems.length; j++) {
            TabLayout.Tab tab = timeTabLayout.newTab();
            tab.setCustomView(getTabView(tiems[j]));
            timeTabLayout.addTab(tab);
        }
    }

    /**
     * The request's onStart shows the spinner. The adapter receives the new list before the empty
     * check, so an empty result still clears the old rows.
     */
    private void getWaitSalesList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_WAITSALESLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                serviceRobGoods = JsonUtils.convert(response.body(), ServiceRobGoods.class);
                // A response that cannot be parsed, or a failed request, replaces the spinner set
                // in onStart with the empty view.
                if (serviceRobGoods != null) {
                    homeAdapter.setList(serviceRobGoods.getData());
                    if (serviceRobGoods.getData().size()>0){
                        loading.showContent();
                    }else{
                        loading.showEmpty();
                    }
                } else {
                    loading.showEmpty();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loading.showEmpty();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading.showLoading();
            }
        });
    }

    /**
     * Same flow as getWaitSalesList, against the start-sales endpoint. Both methods write
     * serviceRobGoods, so whichever response arrives last decides the shown list.
     */
    private void getStartSalesList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_STARTSALESLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                serviceRobGoods = JsonUtils.convert(response.body(), ServiceRobGoods.class);
                // A null parse result or a request error shows the empty view and leaves the
                // adapter untouched.
                if (serviceRobGoods != null) {
                    homeAdapter.setList(serviceRobGoods.getData());
                    if (serviceRobGoods.getData().size()>0){
                        loading.showContent();
                    }else{
                        loading.showEmpty();
                    }
                } else {
                    loading.showEmpty();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loading.showEmpty();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading.showLoading();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_service_rob_goods_home;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches the start-sales list each time the activity returns from the stopped state, if
        // a connection is available.
        if (isNetWork(mContext))getStartSalesList();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no further events reach this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private RadioTextView getTabView(String s) {
        RadioTextView radioTextView = new RadioTextView(mContext);
        radioTextView.setmTitleText(s);
        // The tab is 80×25 dp, with 13 sp text and 13 dp corners, all converted to pixels. Its
        // starting colors match the unselected style.
        radioTextView.setLayoutParams(new TableLayout.LayoutParams(CommonUtils.dip2px(mContext, 80), CommonUtils.dip2px(mContext, 25)));
        radioTextView.setmTitleTextColor(mContext.getResources().getColor(R.color.white));
        radioTextView.setmBackground(mContext.getResources().getColor(R.color.color_01ABFF));
        radioTextView.setmTitleTextSize(CommonUtils.sp2px(mContext, 13));
        radioTextView.setmCornerSize(CommonUtils.dip2px(mContext, 13));
        return radioTextView;
    }

    /**
     * Bound to back_img by the ViewBinding class.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }
}
