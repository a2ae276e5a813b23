/*
 * Hosts a pager of service pages under a radio-button bar and keeps the two in step. initData
 * installs a ServiceManagePagerAdapter built on the support fragment manager. It then adds one
 * listener that checks the button for the selected page and another that moves the pager to the
 * page for the checked button. initData dereferences both view fields, so
 * CityServiceManageActivity_ViewBinding must have filled them first.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.base.BaseActivity;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceManagePagerAdapter;

public class CityServiceManageActivity extends BaseActivity {

    ViewPager serviceViewpager;
    RadioGroup serviceRg;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_service_manage;
    }

    @Override
    protected void initData() {
        ServiceManagePagerAdapter pagerAdapter = new ServiceManagePagerAdapter(getSupportFragmentManager());
        serviceViewpager.setAdapter(pagerAdapter);
        serviceViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                // Index 0 maps to home and index 1 to orders; every other index, such as 2, checks
                // the my-page button.
                switch (index) {
                    case 0:
                        serviceRg.check(R.id.service_home);
                        break;
                    case 1:
                        serviceRg.check(R.id.service_order);
                        break;
                    default:
                        serviceRg.check(R.id.service_my);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
        serviceRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A checked id not listed here leaves the page unchanged. Swiping to page 1 checks
                // service_order, which lands here and asks for page 1, the page already shown.
                switch (i) {
                    case R.id.service_home://首页
                        serviceViewpager.setCurrentItem(0);
                        break;
                    case R.id.service_order://消费者订单
                        serviceViewpager.setCurrentItem(1);
                        break;
                    case R.id.service_my://我的
                        serviceViewpager.setCurrentItem(2);
                        break;
                }
            }
        });

    }


}
