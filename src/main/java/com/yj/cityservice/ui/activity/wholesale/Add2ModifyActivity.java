/*
 * Supplies the layout resource for this BaseActivity screen; initData is empty, so the screen
 * loads no data.
 */
package com.yj.cityservice.ui.activity.wholesale;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.base.BaseActivity;

public class Add2ModifyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add2_modify;
    }

    @Override
    protected void initData() {

    }
}
