/*
 * Shows the user's pinning records as a paged list with pull-to-refresh and load-more, using the
 * same page, beans and getList flow as the posts screen. getList posts uid, token and the page
 * number, converts the body with JsonUtils.convert and appends the data to beans. Tapping a row's
 * itemView opens the post's details; any other tapped child asks to confirm payment and then opens
 * PlacementActivity. Refreshing and returning to the activity both set page back to 1 and clear
 * beans before reloading.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.yj.cityservice.ui.activity.convenient.adapter.ConvenientTopAdapter;
import com.yj.cityservice.ui.activity.convenient.bean.ConvenientTop;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.JsonUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickyRecordActivity extends BaseActivity2 {
    TextView title;
    RelativeLayout titleView;
    RecyclerView recyclerView;
    LoadingLayout loading;
    SmartRefreshLayout smartRefreshLayout;
    private ConvenientTopAdapter topAdapter;
    private ConvenientTop convenientTop;
    /**
     * One-based page number sent as "p"; a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Holds the rows of every loaded page; adapter positions index into it.
     */
    private List<ConvenientTop.DataBean> beans=new ArrayList<>();
    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(titleView)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sticky_record;
    }

    @Override
    protected void initData() {
        title.setText("置顶记录");
        loading.showContent();
        topAdapter = new ConvenientTopAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, CommonUtils.dip2px(mContext, 8)));
        recyclerView.setAdapter(topAdapter);
        // The first page loads only when the network is available; pulling to refresh can retry
        // later.
        if (isNetWork(mContext)) {
            getList();
        }
        topAdapter.setListener(new OnItemChildViewClickListener() {
            @Override
            public void onChildViewClickListener(View view, int i) {
                // Records link to a post through information_id, so the details page gets that id
                // rather than the record's own id.
                if (view.getId() == R.id.itemView) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", beans.get(i).getInformation_id());
                    CommonUtils.goActivity(mContext, ConvenientDetailsActivity.class, bundle);
                } else {
                    DialogProduct.with(mContext).title("提示").message("文章置顶需要支付").leftBt("确定", product -> {
                        Bundle bundle = new Bundle();
                        // The classify id comes from the nested information object of the record.
                        bundle.putInt("class_id", beans.get(i).getInformation().getClassify_id());
                        bundle.putInt("information_id", beans.get(i).getInformation_id());
                        CommonUtils.goActivity(mContext, PlacementActivity.class, bundle);
                        product.dismiss();
                    }).rightBt("取消", Dialog::dismiss).create().show();
                }
            }
        });
        Refresh();
    }

    private void Refresh() {
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                beans.clear();
                getList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ++page;
                getList();
            }
        });
        // Touches on the list are blocked while beans is cleared and refilled, keeping tapped
        // positions valid.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }
    /**
     * Appends one page to beans and shows the empty view only when the combined list is empty.
     * When conversion gives null or no data list, nothing is appended and the existing rows stay.
     */
    private void getList()
    {
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("token",token);
        map.put("p", String.valueOf(page));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETMYINFORMATIONTOPLISTS,map,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                loading.showContent();
                convenientTop= JsonUtils.convert(response.body(),ConvenientTop.class);
                if (convenientTop!=null&&convenientTop.getData()!=null)
                {
                    beans.addAll(convenientTop.getData());
                    topAdapter.setList(beans);
                    if (beans.size()==0)
                    {
                        loading.showEmpty();
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the increment made by load-more so the next attempt asks for the same
                // page; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // Ends both indicators after success or failure; the null check covers the field
                // having been cleared.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }

            }
        });
    }
    /**
     * Reloads from page 1 on return, so a record paid for on PlacementActivity shows up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        beans.clear();
        getList();
    }
    public void onViewClicked() {
        finish();
    }
}
