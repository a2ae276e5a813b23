/*
 * Screen for points: a status bar styled over the title bar, and a vertical divided list built by
 * ServiceIntegralAdapter from a fixed three-element array of empty strings. onViewClicked routes
 * three clickable views by id: back closes the screen, exchange shows a short toast, and the rule
 * link opens ServiceIntegralRuleActivity.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceIntegralAdapter;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DDecoration;
import com.yj.cityservice.util.StatusBarUtils;

import java.util.Arrays;

public class ServiceIntegralActivity extends BaseActivity2 {
    ConstraintLayout titleBarLayout;
    TextView supplusIntegralTv;
    TextView allIntegralTv;
    TabLayout integralTablayout;
    RecyclerView integralRl;
    ConstraintLayout bgLayout;
    /**
     * Arrays.asList wraps this array, so the adapter gets a fixed-size list of three items; adding
     * to it or removing from it would throw.
     */
    private String[] datas = {"", "", ""};
    private ServiceIntegralAdapter adapter;
    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this)
                .setActionbarView(titleBarLayout)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
    }

    @Override
    protected void initData() {
        adapter = new ServiceIntegralAdapter(mContext, Arrays.asList(datas));
        integralRl.setLayoutManager(new LinearLayoutManager(mContext));
        // DDecoration draws the given drawable between rows.
        integralRl.addItemDecoration(new DDecoration(mContext, getResources().getDrawable(R.drawable.recyviewdecoration1dp)));
        integralRl.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_integral;
    }

    /**
     * The binding class passes the clicked view, and the switch picks the action from its id. An
     * id outside these three does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.exchange_tv:
                showToastShort("积分兑换");
                break;
            case R.id.integral_rule_tv:
                // A null bundle opens the rule screen with no extras.
                CommonUtils.goActivity(mContext,ServiceIntegralRuleActivity.class,null);
                break;
        }
    }
}
