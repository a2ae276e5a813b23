/*
 * Lists arrival notices page by page and lets the user select items, delete the selected ones or
 * all of them, open an item's detail page, or open BugGoodsDialog for an item. getData posts the
 * current page and appends the results to goodsList, which the adapter shows. Pull to refresh
 * resets to page 1 and load more advances the page. A delete also resets to page 1 and reloads,
 * and after each request countMoney recounts the selected items for the bottom bar. Row clicks and
 * row check boxes come back through the GoodsItemListener methods.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.dialog.BugGoodsDialog;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ubeen.Goods;
import com.yj.cityservice.ui.activity.Interface.GoodsItemListener;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.adapter.SNewGoodsAdpter;
import com.yj.cityservice.ui.activity.base.BaseActivity;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DDecoration;
import com.yj.cityservice.util.JsonHelper;
import com.yj.cityservice.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 到货通知
 */
public class ArrivalNoticeActivity extends BaseActivity implements GoodsItemListener, OnRefreshListener, OnLoadMoreListener {
    RelativeLayout titleView;
    RecyclerView recyclerView;
    private SNewGoodsAdpter GoodAdpter;
    //结算区域
    TextView cartTotalPriceTv;
    CheckBox checkBox;
    SmartRefreshLayout swipeRefreshLayout;
    TextView title;
    TextView idRightBtu;

