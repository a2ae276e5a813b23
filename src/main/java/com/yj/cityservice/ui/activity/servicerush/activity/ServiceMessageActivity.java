/*
 * Shows the user's message list. initData sets up the list, fetches the messages once with the
 * inherited uid and token, and opens a detail screen when a message is tapped. The fetch callback
 * stores the parsed ServiceMessage in a field that the tap handler later reads by position. It
 * also switches the LoadingLayout between its loading, empty and content states. Pull-to-refresh
 * and load-more are switched off, so no further fetch happens while the screen is open.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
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
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceMessageAdapter;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceMessage;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;

import butterknife.BindView;
import butterknife.OnClick;
import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class ServiceMessageActivity extends BaseActivity2 {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.title_view)
    RelativeLayout titleView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Last parsed response; the item click handler reads its data list by the tapped position, so
     * it has to match the list handed to the adapter.
     */
    private ServiceMessage serviceMessage;
    private ServiceMessageAdapter adapter;

    /**
     * Sets up the status bar without calling the base version: transparent over titleView, with
     * light status bar mode off.
     */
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
        // A response that JsonUtils.isOk accepts shows the list; any other outcome shows the empty view.
        loading.showLoading();
        title.setText("消息中心");
        adapter = new ServiceMessageAdapter(mContext);
        recyclerView.addItemDecoration(new DDecoration(mContext, getResources().getDrawable(R.drawable.recyviewdecoration4)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // The request starts before the refresh layout and click listener are configured; this
        // works because its result arrives later in a callback.
        getData();
        Refresh();
        // Passes the tapped message's title and its contents, under the key "html", to
        // ServiceNoticeDetailsActivity; position i indexes serviceMessage's data list directly.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putString("title",serviceMessage.getData().get(i).getTitle());
                bundle.putString("html",serviceMessage.getData().get(i).getContents());
                CommonUtils.goActivity(mContext, ServiceNoticeDetailsActivity.class,bundle);
            }
        });
    }

    /**
     * Refresh and load-more listeners are set with empty bodies, and both gestures are disabled,
     * so neither a pull nor a scroll to the end sends a request.
     */
    private void Refresh() {
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }

    /**
     * Posts the inherited uid and token to the message endpoint; only the response decides which
     * loading state is shown.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETMESSAGE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    serviceMessage = JSONObject.parseObject(response.body(), ServiceMessage.class);
                    adapter.setList(serviceMessage.getData());
                    // An OK response with zero messages shows the empty view rather than a blank
                    // list; one or more messages shows the content.
                    if (serviceMessage.getData().size() == 0) {
                        loading.showEmpty();
                    } else if (serviceMessage.getData().size() > 0) {
                        loading.showContent();
                    }
                } else {
                    loading.showEmpty();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request also ends on the empty view, so the user sees no separate error
                // state.
                super.onError(response);
                loading.showEmpty();
            }
        });

    }

    /**
     * Tapping the back image closes the screen.
     */
    @OnClick(R.id.forewadImg)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_message;
    }
}
