/*
 * Shows the grab-order list screen. initView applies the notch status-bar style and builds the
 * adapter; initData attaches the adapter to the recycler view and configures the refresh layout.
 * No network request is made in this class.
 */
package com.yj.cityservice.ui.activity.servicerush.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.ui.activity.ImgUtil.BaseFragment2;
import com.yj.cityservice.ui.activity.servicerush.adapter.RobgoodsOrderAdapter;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.Arrays;

/**
 * @describe 抢单订单
 */

public class ServiceRobGoodsOrderFragment extends BaseFragment2 {


    /**
     * Views filled by ServiceRobGoodsOrderFragment_ViewBinding and set to null when it unbinds.
     */
    RecyclerView centerRl;
    ConstraintLayout titleLayout;
    LoadingLayout load;
    private RobgoodsOrderAdapter orderAdapter;
    SmartRefreshLayout smartRefreshLayout;
    ConstraintLayout toolbar2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_rob_goods_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // On notched screens the toolbar gets a transparent status bar with light-mode (dark)
        // icons.
        if (Contants.isNotch) {
            StatusBarUtils.from(getActivity())
                    .setActionbarView(toolbar2)
                    .setTransparentStatusbar(true)
                    .setLightStatusBar(true)
                    .process();
        }
        // The adapter gets a fixed list of four empty strings, so the number of rows is set here
        // rather than by any server data.
        orderAdapter = new RobgoodsOrderAdapter(mActivity, Arrays.asList("","","",""));
    }

    /**
     * Relies on orderAdapter, which initView creates.
     */
    @Override
    protected void initData() {
        centerRl.setLayoutManager(new LinearLayoutManager(mActivity));
        centerRl.addItemDecoration(new SpacesItemDecoration(0, CommonUtils.dip2px(mActivity, 8)));
        centerRl.setAdapter(orderAdapter);
        load.showContent();
        Refresh();
    }

    /**
     * Sets header and footer heights to 50 and blocks touches on the content while it refreshes or
     * loads more.
     */
    private void Refresh() {
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }
}
