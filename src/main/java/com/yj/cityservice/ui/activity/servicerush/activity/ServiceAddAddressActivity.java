/*
 * Shows a form for creating or editing a service address and posts it to the server. initData
 * reads the intent extras and setData copies them into the views. These extras are either an
 * existing address bean for edit mode, or a location plus user name, phone and sex for prefilling.
 * The map picker (request 99, result 88) stores a chosen POI, and the region dialog fills the
 * three region ids. The submit click checks the fields before calling addAddress when no bean was
 * passed and updateAddress otherwise, and these steps share the bean, POI, ids and sex choice held
 * in fields.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceAddress;
import com.yj.cityservice.ui.activity.servicerush.dialog.SelectRegionFragment;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;
import com.yj.cityservice.view.RadioTextView;
import com.yj.cityservice.view.SwitchButton;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ServiceAddAddressActivity extends BaseActivity2 {

    @BindView(R.id.ContactTv)
    EditText ContactTv;
    @BindView(R.id.phoneTv)
    EditText phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.house_number)
    EditText houseNumber;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.submitTv)
    TextView submitTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.sir_tv)
    RadioTextView sirTv;
    @BindView(R.id.lady_tv)
    RadioTextView ladyTv;
    @BindView(R.id.address_title)
    TextView addressTitle;
    @BindView(R.id.select_region_tv)
    TextView selectRegionTv;

    /**
     * Address being edited; it is non-null only when the intent carried an "address" extra, which
     * switches submit to updateAddress and supplies the id sent there.
     */
    private ServiceAddress.DataBean bean;
    private boolean isLadyAndSir = true;  // true = sir, false = lady
    /**
     * POI returned by the map picker in onActivityResult; once set, both submit methods take
     * coordinates and address text from it instead of the bean or the location.
     */
    private PoiItem poiItem;
    /**
     * Province, city and region ids in that order, filled by setData from the bean or by the
     * region dialog; submitting reads indexes 0 to 2.
     */
    private String[] ids;
    /**
     * Caller-supplied contact details, used by setData only when a location extra is also present.
     */
    private String username;
    private String userphone;
    private String usersex;
    /**
     * Location passed in by the caller; when present, setData prefills the form, addAddress falls
     * back to its coordinates without a POI, and a successful add returns result 444 instead of
     * just finishing.
     */
    private AMapLocation aMapLocation;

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
        // The presence of this extra is what puts the screen in edit mode, and the title text is
        // replaced to match.
        if (getIntent().hasExtra("address")) {
            bean = getIntent().getParcelableExtra("address");
            addressTitle.setText("\u66f4\u65b0\u5730\u5740");

        }
        username = getIntent().getStringExtra("user_name");
        userphone = getIntent().getStringExtra("user_phone");
        usersex = getIntent().getStringExtra("user_sex");
        aMapLocation = getIntent().getParcelableExtra("AMapLocation");
        // Runs after every extra has been read, because setData depends on both bean and
        // aMapLocation.
        setData();

    }

    private void setData() {
        // If both a bean and a location were passed, the location branch below runs second and
        // overwrites contact, phone, sex and address text.
        if (bean != null) {
            ContactTv.setText(bean.getName());
            phoneTv.setText(bean.getMobile());
            addressTv.setText(bean.getAddress());
            houseNumber.setText(bean.getStreet_info());
            switchButton.setChecked(bean.getIs_default() == 1);
            // Compares the stored sex with the same string the submit methods send for the sir
            // choice, so any other value selects lady.
            setSex(bean.getSex().equals("\u5148\u751f"));
            // Joins the three ids with commas and splits again, giving a three-element array; for
            // example ids 11, 1101 and 110105 become {"11", "1101", "110105"}.
            ids = String.format("%s,%s,%s", bean.getProvince_id(), bean.getCity_id(), bean.getRegion_id()).split(",");
            selectRegionTv.setText(String.format("%s %s %s", bean.getProvince_name(), bean.getCity_name(), bean.getRegion_name()));
        }
        if (aMapLocation != null) {
            ContactTv.setText(username);
            phoneTv.setText(userphone);
            setSex(usersex.equals("\u5148\u751f"));
            // City, street and street number are concatenated with no separator for display.
            addressTv.setText(aMapLocation.getCity() + aMapLocation.getStreet() + aMapLocation.getStreetNum());

        }


    }

    /**
     * Sends a new address. Coordinates and address text come from the POI chosen on the map screen
     * when there is one, otherwise from the passed location.
     */
    private void addAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("shopname", ContactTv.getText().toString());
        map.put("mobile", phoneTv.getText().toString());
        // The location is used only when no POI was picked; a picked POI always wins.
        if (poiItem == null && aMapLocation != null) {
            map.put("lat", String.valueOf(aMapLocation.getLatitude()));
            map.put("lng", String.valueOf(aMapLocation.getLongitude()));
            // This sends the location's city plus getAddress(), which can differ from the
            // street-based text setData displayed.
            map.put("address", aMapLocation.getCity() + aMapLocation.getAddress());
        } else {
            map.put("lat", String.valueOf(poiItem.getLatLonPoint().getLatitude()));
            map.put("lng", String.valueOf(poiItem.getLatLonPoint().getLongitude()));
            map.put("address", poiItem.getCityName() + poiItem.getSnippet());
        }

        // Sends one of two fixed sex strings chosen by isLadyAndSir, the same string setData
        // compares against.
        map.put("sex", isLadyAndSir ? "\u5148\u751f" : "\u5973\u58eb");
        map.put("street_info", houseNumber.getText().toString());
        map.put("is_default", switchButton.isChecked() ? "1" : "0");
        // ids must hold three entries here; it is set only by setData with a bean or by the region
        // dialog, and submit refuses an empty region text first.
        map.put("province_id", ids[0]);
        map.put("city_id", ids[1]);
        map.put("region_id", ids[2]);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_ADD_ADDRESS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // The body is checked by JsonUtils.isOk, then parsed again so the status and info
                // fields can be read.
                if (JsonUtils.isOk(response.body())) {
                    JSONObject object = JSONObject.parseObject(response.body());
                    if (object.getInteger("status") == 1) {
                        showToastShort(object.getString("info"));
                        // When launched with a location, the saved address in "data" is converted
                        // to a DataBean and handed back with result 444, and the return skips the
                        // finish() below.
                        if (aMapLocation != null) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("address", (object.getJSONObject("data")).toJavaObject(ServiceAddress.DataBean.class));
                            CommonUtils.goResult(mContext, bundle, 444);
                            return;
                        }
                    }
                    // Also reached when status is not 1, so the screen closes whenever isOk
                    // passes, except on the 444 path.
                    finish();
                }

            }
        });
    }

    /**
     * Called only when bean is non-null, since it reads the bean's coordinates and id. Without a
     * new POI it keeps the bean's coordinates and sends the address text currently shown.
     */
    private void updateAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("shopname", ContactTv.getText().toString());
        map.put("mobile", phoneTv.getText().toString());
        if (poiItem != null) {
            map.put("lat", String.valueOf(poiItem.getLatLonPoint().getLatitude()));
            map.put("lng", String.valueOf(poiItem.getLatLonPoint().getLongitude()));
            map.put("address", poiItem.getCityName() + poiItem.getSnippet());
            map.put("street_info", houseNumber.getText().toString());
        } else {
            map.put("lat", String.valueOf(bean.getLat()));
            map.put("lng", String.valueOf(bean.getLng()));
            map.put("address", addressTv.getText().toString());
            map.put("street_info", houseNumber.getText().toString());
        }

        map.put("sex", isLadyAndSir ? "\u5148\u751f" : "\u5973\u58eb");
        map.put("is_default", switchButton.isChecked() ? "1" : "0");
        // The id tells the server which stored address to overwrite.
        map.put("id", String.valueOf(bean.getId()));
        map.put("province_id", ids[0]);
        map.put("city_id", ids[1]);
        map.put("region_id", ids[2]);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_SAVE_ADDRESS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject object = JSONObject.parseObject(response.body());
                    if (object.getInteger("status") == 1)
                        showToastShort(object.getString("info"));
                    // Closes once isOk passes, whatever the status; the toast is shown only on
                    // status 1.
                    finish();
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_add_address;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the map picker's request 99 with result 88 and non-null data is accepted; any other
        // result leaves the POI and texts unchanged.
        if (requestCode==99&&resultCode==88&&data!=null){
            poiItem = data.getParcelableExtra("poiItem");
            addressTv.setText(poiItem.getCityName() + poiItem.getSnippet());
            // The house number is cleared so one typed for the previous address is not submitted
            // with the new POI.
            houseNumber.setText("");
        }
    }

    @OnClick({R.id.address_tv, R.id.submitTv, R.id.sir_tv, R.id.lady_tv, R.id.back_imag, R.id.select_region_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_tv:
                // Location permission is requested on each tap; the picker opens only when it is
                // granted, otherwise a toast is shown.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean)
                            CommonUtils.goActivityForResult(mContext, LocalStoreActivity.class, null, 99, false);
                        else showToastShort("\u8bf7\u5f00\u542f\u5b9a\u4f4d\u6743\u9650");
                    }
                });

                break;
            case R.id.submitTv:
                // Fields are checked in order: contact, phone, house number, region, address. The
                // first empty one shows its toast and stops the submit; only emptiness is checked,
                // not format.
                if (ContactTv.getText().toString().equals("")) {
                    showToastShort("\u6536\u8d27\u4eba\u672a\u586b");
                    return;
                }
                if (phoneTv.getText().toString().equals("")) {
                    showToastShort("\u624b\u673a\u53f7\u7801\u672a\u586b");
                    return;
                }

                if (houseNumber.getText().toString().equals("")) {
                    showToastShort("\u95e8\u724c\u53f7\u672a\u586b");
                    return;
                }
                if (selectRegionTv.getText().toString().equals("")) {
                    showToastShort("\u5730\u533a\u672a\u9009\u62e9");
                    return;
                }
                if (addressTv.getText().toString().equals("")) {
                    showToastShort("\u5730\u5740\u672a\u9009\u62e9");
                    return;
                }
                // The bean alone decides between creating and updating.
                if (bean == null) {
                    addAddress();
                } else updateAddress();
                break;
            case R.id.sir_tv:
                isLadyAndSir = true;
                setSex(true);
                break;
            case R.id.lady_tv:
                isLadyAndSir = false;
                setSex(false);
                break;
            case R.id.select_region_layout:
                // The dialog returns comma-joined ids and a display name; splitting keeps the same
                // province, city, region order that setData produces.
                SelectRegionFragment.newInstance().setListenter((regionIds, regionName) -> {
                    selectRegionTv.setText(regionName);
                    ids = regionIds.split(",");
                }).show(getFragmentManager(), "select");
                break;
            // Covers back_imag, the only other bound view.
            default:
                finish();
                break;
        }
    }

    /**
     * The parameter shadows the field and is copied into it. The chosen pill then gets the accent
     * colour for background and text, and the other gets grey.
     */
    private void setSex(boolean isLadyAndSir) {
        this.isLadyAndSir = isLadyAndSir;
        sirTv.setmBackground(isLadyAndSir ? getResources().getColor(R.color.color_01ABFF) : getResources().getColor(R.color.e5e5e5));
        sirTv.setmTitleTextColor(isLadyAndSir ? getResources().getColor(R.color.color_01ABFF) : getResources().getColor(R.color.color_aaaaaa));
        ladyTv.setmBackground(isLadyAndSir ? getResources().getColor(R.color.e5e5e5) : getResources().getColor(R.color.color_01ABFF));
        ladyTv.setmTitleTextColor(isLadyAndSir ? getResources().getColor(R.color.color_aaaaaa) : getResources().getColor(R.color.color_01ABFF));
    }

}
