/*
 * Shows a paged list of the user's comments from API_GETMYCOMMENTLISTS. Pulling down restarts from
 * page 1, and loading more appends the next page. `beans` collects results across pages and is
 * passed to the adapter after each successful response. Tapping an item's itemView opens its
 * details by information_id; tapping any other child view opens the reply screen with the comment
 * id.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.yj.cityservice.ui.activity.convenient.adapter.RecordOfPraiseAdapter;
import com.yj.cityservice.ui.activity.convenient.bean.ConvenientComment;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//待回复
public class PendingReplyActivity extends BaseActivity2 {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.title_view)
    RelativeLayout titleView;
    /**
     * Page numbering starts at 1 and is sent as "p"; refresh resets it and load-more raises it.
     */
    private int page = 1;
    private RecordOfPraiseAdapter adapter;
    private ConvenientComment convenientComment;
    /**
     * The single collected list that both the adapter and the click handler index by position.
     */
    private List<ConvenientComment.DataBean> beans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sticky_record;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(titleView).setTransparentStatusbar(true).setLightStatusBar(false).process();
    }

    @Override
    protected void initData() {
        title.setText("待回复");

     // Content is shown at once, so the empty list is visible until the first response arrives.
     loading.showContent();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        adapter = new RecordOfPraiseAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The first fetch happens only when the network is available, but the refresh listeners
        // are always installed so the user can pull to try again.
        if (isNetWork(mContext)) {
            getList();
        }
        Refresh();
        adapter.setListener((view, position) -> {
            // Taps on the root itemView go to details; every other view reported by the adapter
            // goes to the reply screen.
            if (view.getId() == R.id.itemView) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", beans.get(position).getInformation_id());
                CommonUtils.goActivity(mContext, ConvenientDetailsActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("comment_id",beans.get(position).getId());
                CommonUtils.goActivity(mContext, ConvenientReplyActivity.class, bundle);
            }
        });
    }

    private void Refresh() {
        //下拉刷新
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page and clearing beans before the request makes the response
                // replace the list instead of adding to it.
                page = 1;
                beans.clear();
                getList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            //上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request completes, and is rolled back in onError if
                // the request fails, so a retry asks for the same page.
                page++;
                getList();
            }
        });
        // Blocks interaction with the list while a refresh or load is running, so positions cannot
        // change under a tap.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        // uid and token come from the base activity and identify the user to the API.
        map.put("uid", uid);
        map.put("token", token);
        map.put("p", String.valueOf(page));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETMYCOMMENTLISTS, map, new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
               loading.showContent();
                // If conversion fails or the response has no data, nothing is appended and beans
                // keeps its earlier pages.
                convenientComment = JsonUtils.convert(response.body(), ConvenientComment.class);
                if (convenientComment != null && convenientComment.getData() != null) {
                    beans.addAll(convenientComment.getData());
                    adapter.setList(beans);
                }
                // The empty view appears only when nothing has been collected; for example, an
                // empty page 2 after a full page 1 keeps the list on screen.
                if (beans.size() == 0) {//无数据出项
                    loading.showEmpty();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The guard keeps page at 1 or above when the first page fails.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // smartRefreshLayout becomes null once the bindings are cleared, so this check
                // protects against a response that finishes after that.
                if (smartRefreshLayout != null) {
                    // Both are called because either a refresh or a load-more may have started
                    // this request.
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });

    }


    /**
     * The binding class calls this when forewadImg is tapped, which closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
