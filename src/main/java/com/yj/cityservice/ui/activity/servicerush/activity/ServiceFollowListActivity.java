/*
 * Shows the accounts the user follows in a paged, pull-to-refresh list. initData sets up
 * FollowAdapter and a tab listener, fetches page 1 and installs the refresh and load-more
 * listeners. The page number and the accumulated beans list are shared by every request path. Each
 * request reads page, appends the response to beans and hands beans to the adapter, and onFinish
 * closes both refresh indicators. Other helpers fetch fans, add a goods favorite or unfollow a
 * user; the last two reload from page 1 on success.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.convenient.adapter.FollowAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceFollow;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;

import butterknife.BindView;
import butterknife.OnClick;
import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceFollowListActivity extends BaseActivity2 {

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
    @BindView(R.id.follow_tab_layout)
    TabLayout followTabLayout;
    private FollowAdapter followAdapter;
    private ServiceFollow serviceFollow;
    /**
     * Accumulates every loaded page; the adapter is given this same list, so clearing it empties
     * the display the next time setList is called.
     */
    private List<ServiceFollow.DataBean> beans = new ArrayList<>();
    /**
     * One-based page number sent as p; it starts at 1 and is reset to 1 before every full reload.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_follow_list;
    }

    @Override
    protected void setStatusBar() {
        // Unlike the coupon screen, the status bar here is not in light mode.
        StatusBarUtils.from(this)
                .setActionbarView(titleView)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
    }

    @Override
    protected void initData() {
        title.setText("我的关注");
        followAdapter = new FollowAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 5 dp gap, converted to pixels, as the second spacing argument between rows.
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, CommonUtils.dip2px(mContext,5)));
        recyclerView.setAdapter(followAdapter);
        followTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab only resets paging and clears the accumulated list, so the next
                // request starts again from page 1.
                page = 1;
                beans.clear();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The first page is requested before the refresh listeners exist; those listeners only
        // react to later pulls.
        if (isNetWork(mContext)){
            getFollowList();
        }
        Refresh();
    }

    @OnClick(R.id.forewadImg)
    public void onViewClicked() {
        finish();
    }


    /**
     * 刷新
     */
    private void Refresh() {
        //列表刷新
        smartRefreshLayout.setHeaderHeight(50);
        // Header and footer are both 50 high.
        smartRefreshLayout.setFooterHeight(50f);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page 1 and pushes the emptied list to the adapter before the
                // request, so old rows disappear right away.
                page=1;
                beans.clear();
                followAdapter.setList(beans);
                getFollowList();
            }
        });
        //列表加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before the request and is rolled back if it fails, so a
                // retry asks for the same page.
                page++;
                getFollowList();
            }
        });
        // Content is blocked while a refresh or load-more runs, so the list cannot be used during
        // a reload.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }

    /**
     * 我的关注列表
     */
    private void getFollowList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        // page is read when the request is built, so any change made just before the call is what
        // gets sent.
        params.put("p", String.valueOf(page));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETMYFOLLOWLISTS,
                params, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        // A null result from convert is treated like an empty page below.
                        serviceFollow = JsonUtils.convert(response.body(), ServiceFollow.class);
                        // showContent runs first so that the empty check below can still switch to
                        // the empty view.
                        loading.showContent();
                        if (serviceFollow != null) {
                            beans.addAll(serviceFollow.getData());
                            followAdapter.setList(beans);
                        }
                        // The empty view shows only if this response brought no rows and no
                        // earlier page is held. For example, page 3 returning nothing keeps pages
                        // 1 and 2 on screen.
                        if ((serviceFollow == null || serviceFollow.getData().size() == 0) && beans.size() == 0) {
                            loading.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The page > 1 guard keeps a failed first load at page 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Guards against unbind having cleared the field before the response
                        // returns.
                        if (smartRefreshLayout != null) {
                            // Both indicators are closed because the same request serves
                            // pull-to-refresh and load-more.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 粉丝列表
     */
    private void getFansLists() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("p", String.valueOf(page));
        // Uses the same paging and append rules as getFollowList against the fans endpoint, but
        // with no onError override, so a failure leaves page as it was.
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETMYFANSLISTS,
                params, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        serviceFollow = JsonUtils.convert(response.body(), ServiceFollow.class);
                        loading.showContent();
                        if (serviceFollow != null) {
                            beans.addAll(serviceFollow.getData());
                            followAdapter.setList(beans);
                        }
                        if ((serviceFollow == null || serviceFollow.getData().size() == 0) && beans.size() == 0) {
                            loading.showEmpty();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 加入收藏
     */
    private void setFavorite(final int i) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        // Sends the id of the entry at index i, which must be a valid index into beans.
        params.put("goods_id", String.valueOf(beans.get(i).getId()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_ADDGOODSFAVORITE,
                params, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        if (JsonUtils.isOk(response.body())) {
                            JSONObject item = JSONObject.parseObject(response.body());
                            // Status 1 shows the server's info message and reloads from page 1;
                            // any other status shows the info message and keeps the list.
                            if (item.getInteger("status") == 1) {
                                showToastShort(item.getString("info"));
                                page = 1;
                                beans.clear();
                                getFollowList();
                            } else {
                                showToastShort(item.getString("info"));
                            }
                        }
                    }
                });
    }

    /**
     * 取消关注
     */
    private void delFollow(final int i) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        // Sends the entry's id as user_id. Status 1 shows the server's message and reloads from
        // page 1; other statuses show nothing.
        params.put("user_id", String.valueOf(beans.get(i).getId()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DELFOLLOW,
                params, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        if (JsonUtils.getStatus(response.body()) == 1) {
                            showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                            page = 1;
                            beans.clear();
                            getFollowList();
                        }
                    }
                });
    }
}
