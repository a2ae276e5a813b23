/*
 * Lists the user's service addresses and lets them set a default, delete, edit or add one. The
 * list is fetched from the server on every onResume, which also refreshes it after returning from
 * the add or edit screen. Adapter clicks are dispatched by the id of the tapped view: default and
 * delete ask for confirmation before posting, and edit opens ServiceAddAddressActivity with the
 * bean. When the screen was started with status 1, tapping a row returns that address with result
 * 666. serviceAddress holds the last loaded response, and the handlers index it by adapter
 * position.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceAddressAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceAddress;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.JsonUtils;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

public class ServiceAddressActivity extends BaseActivity2 {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_Address_layout)
    ConstraintLayout noAddressLayout;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    private ServiceAddressAdapter addressAdapter;
    /**
     * Last parsed list response; the row handlers read its data list by adapter position, so it
     * must match what the adapter shows.
     */
    private ServiceAddress serviceAddress;
    private int status = 0;  // 1: tapping an address returns it to the caller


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
        if (getIntent().hasExtra("status")) {
            status = getIntent().getIntExtra("status", 0);
        }

        addressAdapter = new ServiceAddressAdapter(mContext);
        // The listener receives the tapped child view and the row position, and the switch picks
        // the action from the view's id.
        addressAdapter.setListener((view, position) -> {
            switch (view.getId()) {
                case R.id.default_imag:
                    DialogProduct.with(mContext)
                            .title("\u63d0\u793a").message("\u662f\u5426\u8bbe\u7f6e\u8be5\u5730\u5740\u4e3a\u9ed8\u8ba4\u5730\u5740?")
                            .leftBt("\u786e\u5b9a", product -> {
                                // The id is read from serviceAddress when the user confirms, not
                                // when the dialog opens.
                                setDefAddress(String.valueOf(serviceAddress.getData().get(position).getId()));
                                product.dismiss();
                            }).rightBt("\u53d6\u6d88", Dialog::dismiss).create().show();
                    break;
                case R.id.delete_address_tv:
                    DialogProduct.with(mContext)
                            .title("\u63d0\u793a").message("\u662f\u5426\u5220\u9664\u8be5\u5730\u5740?")
                            .leftBt("\u786e\u5b9a", product -> {
                                delAddress(position);
                                product.dismiss();
                            }).rightBt("\u53d6\u6d88", Dialog::dismiss).create().show();
                    break;
                case R.id.modify_address_tv:
                    Bundle bundle = new Bundle();
                    // Passing the bean as "address" puts ServiceAddAddressActivity in update mode;
                    // the list reloads in onResume on return.
                    bundle.putParcelable("address", serviceAddress.getData().get(position));
                    CommonUtils.goActivity(mContext, ServiceAddAddressActivity.class, bundle);
                    break;
                default:
                    // Taps on the row itself or any other child land here, and they only do
                    // something in pick mode.
                    if (status == 1) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putParcelable("address", serviceAddress.getData().get(position));
                        CommonUtils.goResult(mContext, bundle1, 666);

                    }
                    break;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 8dp of spacing between items, converted to pixels.
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, CommonUtils.dip2px(mContext, 8f)));
        recyclerView.setAdapter(addressAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_address;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after adds and edits made on other
        // screens.
        getAddress();
    }

    private void getAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GET_ADDRESS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    // The whole response is parsed into ServiceAddress, and its data list goes to
                    // the adapter; an empty list shows the no-address layout instead.
                    serviceAddress = JSONObject.parseObject(response.body(), ServiceAddress.class);
                    addressAdapter.setList(serviceAddress.getData());
                    if (serviceAddress.getData().size() == 0)
                        noAddressLayout.setVisibility(View.VISIBLE);
                    else noAddressLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void delAddress(int i) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        // The id is taken before the request, and on success position i is removed from the
        // adapter instead of reloading the list.
        map.put("id", String.valueOf(serviceAddress.getData().get(i).getId()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DEL_ADDRESS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject object = JSONObject.parseObject(response.body());
                    if (object.getInteger("status") == 1) {
                        addressAdapter.deleteItem(i);
                        // The placeholder is only shown here, when the last item has been removed.
                        if (addressAdapter.getList().size() == 0)
                            noAddressLayout.setVisibility(View.VISIBLE);

                    } else showToastShort(object.getString("info"));
                }
            }
        });
    }


    /**
     * On success the list is reloaded so the default marker moves to the chosen address.
     */
    private void setDefAddress(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("id", id);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_SET_DEFAULT, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject object = JSONObject.parseObject(response.body());
                    if (object.getInteger("status") == 1) {
                        // Both outcomes show the server's info text, but only success triggers a
                        // reload.
                        Snackbar.make(recyclerView, object.getString("info"), Snackbar.LENGTH_SHORT).show();
                        getAddress();
                    } else Snackbar.make(recyclerView, object.getString("info"), Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }


    @OnClick({R.id.add_Address, R.id.add_address_btn, R.id.back_imag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both add buttons open the form with no extras, so it starts empty in create mode.
            case R.id.add_address_btn:
            case R.id.add_Address:
                CommonUtils.goActivity(mContext, ServiceAddAddressActivity.class, null);
                break;
            // Covers back_imag, which closes the screen.
            default:
                finish();
                break;
        }


    }

}
