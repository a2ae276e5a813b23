/*
 * Shows a paged feed of posts under four tabs: follow, recommended, area and video. Each tab sends
 * its own "condition" value with the list request. Tab changes, pull-to-refresh, taps on a
 * followed user and follow changes reset `page` and `beans` and then call getList. Load-more
 * raises `page` instead, and every accepted reply is appended to `beans`. A sequence counter makes
 * sure only the newest list reply is used. Like and follow buttons post to the server and then
 * update the rows, and MessageEvent posts update them too. A classify list fetched at start feeds
 * the publish dialog, whose choices come back through OnItemClick.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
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
import com.yj.cityservice.listeners.IOnItemClick;
import com.yj.cityservice.retail.bean.RetailClass;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.convenient.adapter.ConvenientAdapter;
import com.yj.cityservice.ui.activity.convenient.adapter.FollowAdapter;
import com.yj.cityservice.ui.activity.convenient.bean.Convenient;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceFollow;
import com.yj.cityservice.ui.activity.servicerush.dialog.PublishDialog;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DDecoration;
import com.yj.cityservice.util.MessageEvent;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * discription：便民服务
 */
public class ConvenientServiceActivity extends BaseActivity2 implements IOnItemClick {

    @BindView(R.id.type_tab_layout)
    TabLayout typeTabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar_layout)
    ConstraintLayout titleBarLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private ConvenientAdapter adapter;
    private FollowAdapter followAdapter;
    private Convenient convenient;
    /**
     * Rows from all pages loaded so far, in order; the same list is passed to the adapter, so it
     * must be cleared before each reload from page 1.
     */
    private List<Convenient.DataBean> beans=new ArrayList<>();
    /**
     * 1-based page number sent as "p"; load-more raises it, and a failed request for page 2 or
     * later lowers it again.
     */
    private int page=1;
    /**
     * Condition for the selected tab: "is_follow", "", "is_area" or "is_video" for tabs 0 to 3.
     */
    private String inputType="";
    private View headerView;
    private RetailClass retailClass;
    private PublishDialog publishDialog;
    private String areaName;
    /**
     * Author filter sent as "user_id"; 0 until a user in the follow strip is tapped, and it keeps
     * that value when the tab changes.
     */
    private int userId;
    private ServiceFollow serviceFollow;
    /**
     * From the intent, default 1; 0 opens the publish dialog as soon as the classify list arrives.
     */
    private int flag=1;
    /**
     * Index in `beans` of the row last opened for details; -1 until a row is opened, and onEvent
     * uses it for like changes.
     */
    private int currPsi=-1;
    /**
     * True until the first accepted list reply, which is the only reply searched for `id`.
     */
    private boolean isFirst=true;
    /**
     * Post id from the intent, default 0, scrolled to and marked for playback on the first list
     * reply.
     */
    private int id;
    /**
     * Incremented for each list request; only the reply of the latest one is used.
     */
    private int listReqSeq=0;

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this)
                .setActionbarView(titleBarLayout)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenient_service;
    }
    @Override
    protected void initData() {
        // Default tab titles; index 2 is replaced by the stored area name when one is saved.
        String[] strings={"关注","推荐","石排","视频"};
        flag = getIntent().getIntExtra("flag", 1);
        if(!PreferenceUtils.getPrefString(mContext,"area_name","").equals("")){
            areaName=PreferenceUtils.getPrefString(mContext,"area_name","");
            strings[2] =areaName ;
        }
        id = getIntent().getIntExtra("id", 0);

        // The follow strip is inflated once and added as the list header only while tab 0 is
        // selected.
        headerView=LayoutInflater.from(mContext).inflate(R.layout.single_rv,null);
        followAdapter=new FollowAdapter(mContext);
        RecyclerView rv=headerView.findViewById(R.id.single_hoz_rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rv.setAdapter(followAdapter);
        // The tapped position indexes serviceFollow's data, which must already have been loaded by
        // getFollowList.
        followAdapter.setOnItemClickListener((parent, v, position, rowId) -> {
            userId= serviceFollow.getData().get(position).getId();
            page=1;
            beans.clear();
            // Clears any earlier "no more data" state so that load-more works again for the new
            // author.
            smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            smartRefreshLayout.setNoMoreData(false);
            getList();
        });

        adapter=new ConvenientAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DDecoration(mContext,this.getResources().getDrawable(R.drawable.recyviewdecoration3)));
        recyclerView.setAdapter(adapter);
        // Stops playback when the row that holds the playing video scrolls out of the list.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.jz_videoplayer_jzvd);
                // Releases players only when the detached row's player holds the URL now playing
                // and is not in full screen, so full-screen playback keeps going.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        for (String string : strings) {
            TabLayout.Tab tab = typeTabLayout.newTab();
            tab.setText(string);
            typeTabLayout.addTab(tab);
        }
        // Tab 1 is selected before the listener is added, so this selection sends no request; the
        // first load is started further down.
        typeTabLayout.getTabAt(1).select();
        typeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The header is removed on every selection and added back only for tab 0, so it
                // never appears twice.
                adapter.delHeardView();
                switch (tab.getPosition()){
                    case 0:
                        inputType="is_follow";
                        adapter.setHeardView(headerView);
                        break;
                    case 1:
                        inputType="";
                        break;
                    case 2:
                        inputType="is_area";
                        break;
                    case 3:
                        inputType="is_video";
                        break;
                    default:
                        inputType="";
                        break;
                }
                // Starts the new condition again from page 1 with an empty list.
                page=1;
                beans.clear();
                smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                smartRefreshLayout.setNoMoreData(false);
                getList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A follow button toggles the follow state of the row's author, and a like button toggles
        // the like; any other click remembers the row and opens details, for video when type is 2
        // and for an article otherwise.
        adapter.setListener((v, position) -> {
            Bundle bundle=new Bundle();
            switch (v.getId()){
                case R.id.current_address:
                    break;
                case R.id.call_phone:
                    if(beans.get(position).getIs_follow()==0){
                        addFollow(position);
                    }else {
                        delFollow(position);
                    }
                    break;
                case R.id.praise_quantity:
                    if(beans.get(position).getIs_like()==0){
                        setLike(position);
                    }else {
                        delLike(position);
                    }
                    break;
                default:
                    // Saved so that a later MessageEvent with status 0 or 1 updates this row.
                    currPsi=position;
                    if(beans.get(position).getType()==2){
                        //视频详情
                        bundle.putInt("id",beans.get(position).getId());
                        CommonUtils.goActivity(mContext,ConvenientVideoDetailsActivity.class,bundle);
                    }else {
                        //文章详情
                        bundle.putInt("id",beans.get(position).getId());
                        CommonUtils.goActivity(mContext,ConvenientDetailsActivity.class,bundle);
                    }
                    break;
            }
        });

        // The first requests go out only when online, but refresh handling and the EventBus
        // registration are set up either way.
        if(isNetWork(mContext)){
            getList();
            getClassifyList();
            getFollowList();
        }
        Refresh();
        EventBus.getDefault().register(this);
    }

    /**
     * Status 0/1 change the like on the row at currPsi; 2/3 set or clear follow on every row by
     * the same author (event fid). With currPsi still -1, or outside the current list, 0/1 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Read before the switch only when currPsi is inside the list; otherwise 0 is used and
        // cases 0 and 1 do nothing.
        boolean valid = currPsi >= 0 && currPsi < beans.size();
        int praiseQuantity = valid ? beans.get(currPsi).getLike() : 0;
        switch(event.getStatus()){
            case 0:
                if (!valid) break;
                beans.get(currPsi).setIs_like( 1);
                beans.get(currPsi).setLike(praiseQuantity+1);
                adapter.notifyItemChanged(currPsi);
                break;
            case 1:
                if (!valid) break;
                beans.get(currPsi).setLike(praiseQuantity-1);
                beans.get(currPsi).setIs_like(0);
                adapter.notifyItemChanged(currPsi);
                break;
            // A follow applies to the author, so every row by that author is changed and the whole
            // list is redrawn.
            case 2:
                for (int i = 0; i < beans.size(); i++) {
                    if(beans.get(i).getUser_id()==event.getFid()){
                        beans.get(i).setIs_follow(1);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 3:
                for (int i = 0; i < beans.size(); i++) {
                    if(beans.get(i).getUser_id()==event.getFid()){
                        beans.get(i).setIs_follow(0);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Pull-to-refresh reloads from page 1 with an empty list. Load-more asks for the next page,
     * and getList appends it. The content ignores touches while either request runs.
     */
    private void Refresh() {
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                beans.clear();
                smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                smartRefreshLayout.setNoMoreData(false);
                getList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getList();
            }
        });
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }

    /**
     * The dialog is built on the first call with retailClass as it is at that moment and is reused
     * afterwards; showbg is paired with hidebg, which runs when the dialog is dismissed.
     */
    private void showDialog() {
        if(publishDialog==null){
            publishDialog = new PublishDialog(ConvenientServiceActivity.this, retailClass, this);
            publishDialog.setOnDismissListener(dialog -> hidebg());
        }
        publishDialog.show();
        showbg();
    }
    /**
     * Sends the current tab condition, author filter and page. An accepted reply appends its rows
     * to `beans`. Every reply, stale or not, ends the refresh and load-more indicators in
     * onFinish.
     */
    private void getList(){
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("classify_id", "");
        map.put("user_id", String.valueOf(userId));
        map.put("p", String.valueOf(page));
        map.put("condition", inputType);
        // Example: page 2 is requested as seq 3, then a tab switch sends seq 4. When reply 3
        // arrives, listReqSeq is 4, so the reply is dropped.
        final int seq=++listReqSeq;
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETINFOLISTS, map,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if(seq!=listReqSeq){
                    return;
                }
                // The content is shown before parsing, and the empty view replaces it below when
                // no rows are held.
                loading.showContent();
                convenient= JsonUtils.convert(response.body(),Convenient.class);
                if(convenient!=null){
                    beans.addAll(convenient.getData());
                    adapter.setList(beans);
                }
                // The empty view is shown only when the whole list has no rows, not when a later
                // page adds nothing.
                if(beans.size()==0){
                    loading.showEmpty();
                    smartRefreshLayout.setNoMoreData(true);
                }
                // If no row matches `id`, nothing is scrolled; the flag is cleared anyway, so
                // later pages are not searched.
                if(isFirst){
                    for (int i = 0; i < beans.size(); i++) {
                        if(beans.get(i).getId()==id){
                            recyclerView.scrollToPosition(i);
                            adapter.setPlayIndex(i);
                        }
                    }
                    isFirst=false;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A stale failure leaves `page` alone. Example: page 3 fails, so `page` goes back
                // to 2 and the next load-more asks for page 3 again.
                if (seq == listReqSeq && page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The null check covers replies that arrive after unbind has cleared the bound
                // views.
                if(smartRefreshLayout!=null){
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }
    /**
     * With "all" set to 1, asks for the followed users, fills the header strip and keeps
     * serviceFollow for the strip's click handler.
     */
    private void getFollowList(){
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("all", "1");
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETMYFOLLOWLISTS, map,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                serviceFollow=JsonUtils.convert(response.body(),ServiceFollow.class);
                if(serviceFollow!=null&&serviceFollow.getData()!=null){
                    followAdapter.setList(serviceFollow.getData());
                }
            }
        });
    }
    /**
     * Keeps the classes for the publish dialog and appends an extra entry built with 99.
     * OnItemClick sends type 99 to the drafts screen.
     */
    private void getClassifyList(){
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETCLASSIFYLISTS, map,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                retailClass= JsonUtils.convert(response.body(),RetailClass.class);
                if(retailClass!=null){
                    retailClass.getData().add(new RetailClass.DataBean(99));
                    if(flag==0){
                        showDialog();
                    }
                }
            }
        });
    }

    /**
     * The like count and flag are changed only after the server returns status 1, and the server's
     * "info" text is shown as a toast.
     */
    private void setLike(int psi){
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("information_id", String.valueOf(beans.get(psi).getId()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_ADDMYLIKE, map,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if(JsonUtils.getStatus(response.body())==1){
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    int praiseQuantity = beans.get(psi).getLike();
                    beans.get(psi).setLike(praiseQuantity+1);
                    beans.get(psi).setIs_like( 1);
                    adapter.notifyItemChanged(psi);
                }
            }
        });
    }
    /**
     * Lowers the like count and clears the flag, and only after the server returns status 1.
     */
    private void delLike(int psi){
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("information_id", String.valueOf(beans.get(psi).getId()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DELMYLIKE, map,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if(JsonUtils.getStatus(response.body())==1){
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    int praiseQuantity = beans.get(psi).getLike();
                    beans.get(psi).setLike(praiseQuantity-1);
                    beans.get(psi).setIs_like( 0);
                    adapter.notifyItemChanged(psi);
                }
            }
        });
    }

    /**
     * On success, reloads the list from page 1 instead of patching rows, so every post by that
     * author shows the new follow state.
     */
    private void addFollow(int i){
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("user_id", String.valueOf(beans.get(i).getUser_id()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_ADDFOLLOW, map,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if(JsonUtils.getStatus(response.body())==1){
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    page=1;
                    beans.clear();
                    getList();
                }
            }
        });
    }
    /**
     * Mirrors addFollow for unfollowing: it posts the author's id and reloads the list from page 1
     * on success.
     */
    private void delFollow(int i){
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("user_id", String.valueOf(beans.get(i).getUser_id()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DELFOLLOW, map,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if(JsonUtils.getStatus(response.body())==1){
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    page=1;
                    beans.clear();
                    getList();
                }
            }
        });
    }
    /**
     * The search view opens the search screen, and the publish area opens the dialog; the back
     * icon, or any other id, closes the activity.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_finish, R.id.linearLayout5, R.id.textView174})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView174:
                CommonUtils.goActivity(mContext,ConvenientSearchActivity.class,null);
                break;
            case R.id.linearLayout5:
                showDialog();
                break;
            case R.id.iv_finish:
            default:
                finish();
                break;
        }
    }

    /**
     * The activity is passed to PublishDialog as its listener. `position` indexes retailClass
     * data, including the appended entry. Types 1 and 2 open the article or video editor with the
     * class id, type and name, type 99 opens drafts, and other types do nothing.
     */
    @Override
    public void OnItemClick(int position) {
        Bundle bundle=new Bundle();
        switch (retailClass.getData().get(position).getType()){
            case 1:
                bundle.putInt("class_id",retailClass.getData().get(position).getId());
                bundle.putInt("type",retailClass.getData().get(position).getType());
                bundle.putString("class_name",retailClass.getData().get(position).getName());
                CommonUtils.goActivity(mContext,ConvenientArticleActivity.class,bundle);
                publishDialog.dismiss();
                break;
            case 2:
                bundle.putInt("class_id",retailClass.getData().get(position).getId());
                bundle.putInt("type",retailClass.getData().get(position).getType());
                bundle.putString("class_name",retailClass.getData().get(position).getName());
                CommonUtils.goActivity(mContext, VideoPreActivity.class, bundle);
                publishDialog.dismiss();
                break;
            case 99:
                CommonUtils.goActivity(mContext,ConvenientDraftsActivity.class,null);
                publishDialog.dismiss();
                break;
            default:
                break;
        }
    }
    /**
     * The player gets the back press first, for example to leave full screen, and only otherwise
     * is the activity closed.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }
    @Override
    protected void onDestroy() {
        // Matches the register call in initData, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        headerView=null;
        super.onDestroy();
    }
}
