/*
 * Cart tab fragment that shows the wtab_client layout and sets the title text on init; title must
 * already be bound when init runs.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.os.Bundle;
import android.widget.TextView;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.base.BaseFragment;

/**
 * 购物车页面
 */
public class SCartActivity extends BaseFragment {
    TextView title;
    
    @Override
    public void init(Bundle bundle) {
        title.setText("我的购物车");
    }

    @Override
    public int getLayoutID() {
        return R.layout.wtab_client;
    }
}
