/*
 * Shows the user's favourite stores in a list loaded from the favourites API. Each row can open
 * navigation, dial the store, remove the favourite, or open the store detail page. initData sets
 * up the adapter and its click callback, then fetches the data and configures the refresh layout.
 * The parsed Store response is kept in store, and every row action uses the adapter position as an
 * index into store.getData(). deletePsi and selectPsi hold the chosen row while a network reply or
 * a permission result is pending, because those arrive later in separate callbacks.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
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
import com.yj.cityservice.ubeen.Store;
import com.yj.cityservice.ui.activity.Interface.OnitemViewClickListener;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.adapter.FavoriteStoreAdpter;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.ToastUtil;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.JsonUtils;

import butterknife.BindView;
import butterknife.OnClick;
import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 收藏店铺
 */

public class ServiceCollectionActivity extends BaseActivity2 {
    @BindView(R.id.content_recyclerview)
    RecyclerView contentRecyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Receives store.getData() after each successful load, and the positions it reports are used
     * as indexes into store.getData().
     */
    private FavoriteStoreAdpter adpter;
    @BindView(R.id.is_all_selecte)
    CheckBox isAllSelecte;
    @BindView(R.id.selecte_number)
    TextView selecteNumber;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Holds the select-all checkbox state from its most recent click.
     */
    private boolean cbSelected;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    /**
     * Null until the first favourites response with status 1 is parsed; the row callbacks and
     * callPhone read from it.
     */
    private Store store;
    /**
     * Row whose favourite removal was last confirmed, -1 until then. The delete reply removes this
     * row from the adapter.
     */
    private int deletePsi = -1;
    /**
     * Request code for the compat request made from callPhone. REQUEST_CODEC is used by the
     * dialog's platform request, and only that code leads to a dial in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 1;
    private final int REQUEST_CODEC = 0x1001;
    /**
     * Row whose number callPhone dials. It is set before any permission request so it is still
     * there when the result callback runs.
     */
    private int selectPsi = -1;

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this)
                .setActionbarView(titleView)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_collection;
    }

    @Override
    protected void initData() {
        adpter = new FavoriteStoreAdpter(mContext);
        contentRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        contentRecyclerview.addItemDecoration(new DDecoration(mContext, getResources().getDrawable(R.drawable.recyviewdecoration1dp)));
        contentRecyclerview.setAdapter(adpter);
        adpter.setListener(new OnitemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Dispatches on the id of the clicked child view. Any id not listed, such as the
                // row itself, opens the store detail page with that store's id.
                switch (view.getId()) {
                    case R.id.storeAddress:
                        DialogProduct.with(mContext)
                                .title("提示")
                                .message("是否导航到店铺?")
                                .leftBt("确定", product -> {
                                    Bundle bundle = new Bundle();
                                    // Latitude and longitude are passed as one string, e.g.
                                    // latitude 30.5 and longitude 114.3 give "30.5,114.3".
                                    bundle.putString("location", String.format("%s,%s", store.getData().get(position).getLatitude(), store.getData().get(position).getLongitude()));
                                    bundle.putString("address", store.getData().get(position).getStore_address());
                                    bundle.putString("store_name", store.getData().get(position).getStore_name());
                                    CommonUtils.goActivity(mContext, StorePositionActivity.class, bundle);
                                    product.dismiss();
                                })
                                .rightBt("取消", Dialog::cancel)
                                .create()
                                .show();
                        break;
                    case R.id.storePhone:
                        DialogProduct.with(mContext)
                                .title("提示")
                                .message("是否联系店铺?")
                                .leftBt("确定", product -> {
                                    // Set before the permission branch so callPhone dials this row
                                    // whether it runs now or from onRequestPermissionsResult.
                                    selectPsi = position;
                                    // Below API 23 the permission is granted at install, so
                                    // dialing goes ahead directly.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PermissionChecker.PERMISSION_GRANTED) {
                                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODEC);
                                        } else {
                                            callPhone();
                                        }
                                    } else {
                                        callPhone();
                                    }
                                    product.dismiss();
                                })
                                .rightBt("取消", Dialog::cancel)
                                .create()
                                .show();
                        break;
                    case R.id.delete_item_layotu:
                        DialogProduct.with(mContext)
                                .title("提示")
                                .message("是否取消收藏店铺?")
                                .leftBt("确定", product -> {
                                    // deletePsi tells the reply handler which row to remove. The
                                    // row stays in the list until the server answers with status
                                    // 1.
                                    delFavorite(String.valueOf(store.getData().get(position).getFavorite_id()));
                                    deletePsi = position;
                                    product.dismiss();
                                })
                                .rightBt("取消", Dialog::cancel)
                                .create()
                                .show();
                        break;
                    default:
                        Bundle bundle = new Bundle();
                        bundle.putInt("storeId", store.getData().get(position).getId());
                        CommonUtils.goActivity(mContext, ServiceStoreDetailActivity.class, bundle);
                        break;
                }
            }

            @Override
            public void checkGroup(int position, boolean ischeck) {
            }
        });
        // getData only queues the request; the list fills when the response arrives.
        getData();
        Refresh();
    }

    private void Refresh() {

        // Pull-to-refresh is turned off, and load-more only ends its animation after 1000 ms
        // without fetching anything. The list therefore changes only through getData and
        // deletions.
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1000);
            }
        });
        //刷新时禁止操作内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        //加载时禁止操作内容
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }

    /**
     * Requests all favourites with an empty keyword. The adapter is filled only when
     * JsonUtils.isOk passes and status is 1. The loading view then shows its empty state for zero
     * items and the content otherwise. Any other response leaves the screen as it was. loading is
     * checked for null, the value the binding's unbind gives it.
     */
    private void getData() {
        Map<String, String> parms = new HashMap<>();
        parms.put("uid", uid);
        parms.put("token", token);
        parms.put("keyword", "");
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETFAVORITE, parms, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    store = JSONObject.parseObject(response.body(), Store.class);
                    if (store.getStatus() == 1) {
                        adpter.setList(store.getData());
                        if (store.getData().size() == 0) {
                            if (loading != null) {
                                loading.showEmpty();
                            }
                        } else {
                            if (loading != null) {
                                loading.showContent();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * An empty id string sends no request. On a status-1 reply it shows the server's info text and
     * removes the row at deletePsi from the adapter.
     */
    private void delFavorite(String favoriteIds) {
        if ("".equals(favoriteIds)) {
            return;
        }
        Map<String, String> parms = new HashMap<>();
        parms.put("uid", uid);
        parms.put("token", token);
        parms.put("favorite_ids", favoriteIds);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DELFAVORITE, parms, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject object = JSONObject.parseObject(response.body());
                    if (object.getInteger("status") == 1) {
                        showToastShort(object.getString("info"));
                        adpter.deleteItem(deletePsi);
                    }
                }
            }
        });
    }


    /**
     * With CALL_PHONE granted, it opens the dialer through ACTION_DIAL with "tel:" plus store_tel
     * of row selectPsi. Without it, if the system says a rationale should be shown, it only shows
     * a toast saying the permission was refused. Otherwise it requests the permission with
     * REQUEST_CODE.
     */
    private void callPhone() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + store.getData().get(selectPsi).getStore_tel()));
            startActivity(intent);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(ServiceCollectionActivity.this, Manifest.permission.CALL_PHONE)) {
            ToastUtil.showShortToast("您已禁止该权限，需要重新开启");
        } else {
            ActivityCompat.requestPermissions(ServiceCollectionActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the current permission state rather than grantResults, and dials only for
        // REQUEST_CODEC. Every other case, including REQUEST_CODE, shows the authorisation-failed
        // toast.
        if (requestCode == REQUEST_CODEC && PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PermissionChecker.PERMISSION_GRANTED) {
            callPhone();
        } else {
            ToastUtil.showShortToast("授权失败");
        }
    }

    /**
     * finsh closes the screen. is_all_selecte copies the checkbox state to every loaded item.
     */
    @OnClick({R.id.finsh, R.id.editor, R.id.is_all_selecte})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finsh:
                finish();
                break;
            case R.id.is_all_selecte:
                // The checkbox has already toggled when the click arrives, so isChecked returns
                // the new state.
                cbSelected = isAllSelecte.isChecked();
                if (store != null) {
                    for (int i = 0; i < store.getData().size(); i++) {
                        store.getData().get(i).setSelected(cbSelected);
                    }
                }
                // Redraws all rows so the new selected flags show. It runs even when store is
                // still null.
                adpter.notifyDataSetChanged();
                break;
        }
    }
}
