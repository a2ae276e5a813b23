/*
 * Runs a paged keyword search over posts. A search or a pull-to-refresh restarts at page 1 with an
 * empty list, and load-more fetches the next page. Each response is appended to one shared list
 * that both the adapter and the click handler read.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

/**
 * Searches the board's posts by keyword (paged); a result opens its article or video details.
 */
public class ConvenientSearchActivity extends BaseActivity2 {
    private EditText searchEt;
    private LoadingLayout loading;
    private SmartRefreshLayout smartRefreshLayout;
    private ConvenientAdapter adapter;
    /**
     * All pages fetched so far, in order; a row position is an index into this list.
     */
    private List<Convenient.DataBean> beans = new ArrayList<>();
    /**
     * Empty until the first search; a pull-to-refresh reuses the last keyword searched.
     */
    private String keyword = "";
    /**
     * 1-based number of the last page requested.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenient_search;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(findViewById(R.id.title_view)).setTransparentStatusbar(true)
                .setLightStatusBar(false).process();
    }

    @Override
    protected void initData() {
        searchEt = findViewById(R.id.search_et);
        loading = findViewById(R.id.loading);
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new ConvenientAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, CommonUtils.dip2px(mContext, 8)));
        recyclerView.setAdapter(adapter);
        adapter.setListener((v, i) -> {
            Bundle bundle = new Bundle();
            // Posts with type 2 open the video details screen and any other type opens the article
            // screen; both receive only the post's id.
            bundle.putInt("id", beans.get(i).getId());
            CommonUtils.goActivity(mContext, beans.get(i).getType() == 2 ? ConvenientVideoDetailsActivity.class
                    : ConvenientDetailsActivity.class, bundle);
        });
        // Content is shown at the start so that the screen is not left in its loading state before
        // any search.
        loading.showContent();
        findViewById(R.id.forewadImg).setOnClickListener(v -> finish());
        findViewById(R.id.search_tv).setOnClickListener(v -> {
            if (searchEt.getText().toString().trim().isEmpty()) {
                showToastShort("请输入搜索内容");
                return;
            }
            hideImm(searchEt);
            keyword = searchEt.getText().toString().trim();
            // A new search resets paging and turns load-more back on after an earlier search
            // switched it off.
            page = 1;
            beans.clear();
            smartRefreshLayout.setNoMoreData(false);
            getList();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            beans.clear();
            refreshLayout.setNoMoreData(false);
            getList();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request is sent; onError undoes it.
            page++;
            getList();
        });
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("keyword", keyword);
        map.put("p", String.valueOf(page));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETINFOLISTS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                loading.showContent();
                Convenient convenient = JsonUtils.convert(response.body(), Convenient.class);
                if (convenient != null) {
                    // Pages are appended, so a refresh relies on beans having been cleared before
                    // the request.
                    beans.addAll(convenient.getData());
                    adapter.setList(beans);
                    // An empty page marks the end: load-more stays off until the next search or
                    // refresh.
                    if (convenient.getData().size() == 0) {
                        smartRefreshLayout.setNoMoreData(true);
                    }
                }
                // The empty state appears only when nothing has been collected at all; a later
                // empty page leaves the earlier rows on screen.
                if (beans.size() == 0) {
                    loading.showEmpty();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Rolls back the page that failed, e.g. a failed load of page 3 leaves page at 2,
                // so the next load-more asks for 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both finish calls run after success or error, whichever gesture started the
                // request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }
}