    private List<Goods> goodsList = new ArrayList<>();
    /**
     * Tracks whether every loaded item is selected; the header check box toggles it, and
     * isAllCheck recomputes it after a single row changes.
     */
    boolean isAllChoose = false;
    /**
     * Page number sent as "p". It starts at 1, is raised by load more, and is lowered again when a
     * request fails.
     */
    private int mCurrPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arrival_notice;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(titleView).setTransparentStatusbar(true).setLightStatusBar(false).process();
    }


    /**
     * Registers this activity for both pull to refresh and load more, and blocks touches on the
     * list while either is running, so rows cannot be tapped while goodsList is being replaced.
     */
    private void Refresh() {
        swipeRefreshLayout.setHeaderHeight(50);
        swipeRefreshLayout.setFooterHeight(50);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);
        swipeRefreshLayout.setDisableContentWhenRefresh(true);
        swipeRefreshLayout.setDisableContentWhenLoading(true);
    }

    @Override
    protected void initData() {
        title.setText("到货通知");
        idRightBtu.setText("全部删除");
        GoodAdpter = new SNewGoodsAdpter(mContext, true);
        GoodAdpter.setListenter(this);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(new DDecoration(mContext));
            recyclerView.setAdapter(GoodAdpter);
        }
        Refresh();
        // The first page is requested only when isNetWork(mContext) passes; otherwise the list
        // stays empty until a pull to refresh.
        if (isNetWork(mContext)) {
            getData();
        }
    }

    /**
     * 获取到货通知
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("keword", "");
        map.put("p", String.valueOf(mCurrPage));
        HttpHelper.getInstance().post(mContext, Contants.PortU.INDEX, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonHelper.isRequstOK(response.body(), mContext)) {
                    // Only a body starting with "{" is parsed as JSON; any other body is ignored.
                    if ("{".equals(response.body().substring(0, 1))) {
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        if (jsonObject.getInteger("status") == 1) {
                            List<Goods> Arrays = jsonObject.getJSONArray("data").toJavaList(Goods.class);
                            // Results are appended rather than replaced, so page 2 follows page 1;
                            // callers that start over clear goodsList first.
                            goodsList.addAll(Arrays);
                            GoodAdpter.setList(goodsList);
                        } else {
                            // A non-success status keeps whatever is already loaded; when the list
                            // is empty, the adapter is only refreshed.
                            if (goodsList.size() <= 0) {
                                goodsList.clear();
                                GoodAdpter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the increment from onLoadMore, so the next load more asks for the same
                // page again; page 1 is never lowered.
                if (mCurrPage > 1) {
                    mCurrPage--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both the refresh and the load more animations are stopped, because the same
                // request serves both gestures.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                }
                countMoney();
            }
        });
    }

    /**
     * 删除到货通知，传 "all" 时全部删除
     */
    private void delData(String Pid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("ids", Pid);
        HttpHelper.getInstance().post(mContext, Contants.PortU.DEL, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonHelper.isRequstOK(response.body(), mContext)) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    if (jsonObject.getInteger("status") == 1) {
                        showToastShort(jsonObject.getString("info"));
                        // After a delete the whole list is reloaded from page 1.
                        mCurrPage = 1;
                        goodsList.clear();
                        GoodAdpter.notifyDataSetChanged();
                        getData();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // countMoney runs even when the delete fails, so the count matches the selection
                // still shown.
                countMoney();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_right_btu:
                delData("all");
                break;
            case R.id.submit:
                // Sends the ids of the selected items joined by commas; with nothing selected this
                // is an empty string.
                delData(getIds());
                break;
            case R.id.forewadImg:
                finish();
                break;
            case R.id.checkBox:
                // Flips the shared flag and applies it to every loaded item, so the header box
                // selects all when not everything was selected and clears all otherwise.
                isAllChoose = !isAllChoose;
                for (Goods gouwuGood : goodsList) {
                    gouwuGood.setSelected(isAllChoose);
                }
                GoodAdpter.notifyDataSetChanged();
                checkBox.setChecked(isAllChoose);
                countMoney();
                break;
        }
    }

    private String getIds() {
        StringBuilder ids = new StringBuilder();
        for (Goods Goods : goodsList) {
            if (Goods.isSelected()) {
                ids.append(Goods.getId()).append(",");
            }
        }
        // Drops the trailing comma, so selected ids 3 and 7 give "3,7".
        return ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "";
    }

    /**
     * Returns false at the first unselected item. An empty list returns true but leaves
     * isAllChoose false, so the next header click selects rather than clears.
     */
    private boolean isAllCheck() {
        for (int i = 0; i < goodsList.size(); i++) {
            if (!(goodsList.get(i)).isSelected()) {
                isAllChoose = false;
                return false;
            }
        }
        if (goodsList.size() == 0) {
            isAllChoose = false;
        } else {
            isAllChoose = true;
        }
        return true;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mCurrPage++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts over from page 1; the list is emptied before the request so the reply replaces it
        // rather than extending it.
        mCurrPage = 1;
        goodsList.clear();
        getData();
    }

    /**
     * Counts the selected items and shows the number, so two checked rows show "数量:2".
     */
    @SuppressLint("SetTextI18n")
    public void countMoney() {
        int count = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).isSelected()) {
                count++;
            }
        }
        cartTotalPriceTv.setText(String.format("数量:%s", count));
    }

    @Override
    public void onClick(View view, int positon) {
        switch (view.getId()) {
            case R.id.titlebar_layout:
                ShowLog.e("" + goodsList.get(positon).getId());
                Bundle bundle = new Bundle();
                // The detail page gets the item's itemid, not the id used for deletion, plus its
                // unit and a Collect flag set to true.
                bundle.putString("goodsId", goodsList.get(positon).getItemid());
                bundle.putString("unit", goodsList.get(positon).getUnit());
                bundle.putBoolean("Collect", true);
                CommonUtils.goActivity(mContext, SGoodsDetailActivity.class, bundle);
                break;
            case R.id.addcartTv:
                // An empty address id means no delivery address has been added yet, so the user is
                // offered the address page instead of BugGoodsDialog.
                if (getAddressId().equals("")) {
                    new MaterialDialog.Builder(mContext)
                            .title("温馨提示!")
                            .content("您暂未添加收货地址!")
                            .positiveText("去完善信息")
                            .negativeText("下次吧")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    CommonUtils.goActivity(mContext, SAddressRefreshActivity.class, null);
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    BugGoodsDialog.newInstance(goodsList.get(positon)).show(getFragmentManager(), "123");
                }
                break;
        }
    }

    @Override
    public void onCheckBoxClick(int position, boolean check) {
        // Records the row's new state, then recomputes the header box and the selected count.
        goodsList.get(position).setSelected(check);
        checkBox.setChecked(isAllCheck());
        countMoney();
    }
}
