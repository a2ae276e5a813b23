/*
 * Shows the signed-in user's own posts as a paged list with pull-to-refresh and load-more, and
 * lets the user like or unlike a post, follow or unfollow its author, open its details, or go to
 * pay for pinning it. getList posts uid, token and the current page, appends the returned items to
 * beans and hands that list to the adapter. Pull-to-refresh, onRestart and a successful follow all
 * set page back to 1 and clear beans before calling getList, so the reload starts from an empty
 * list. Like, unlike and unfollow instead patch one row in place. Video players inside rows are
 * released when their row scrolls away and when the activity pauses, and the back key goes to the
 * player first.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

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
import com.yj.cityservice.ui.activity.convenient.adapter.ConvenientAdapter;
import com.yj.cityservice.ui.activity.convenient.bean.Convenient;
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

public class ReleaseRecordActivity extends BaseActivity2 {
    TextView title;
    RelativeLayout titleView;
    RecyclerView recyclerView;
    LoadingLayout loading;
    SmartRefreshLayout smartRefreshLayout;
    private ConvenientAdapter adapter;
    private Convenient convenient;
    /**
     * One-based page number sent as "p"; load-more raises it, a failed request lowers it again,
     * and every full reload resets it to 1.
     */
    private int page = 1;
    /**
     * Accumulates the rows of every loaded page in order; click handlers treat the adapter
     * position as an index into this list.
     */
    private List<Convenient.DataBean> beans=new ArrayList();

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(titleView)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_record;
    }

    @Override
    protected void initData() {
        title.setText("我的发布");
        loading.showContent();
        adapter=new ConvenientAdapter(mContext,3);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 8dp of spacing per item, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, CommonUtils.dip2px(mContext, 8)));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Release the playing video once its item scrolls away, unless it is in full screen
                Jzvd jzvd = (Jzvd) view.findViewById(R.id.video_player);
                // Only stops playback when the detached row's player holds the URL that is
                // currently playing, so scrolling other rows away leaves it running.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        // The listener receives the tapped child view and the row position; the view id picks the
        // action, and the position is read from beans.
        adapter.setListener((view, i) -> {
            Bundle bundle=new Bundle();
            switch (view.getId())
            {
                case R.id.praise_quantity:
                    // An is_like of 0 sends a like request; any other value sends an unlike
                    // request.
                    if (beans.get(i).getIs_like()==0)
                    {
                        setLike(i);
                    }else {
                        delLike(i);
                    }
                    break;
                case R.id.call_phone:
                    if (beans.get(i).getIs_follow()==0)
                    {
                        addFollow(i);
                    }else {
                        delFollow(i);
                    }

                    break;
                // Confirming the dialog opens PlacementActivity with the post's classify id and
                // post id; cancelling only dismisses it.
                case R.id.top_rdt:
                    DialogProduct.with(mContext).title("提示").message("文章置顶需要支付").leftBt("确定",product -> {
                        bundle.putInt("class_id",beans.get(i).getClassify_id());
                        bundle.putInt("information_id",beans.get(i).getId());
                        CommonUtils.goActivity(mContext, PlacementActivity.class,bundle);
                        product.dismiss();
                    }).rightBt("取消",Dialog::dismiss).create().show();
                    break;
                default:
                    // Taps elsewhere on a row open a details page; posts of type 2 go to the video
                    // details screen and all others go to the plain one.
                    if (beans.get(i).getType()==2)
                    {
                        bundle.putInt("id",beans.get(i).getId());
                        CommonUtils.goActivity(mContext, ConvenientVideoDetailsActivity.class,bundle);
                    }else {
                        bundle.putInt("id",beans.get(i).getId());
                        CommonUtils.goActivity(mContext, ConvenientDetailsActivity.class,bundle);
                    }
                    break;
            }
        });
        // The first page loads only when the network is available; the refresh listeners are still
        // installed below, so a pull can retry later.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                beans.clear();
                getList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page goes up before the request is known to succeed, and is rolled back in
                // onError if the request fails, so a retry asks for the same page.
                ++page;
                getList();
            }
        });
        // Blocks touches on the list while a refresh or load-more runs, since beans is being
        // cleared and refilled and row positions can change.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }
    /**
     * Appends one page to beans and shows the empty view only when the combined list has no rows.
     * A later page that returns nothing leaves the rows already shown in place. When
     * JsonUtils.isOk rejects the body, nothing is appended.
     */
    private void getList()
    {
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("token",token);
        map.put("p", String.valueOf(page));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETMYINFORMATIONLIST,map,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                loading.showContent();
                if (JsonUtils.isOk(response.body())) {
                    // Overwritten on every page; only its data list is used, and that list is
                    // copied into beans.
                    convenient = JSONObject.parseObject(response.body(), Convenient.class);

                    beans.addAll(convenient.getData());
                    adapter.setList(beans);
                    if (beans.size() == 0) {
                        loading.showEmpty();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Steps back from a failed load-more so the next attempt asks for the same page;
                // page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops both the header and footer indicators whether the request succeeded or
                // failed; the null check covers the field having been cleared.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }

            }
        });
    }
    /**
     * Sends a like for the post at position psi and, on status 1, shows the server's "info" text,
     * raises the row's like count by one and marks it liked. For example, a count of 4 becomes 5,
     * and only that row is redrawn.
     */
    private void setLike(int psi)
    {
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("token",token);
        map.put("information_id", String.valueOf(beans.get(psi).getId()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_ADDMYLIKE,map,new StringCallback(){

            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body())==1) {
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    int like = beans.get(psi).getLike();
                    beans.get(psi).setLike(like + 1);
                    beans.get(psi).setIs_like(1);
                    adapter.notifyItemChanged(psi);
                }
            }
        });

    }
    /**
     * Mirror of setLike: on status 1 the row's like count drops by one, say from 5 to 4, and
     * is_like is set back to 0.
     */
    private void delLike(int psi)
    {
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("token",token);
        map.put("information_id", String.valueOf(beans.get(psi).getId()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DELMYLIKE,map,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body())==1) {
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    int like = beans.get(psi).getLike();
                    beans.get(psi).setLike(like - 1);
                    beans.get(psi).setIs_like(0);
                    adapter.notifyItemChanged(psi);
                }
            }
        });

    }
    /**
     * Follows the post's author by user_id; on success the list is reloaded from page 1 instead of
     * patching one row, so every row takes its follow state from the server.
     */
    private void addFollow(int i)
    {
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("token",token);
        map.put("user_id", String.valueOf(beans.get(i).getUser_id()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_ADDFOLLOW,map,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body())==1) {
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    page = 1;
                    beans.clear();
                    getList();
                }
            }
        });
    }
    /**
     * Unfollows the post's author and, on status 1, sets is_follow to 0 on the tapped row only and
     * redraws that row.
     */
    private void delFollow(int psi)
    {
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("token",token);
        map.put("user_id", String.valueOf(beans.get(psi).getUser_id()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DELFOLLOW,map,new StringCallback(){

            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body())==1) {
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    beans.get(psi).setIs_follow(0);
                    adapter.notifyItemChanged(psi);
                }
            }
        });

    }
    /**
     * Reloads from the first page whenever the activity comes back to the front, for example after
     * the pinning or details screen, so changes made there show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        beans.clear();
        getList();
    }
    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video when the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * Bound to the forewadImg view in the binding class; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
