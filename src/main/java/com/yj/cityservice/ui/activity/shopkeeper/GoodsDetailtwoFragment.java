/*
 * newInstance keeps the HTML in the arguments. initData builds a WebView in code, puts it into the
 * scroll container and renders that HTML.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.NewBaseFragment;

/**
 * Second page of the goods detail pager: the goods' detail HTML.
 */
public class GoodsDetailtwoFragment extends NewBaseFragment {
    NestedScrollView mLinearLayout;

    public static GoodsDetailtwoFragment newInstance(String details) {
        GoodsDetailtwoFragment fragment = new GoodsDetailtwoFragment();
        Bundle args = new Bundle();
        args.putString("details", details);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detailtwo;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        WebView webView = new WebView(mActivity);
        mLinearLayout.addView(webView);
        // With a null base URL, relative links and images in the HTML have no site to resolve
        // against; the text is read as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, getArguments().getString("details"), "text/html", "utf-8", null);
    }
}
