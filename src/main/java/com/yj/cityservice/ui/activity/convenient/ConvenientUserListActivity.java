/*
 * Shows the paged list of posts belonging to one user, whose id arrives as the "user_id" intent
 * extra. initData sets up the RecyclerView and adapter, asks for page 1 when the network is
 * available, and then registers the pull-to-refresh and load-more listeners. Both listeners and
 * the first load call getList, which posts the session uid and token, the user id and the page
 * number. Its callback appends each page to the shared beans list and hands that list to the
 * adapter. It rolls the page counter back on failure and ends both spinner states when the request
 * finishes.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.convenient.adapter.ConvenientAdapter;
import com.yj.cityservice.ui.activity.convenient.bean.Convenient;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConvenientUserListActivity extends BaseActivity2 {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_view)
    RelativeLayout titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private ConvenientAdapter adapter;
    /**
     * Accumulates every page loaded since the last refresh; the adapter is handed this same list,
     * and a refresh clears it before asking for page 1 again.
     */
    private List<Convenient.DataBean> beans = new ArrayList<>();
    /**
     * Falls back to 0 when the intent has no "user_id" extra; sent as the "user_id" request
     * parameter.
     */
    private int userId;
    private Convenient convenient;
    /**
     * One-based page number sent as "p"; reset to 1 on refresh, advanced by load-more, rolled back
     * by onError.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenient_user_list;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this)
                .setActionbarView(titleView)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
    }

    @Override
    protected void initData() {
        userId = getIntent().getIntExtra("user_id", 0);
        adapter = new ConvenientAdapter(mContext, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Spacing of 8dp, converted to pixels for this screen, between items in the light grey
        // colour, with the first argument left at 0.
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, CommonUtils.dip2px(this, 8),
                getResources().getColor(R.color.color_f2f2f2)));
        recyclerView.setAdapter(adapter);
        // Without a network no first request is made, but the refresh listeners below are still
        // registered, so a later pull-to-refresh can load page 1.
        if (isNetWork(mContext)) {
            getList();
        }
        Refresh();
    }

    private void Refresh() {
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                beans.clear();
                // Clears any earlier no-more-data state, which the empty-result branch in getList
                // may have set, so load-more works again after the refresh.
                smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                smartRefreshLayout.setNoMoreData(false);
                getList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request and is rolled back in onError if the request
                // fails, so the next load-more asks for that page again.
                page++;
                getList();
            }
        });
        // Content is blocked while a refresh or load-more is running, so the list cannot be
        // scrolled or tapped while beans is being changed.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        // uid and token are the session fields provided by the base activity.
        map.put("uid", uid);
        map.put("token", token);
        map.put("user_id", String.valueOf(userId));
        map.put("p", String.valueOf(page));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETINFOLISTS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                loading.showContent();
                // If parsing yields null, nothing is appended and the emptiness check below
                // decides what is shown.
                convenient = JsonUtils.convert(response.body(), Convenient.class);
                if (convenient != null) {
                    beans.addAll(convenient.getData());
                    adapter.setList(beans);
                }
                // Only an empty list overall counts as empty; e.g. page 1 with 10 items followed
                // by an empty page 2 leaves beans at 10, so neither the empty view nor
                // no-more-data is set.
                if (beans.size() == 0) {
                    loading.showEmpty();
                    smartRefreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Page 1 is never rolled back, so the counter stays at least 1; e.g. a failed
                // load-more from 2 to 3 sets it back to 2.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The binding's unbind sets this field to null, so a response that arrives after
                // unbinding must not touch it.
                if (smartRefreshLayout != null) {
                    // Both are ended because the callback does not record whether a refresh or a
                    // load-more started the request.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }


    @OnClick(R.id.forewadImg)
    public void onViewClicked() {
        finish();
    }
}
