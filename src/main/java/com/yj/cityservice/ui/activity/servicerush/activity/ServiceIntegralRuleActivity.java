/*
 * A screen with no data of its own: it styles the status bar over the title bar and closes when
 * its bound view is tapped.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.constraint.ConstraintLayout;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.util.StatusBarUtils;

public class ServiceIntegralRuleActivity extends BaseActivity2 {
    ConstraintLayout titlebarLayout;

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this)
                .setActionbarView(titlebarLayout)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_integral_rule;
    }

    /**
     * Nothing to load; the method exists to satisfy BaseActivity2.
     */
    @Override
    protected void initData() {

    }

    /**
     * Called from the binding class when the one bound clickable view is tapped.
     */
    public void onViewClicked() {
        finish();
    }
}
