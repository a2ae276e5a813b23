/*
 * Lets the user pick an address and hands it back to the calling screen through
 * CommonUtils.goResult with code 999, as an "address" string and a "poi" LatLng. The address can
 * come from the latest location fix, from a place chosen on SearchPoiActivity, or from the
 * saved-address list fetched from the server. initData connects the location client, asks for
 * fine-location permission (request 200) and starts locating once it is granted, then builds the
 * list and loads it. serviceAddress holds the loaded list, and adapter positions index into it.
 * Delete and set-default calls post to the server and update that list, and onRestart reloads it
 * after the add or edit screens close.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceAddAddressActivity;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceAddressAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceAddress;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DDecoration;
import com.yj.cityservice.util.LocationUtils;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements AMapLocationListener so that LocationUtils delivers each fix to onLocationChanged.
 */
public class LocationActivity extends BaseActivity2 implements AMapLocationListener {


    /**
     * These view fields are package-private because LocationActivity_ViewBinding assigns them
     * directly.
     */
    TextView title;
    TextView cityTv;
    TextView addresEdit;
    TextView currentAddress;
    RecyclerView shippingAddressRecy;
    RelativeLayout titleView;
    TextView idRightBtu;
    private LocationUtils locationUtils;
    /**
     * Stays null until the first location callback; until then the search is not limited to a
     * city and the current-address click does nothing.
     */
    private AMapLocation aMapLocation;
    /**
     * Last point returned by the search screen. It is only read to build the LatLng that is passed
     * back.
     */
    private LatLonPoint latLonPoint;
    private ServiceAddressAdapter addressAdapter;
    /**
     * Latest parsed list response. Adapter positions index into its getData(), so deletes must
     * remove from both to keep them aligned.
     */
    private ServiceAddress serviceAddress;

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(titleView).setTransparentStatusbar(true).setLightStatusBar(false).process();
    }

    @Override
    protected void initData() {
        title.setText("设置地址");
        idRightBtu.setText("新增地址");
        locationUtils = new LocationUtils();
        // Registers this activity as the receiver of fixes before the client is initialised and
        // started.
        locationUtils.setaMapLocationListener(this);
        locationUtils.init(mContext);
        // Locating starts here only if permission is already held. Otherwise it starts in
        // onRequestPermissionsResult after the user grants request 200.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) { // 进行权限请求
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            locationUtils.start();
        }
        addressAdapter = new ServiceAddressAdapter(mContext);
        addressAdapter.setStatus(1);
        shippingAddressRecy.setLayoutManager(new LinearLayoutManager(mContext));
        shippingAddressRecy.addItemDecoration(new DDecoration(mContext, getResources().getDrawable(R.drawable.recyviewdecoration1dp)));
        shippingAddressRecy.setAdapter(addressAdapter);
        // Loads the list asynchronously, so the adapter stays empty until the response arrives.
        getAddress();
        // Dispatches on the id of the clicked child view. position indexes
        // serviceAddress.getData(), which getAddress assigns together with the adapter's list.
        addressAdapter.setListener((view, position) -> {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.default_imag:
                    // The left "确定" button confirms the action and the right "取消" button only
                    // closes the dialog.
                    DialogProduct.with(mContext).title("提示").message("是否设置该地址为默认地址?").leftBt("确定", (dialog) -> {
                        setDefAddress(String.valueOf(serviceAddress.getData().get(position).getId()));
                        dialog.dismiss();
                    }).rightBt("取消", (dialog) -> dialog.dismiss()).create().show();
                    break;
                case R.id.delete_address_tv:
                    DialogProduct.with(mContext).title("提示").message("是否删除该地址?").leftBt("确定", (dialog) -> {
                        delAddress(String.valueOf(serviceAddress.getData().get(position).getId()), position);
                        dialog.dismiss();
                    }).rightBt("取消", (dialog) -> dialog.dismiss()).create().show();
                    break;
                // Any other child view returns the saved address and its coordinates to the caller
                // with result code 999.
                default:
                    bundle.putString("address", serviceAddress.getData().get(position).getAddress());
                    bundle.putParcelable("poi", new LatLng(serviceAddress.getData().get(position).getLat(), serviceAddress.getData().get(position).getLng()));
                    CommonUtils.goResult(mContext, bundle, 999);
                    break;
                // This label still matches its id even though it follows default, because the
                // order of switch labels does not affect matching.
                case 2131296876:
                    // opens the address for editing
                    bundle.putParcelable("address", serviceAddress.getData().get(position));
                    CommonUtils.goActivity(mContext, ServiceAddAddressActivity.class, bundle);
                    break;
            }
        });
    }


    /**
     * Posts uid and token and, on an ok response, replaces both serviceAddress and the adapter's
     * list. A response that is not ok leaves the previous list shown. It is called from initData,
     * after a successful set-default, and from onRestart.
     */
    private void getAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GET_ADDRESS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    serviceAddress = JSONObject.parseObject(response.body(), ServiceAddress.class);
                    addressAdapter.setList(serviceAddress.getData());
                }
            }
        });
    }

    /**
     * pos must still point at the item whose id is sent. On status 1 the item is removed from both
     * serviceAddress and the adapter at that index so they stay aligned.
     */
    private void delAddress(String id, int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("id", id);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DEL_ADDRESS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject object = JSONObject.parseObject(response.body());
                    // The server's "info" message is shown whether or not status is 1. The list is
                    // only changed on 1.
                    if (object.getInteger("status") == 1) {
                        Snackbar.make(titleView, object.getString("info"), Snackbar.LENGTH_SHORT).show();
                        serviceAddress.getData().remove(pos);
                        addressAdapter.deleteItem(pos);
                    } else {
                        Snackbar.make(titleView, object.getString("info"), Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * On success the whole list is reloaded instead of patched locally, so every item reflects the
     * server's current default.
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
                        Snackbar.make(titleView, object.getString("info"), Snackbar.LENGTH_SHORT).show();
                        getAddress();
                    } else {
                        Snackbar.make(titleView, object.getString("info"), Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 200 matches the request code used in initData. Other codes are ignored here.
        if (requestCode == 200) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationUtils.start();
            } else {
                Toast.makeText(mContext, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getAddress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initData.
        locationUtils.onDestroy();
    }


    /**
     * Handles the five views that LocationActivity_ViewBinding wires to this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forewadImg:
                finish();
                break;
            case R.id.re_locate:
                // The placeholder text stays until the next onLocationChanged replaces it with the
                // place name.
                currentAddress.setText("正在定位...");
                locationUtils.start();
                break;
            case R.id.addres_edit:
                Bundle bundle = new Bundle();
                // The search screen is limited to the located city once a fix has arrived; before
                // that it searches without a city.
                bundle.putString("citycode", aMapLocation == null ? "" : aMapLocation.getCityCode());
                // Request code 333 is the one onActivityResult checks for the search result.
                CommonUtils.goActivityForResult(mContext, SearchPoiActivity.class, bundle, 333, false);
                break;
            case R.id.current_address:
                if (aMapLocation == null) break;
                Bundle bundle1 = new Bundle();
                bundle1.putString("address", aMapLocation.getPoiName());
                bundle1.putParcelable("poi", new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                CommonUtils.goResult(mContext, bundle1, 999);
                break;
            case R.id.id_right_btu:
                // Opens the add screen with no bundle. The new address shows up through onRestart.
                CommonUtils.goActivity(mContext, ServiceAddAddressActivity.class, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 444 from the search request 333 with data is handled. Its "point" extra
        // becomes the returned LatLng and its "poiname" becomes the address.
        if (requestCode == 333 && resultCode == 444 && data != null) {
            latLonPoint = data.getParcelableExtra("point");
            Bundle bundle = new Bundle();
            bundle.putString("address", data.getStringExtra("poiname"));
            bundle.putParcelable("poi", new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
            CommonUtils.goResult(mContext, bundle, 999);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Each fix overwrites the previous one, so the re-locate, search and current-address
        // actions all use the newest fix.
        this.aMapLocation = aMapLocation;
        ShowLog.e(aMapLocation.toString());
        cityTv.setText(aMapLocation.getCity());
        currentAddress.setText(aMapLocation.getPoiName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }
}
