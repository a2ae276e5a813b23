/*
 * initData sets the title and back button and registers a location listener. That listener stores
 * the coordinates and writes the reported address into the detail field. OnclickRefresh only
 * starts locating; the result arrives later through that listener. onClick posts the form with the
 * inherited uid and token and shows the server's info text. On status 1 it stores the returned
 * address id and closes the screen. onDestroy releases the location helper.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity;
import com.yj.cityservice.util.LocationUtils;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.util.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 收货地址 (shop-keeper): the delivery address of the shop; the refresh button fills in the address of the
 * current location. Saving it keeps its id as "address_id".
 */
public class SAddressRefreshActivity extends BaseActivity {
    TextView submit;
    RelativeLayout titleView;
    TextView title;
    TextView idRightBtu;
    EditText addAddressNameEdt;
    EditText addAddressShopnameEdt;
    EditText addAddressPhoneEdt;
    EditText addAddressTelEdt;
    EditText addAddressDetailEdt;
    CheckBox managerCheckBox;
    ImageView refreshBtn;
    ImageView forewadImg;

    private final LocationUtils locationUtils = new LocationUtils();
    /**
     * Both stay 0 until a location arrives, so saving before any refresh sends "0.0". Editing the
     * detail text by hand does not change them.
     */
    private double lat, lng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_s_address_refresh;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(titleView).setTransparentStatusbar(true).setLightStatusBar(false).process();
    }

    @Override
    protected void initData() {
        title.setText("收货地址");
        forewadImg.setOnClickListener(v -> finish());
        locationUtils.init(mContext);
        locationUtils.setaMapLocationListener(location -> {
            lat = location.getLatitude();
            lng = location.getLongitude();
            addAddressDetailEdt.setText(location.getAddress());
        });
    }

    public void OnclickRefresh() {
        locationUtils.start();
    }

    public void onClick() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        // Each text field is trimmed, and empty fields are sent as empty strings rather than left
        // out.
        map.put("name", addAddressNameEdt.getText().toString().trim());
        map.put("shopname", addAddressShopnameEdt.getText().toString().trim());
        map.put("phone", addAddressPhoneEdt.getText().toString().trim());
        map.put("tel", addAddressTelEdt.getText().toString().trim());
        map.put("address", addAddressDetailEdt.getText().toString().trim());
        map.put("lat", String.valueOf(lat));
        map.put("lng", String.valueOf(lng));
        map.put("is_default", managerCheckBox.isChecked() ? "1" : "0");
        HttpHelper.getInstance().post(mContext, Contants.PortU.SAVEADDRESS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                JSONObject object = JSONObject.parseObject(response.body());
                // The info text is shown whatever the status; only status 1 stores the id and
                // closes.
                showToastShort(object.getString("info"));
                if (object.getInteger("status") == 1) {
                    // Overwrites any id stored under this key before.
                    PreferenceUtils.setPrefString(mContext, "address_id", object.getJSONObject("data").getString("address_id"));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the location helper before the base class tears down the activity.
        locationUtils.onDestroy();
        super.onDestroy();
    }
}
