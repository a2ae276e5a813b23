/*
 * A screen whose only behaviour is to supply its layout resource to BaseActivity2; its data setup
 * does nothing.
 */
package com.yj.cityservice.ui.activity.convenient;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.base.BaseActivity2;

public class CashWithdrawalActivity extends BaseActivity2 {


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_withdrawal;
    }
}
