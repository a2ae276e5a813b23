/*
 * Shows the user's reading history page by page and lets them delete entries. getList fetches the
 * page number held in page and appends its items to beans, which the adapter shows in full. A pull
 * resets page to 1 and clears beans, load-more increments page, and a failed request steps page
 * back. Tapping an item opens its details by information_id. The delete icon asks for confirmation
 * before delItem removes the entry on the server and then locally.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.convenient.ConvenientDetailsActivity;
import com.yj.cityservice.ui.activity.convenient.adapter.RecordPraiseAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceRecord;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.JsonUtils;

import butterknife.BindView;
import butterknife.OnClick;
import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceMyReadActivity extends BaseActivity2 {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.title_view)
    RelativeLayout titleView;
    private RecordPraiseAdapter adapter;
    /**
     * Every page fetched so far, in order; positions reported by the adapter index into this list
     * for opening details and for deletion.
     */
    private List<ServiceRecord.DataBean> beans = new ArrayList<>();
    /**
     * Page number sent as "p"; starts at 1 and is changed only by refresh, load-more and the error
     * path of getList.
     */
    private int page = 1;
    private ServiceRecord serviceRecord;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Runs the base setup first, then makes the status bar transparent over titleView with light
     * mode off.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.from(this)
                .setActionbarView(titleView)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
    }

    @Override
    protected void initData() {
        title.setText("我的阅读");
        adapter = new RecordPraiseAdapter(mContext, 3);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, CommonUtils.dip2px(this, 8)
                , getResources().getColor(R.color.color_f2f2f2)));
        recyclerView.setAdapter(adapter);
        // The first page is requested only when a network is available; otherwise nothing is
        // loaded until the user pulls to refresh.
        if (isNetWork(mContext)){
            getList();
        }
        Refresh();
        // Clicks are dispatched by the child view's id: call_phone, praise_quantity and
        // current_address do nothing here, and any other id opens the details screen.
        adapter.setListener(new OnItemChildViewClickListener() {
            @Override
            public void onChildViewClickListener(View view, int pot) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.call_phone:

                        break;
                    case R.id.imageView36:
                        // The left "确定" button deletes the entry and closes the dialog; the right
                        // "取消" button only closes it.
                        DialogProduct.with(mContext)
                                .title("提示")
                                .message("确定删除这一条阅读历史吗?")
                                .leftBt("确定", product -> {
                                    delItem(pot);
                                    product.dismiss();
                                })
                                .rightBt("取消", Dialog::dismiss)
                                .create()
                                .show();
                        break;
                    case R.id.praise_quantity:

                        break;
                    case R.id.current_address:

                        break;
                    default:
                        // pot indexes beans, so beans must be in the adapter's order for the right
                        // entry to open.
                        bundle.putInt("id", beans.get(pot).getInformation_id());
                        CommonUtils.goActivity(mContext, ConvenientDetailsActivity.class, bundle);
                        break;
                }
            }
        });
    }

    private void Refresh() {
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing beans before the request makes page 1 replace the list instead of being
                // appended to it.
                page = 1;
                beans.clear();
                getList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 2 loaded, load-more sets page to 3 and requests p=3; if that
                // fails, onError returns page to 2, so the next load-more asks for p=3 again.
                page++;
                getList();
            }
        });
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("p",String.valueOf(page));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETMYVIEWHISTORY, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // Content is shown first; the empty view replaces it only when beans is still
                // empty after merging the new page.
                loading.showContent();
                // When the conversion yields null, nothing is appended and the list is left as it
                // was.
                serviceRecord = JsonUtils.convert(response.body(), ServiceRecord.class);
                if (serviceRecord != null){
                    beans.addAll(serviceRecord.getData());
                    // The adapter always gets the whole accumulated list, not just the new page.
                    adapter.setList(beans);
                }
                if (beans.size() == 0){
                    loading.showEmpty();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // page never drops below 1, so a failed first page leaves page at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Sends the entry's information_id to the delete endpoint; only a status of 1 removes the
     * entry, from the adapter and from beans, at the same position psi.
     */
    private void delItem(int psi) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("information_id", String.valueOf(beans.get(psi).getInformation_id()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DELMYVIEWHISTORY, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body()) ==1){
                    // Both removals go by position, so psi must still point at the same entry when
                    // the response arrives.
                    adapter.deleteItem(psi);
                    beans.remove(psi);
                }
                // The server's info message is logged whether or not the delete succeeded.
                ShowLog.e(JSONObject.parseObject(response.body()).getString("info"));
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
        return R.layout.activity_service_my_red;
    }
}
