/*
 * newInstance serialises the goods bean to a JSON string in the fragment arguments. initData
 * parses it back and fills the four labels, so the fragment can be recreated from its arguments
 * alone.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.yj.cityservice.R;
import com.yj.cityservice.ubeen.GoodData;
import com.yj.cityservice.ui.activity.ImgUtil.NewBaseFragment;

/**
 * First page of the goods detail pager: name, brand, barcode and spec of the goods.
 */
public class GoodsDetailFragment extends NewBaseFragment {
    TextView shopname;
    TextView shopbrand;
    TextView barcode;
    TextView shopspec;

    public static GoodsDetailFragment newInstance(GoodData.DataBean bean) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle args = new Bundle();
        args.putString("bean", JSON.toJSONString(bean));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // fastjson gives null for the text "null", which is what a null bean serialises to; in
        // that case the labels keep their layout text.
        GoodData.DataBean bean = JSON.parseObject(getArguments().getString("bean"), GoodData.DataBean.class);
        if (bean != null) {
            shopname.setText(bean.getName());
            shopbrand.setText(String.format("品牌：%s", bean.getBrand()));
            barcode.setText(String.format("条码：%s", bean.getBarcode()));
            shopspec.setText(String.format("规格：%s", bean.getSpec()));
        }
    }
}
