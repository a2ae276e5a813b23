/*
 * Shows the user's service messages as a paged list with pull-to-refresh and load-more. Tapping an
 * unread message marks it read on the server, and a successful reply triggers a fetch of the
 * unread count, which is pushed to the host activity's badge. The page number and dataBeanList are
 * shared between the refresh and load-more listeners and the response callbacks. initData must
 * create the adapter before Refresh registers its listeners, because those listeners clear the
 * adapter and append to it.
 */
package com.yj.cityservice.ui.activity.servicerush.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.ImgUtil.BaseFragment2;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.servicerush.activity.CityServiceActivity;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceMessageAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceMessage;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;
import com.yj.cityservice.view.headfootrecycleview.RecycleViewEmpty;

import butterknife.BindView;
import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 交易提醒Page
 */
public class CityServiceMessage extends BaseFragment2 {
    /**
     * These four fields are filled by the view binding and set to null again when it unbinds.
     */
    @BindView(R.id.titlelayout)
    LinearLayout titlelayout;
    @BindView(R.id.recycler_view)
    RecycleViewEmpty recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private ServiceMessageAdapter adapter;
    private ServiceMessage serviceMessage;
    /**
     * Mirrors the adapter's items in the same order, because the item-click handler indexes this
     * list by the adapter position.
     */
    private List<ServiceMessage.DataBean> dataBeanList = new ArrayList<>();
    /**
     * This 1-based page number is sent as "p". Load-more advances it before the request, and it is
     * stepped back when that request fails or returns nothing.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_service_message;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Only on notch devices is the title layout used as the action-bar view under a
        // transparent status bar.
        if (Contants.isNotch) {
            //沉浸式状态栏
            StatusBarUtils.from(getActivity())
                    .setActionbarView(titlelayout)
                    .setTransparentStatusbar(true)
                    .setLightStatusBar(false)
                    .process();
        }
    }

    @Override
    protected void initData() {
        if (loading != null) {
            loading.showContent();
        }
        adapter = new ServiceMessageAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(mActivity, 16), CommonUtils.dip2px(mActivity, 8)));
        // The first page loads only when the network is available; otherwise the list stays empty
        // until the user pulls to refresh.
        if (isNetWork(mActivity)) {
            getMessage();
        }
        // Only unread items (is_read 0) react. The item is marked read locally before the server
        // replies, so a second tap does not send another request.
        adapter.setOnItemClickListener((view, viewHolder, position, id) -> {
            if (dataBeanList.get(position).getIs_read() == 0) {
                //未读
                setMessageRead(dataBeanList.get(position).getId());
                dataBeanList.get(position).setIs_read(1);
                adapter.notifyItemChanged(position);
            }
        });
        Refresh();
    }

    private void Refresh() {
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Refresh resets to page 1 and empties both lists before the request, so the response
            // appends to empty lists and they stay aligned.
            page = 1;
            dataBeanList.clear();
            adapter.deleteAll();
            getMessage();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page += 1;
            getMessage();
        });
        // Blocks interaction with the list while a refresh or load is running, so taps cannot
        // index items while the lists are being cleared or filled.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }

    private void getMessage() {
        Map<String, String> map = new HashMap<>();
        // uid and token come from the base fragment.
        map.put("uid", uid);
        map.put("token", token);
        map.put("p", String.valueOf(page));
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GETMESSAGE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    serviceMessage = JSONObject.parseObject(response.body(), ServiceMessage.class);
                    // The new page is appended to both the backing list and the adapter so that
                    // positions keep matching.
                    if (serviceMessage.getData().size() > 0) {
                        dataBeanList.addAll(serviceMessage.getData());
                        adapter.addItem(serviceMessage.getData());
                    }
                    // The empty state depends on the whole accumulated list, not on this page, so
                    // a later page that returns nothing keeps the existing content visible.
                    if (dataBeanList.size() == 0) {
                        loading.showEmpty();
                        smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        loading.showContent();
                        smartRefreshLayout.setEnableLoadMore(true);
                    }
                    // The page came back empty after earlier items, so the number is stepped back.
                    // For example, with page 3 empty, page becomes 2 and the next load-more asks
                    // for page 3 again.
                    if (dataBeanList.size() > 0 && serviceMessage.getData().size() == 0) {
                        page--;
                    }
                } else if (page > 1) {
                    page--;
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    page--;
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
     * Reads data.num from the reply and passes it to the host's badge. The cast assumes the host
     * activity is a CityServiceActivity.
     */
    private void getMessageNum() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GETMESSAGENUM, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject object = JSONObject.parseObject(response.body());
                    if (getActivity() != null) {
                        CityServiceActivity serviceActivity = (CityServiceActivity) getActivity();
                        int num = object.getJSONObject("data").getInteger("num");
                        serviceActivity.setBadgeView(num);
                    }
                }
            }
        });
    }

    /**
     * Sends the read flag for one message id. Only a reply whose status is 1 leads to a badge
     * refresh.
     */
    private void setMessageRead(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("id", String.valueOf(id));
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_SETMESSAGEREAD, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    int status = jsonObject.getInteger("status");
                    if (status == 1) {
                        getMessageNum();
                    }
                }
            }
        });
    }
}
