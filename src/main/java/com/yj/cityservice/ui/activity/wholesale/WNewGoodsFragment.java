/*
 * Lists one category's goods from the NEWGOODS endpoint, page by page, with pull-to-refresh and
 * load-more. initView wires the adapter and makes this fragment both refresh listeners; initData
 * posts uid, token, the cid argument and mCurrPage. onRefresh and onLoadMore only change mCurrPage
 * before calling initData, and that field then decides whether the reply replaces or extends the
 * list.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.ImgUtil.NewBaseFragment;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.adapter.WNewGoodsAdpate;
import com.yj.cityservice.view.JsonUtils;
import com.yj.cityservice.wbeen.Goods;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ezy.ui.layout.LoadingLayout;

/**
 * 新品: one category's new goods, newest first, a page at a time.
 */
public class WNewGoodsFragment extends NewBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    RecyclerView newgoodsRecycler;
    LoadingLayout loading;
    SmartRefreshLayout smartRefreshLayout;

    private WNewGoodsAdpate adpate;
    /**
     * Pages count from 1, and page 1 is the one case in which a reply replaces the list instead of
     * appending to it.
     */
    private int mCurrPage = 1;

    public static WNewGoodsFragment newInstance(String cid) {
        WNewGoodsFragment fragment = new WNewGoodsFragment();
        Bundle args = new Bundle();
        args.putString("cid", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_w_new_goods;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        adpate = new WNewGoodsAdpate(mActivity);
        newgoodsRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        newgoodsRecycler.setAdapter(adpate);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        // The category id set by newInstance.
        map.put("cid", getArguments().getString("cid"));
        map.put("p", String.valueOf(mCurrPage));
        HttpHelper.getInstance().post(mActivity, Contants.PortU.NEWGOODS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // Only status 1 changes the list; any other status leaves the items as they were.
                if (JsonUtils.getStatus(response.body()) == 1) {
                    // A status-1 reply is expected to carry its goods in the "data" array.
                    List<Goods> goods = JSONObject.parseObject(response.body()).getJSONArray("data").toJavaList(Goods.class);
                    if (mCurrPage == 1) {
                        adpate.setList(goods);
                    } else {
                        adpate.addItem(goods);
                    }
                }
                // The choice rests on the adapter's total count, not on this page, so an empty
                // load-more page keeps the content visible while an empty first page shows the
                // empty view.
                if (adpate.getItemCount() > 0) {
                    loading.showContent();
                } else {
                    loading.showEmpty();
                }
            }

            @Override
            public void onFinish() {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mCurrPage = 1;
        initData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // After page 1 has loaded, pulling up sets mCurrPage to 2, and that reply is appended
        // below the first page.
        mCurrPage++;
        initData();
    }
}
