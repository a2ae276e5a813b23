/*
 * Parses the store's coordinates from the intent and asks for fine-location permission; only when
 * it is granted are location updates started through LocationUtils. Each location fix starts an
 * asynchronous driving-route query from the device to the store, and the first returned path fills
 * the distance line. Of the route callbacks, only the driving one does any work; the bus, walk and
 * ride ones are empty. LocationUtils gets this listener before init and is released in onDestroy.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.Manifest;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.util.LocationUtils;
import com.yj.cityservice.util.StatusBarUtils;

/**
 * 店铺位置: extras location ("lat,lng" of the store), address and store_name. Shows the store and, once the
 * current position is known, the driving distance and time to it.
 */
public class StorePositionActivity extends BaseActivity2 implements AMapLocationListener, RouteSearch.OnRouteSearchListener {
    /**
     * Shows either the route summary, the no-route text or the permission message.
     */
    private TextView distanceTv;
    /**
     * Destination of every route query; set once in initData.
     */
    private LatLonPoint storePoint;
    private LocationUtils locationUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_position;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(findViewById(R.id.title_view)).setTransparentStatusbar(true).setLightStatusBar(false).process();
    }

    @Override
    protected void initData() {
        // The extra is split on the comma, with latitude first and longitude second: "30.5,114.3"
        // gives LatLonPoint(30.5, 114.3).
        String[] location = getIntent().getStringExtra("location").split(",");
        storePoint = new LatLonPoint(Double.parseDouble(location[0]), Double.parseDouble(location[1]));
        ((TextView) findViewById(R.id.store_name_tv)).setText(getIntent().getStringExtra("store_name"));
        ((TextView) findViewById(R.id.store_address_tv)).setText(getIntent().getStringExtra("address"));
        distanceTv = findViewById(R.id.distance_tv);
        findViewById(R.id.forewadImg).setOnClickListener(v -> finish());
        // The listener is set before init and start, so the first fix already reaches
        // onLocationChanged.
        locationUtils = new LocationUtils();
        locationUtils.setaMapLocationListener(this);
        locationUtils.init(mContext);
        // If the permission is refused, location never starts and the text explains how to enable
        // it in settings.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                locationUtils.start();
            } else {
                distanceTv.setText("未开启定位权限,请手动到设置去开启权限");
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A new RouteSearch is built on every fix, so each location update triggers a fresh query.
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // Default driving mode with no waypoints or avoid areas; the answer arrives in
        // onDriveRouteSearched.
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(
                new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), storePoint), RouteSearch.DrivingDefault, null, null, ""));
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // A null result or an empty path list shows "no route found"; errorCode itself is not
        // read.
        if (result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            distanceTv.setText("未找到路线");
            return;
        }
        DrivePath path = result.getPaths().get(0);
        // Distance in metres, truncated to an int.
        int distance = (int) path.getDistance();
        // Above 1000 m the distance is shown in km with one decimal: 12345 m gives round(123.45) =
        // 123, then /10.0 = 12.3 km. 1000 m and below stay in metres. Duration seconds are divided
        // by 60 into whole minutes with a floor of 1, so 45 s shows as 1 minute.
        distanceTv.setText(String.format("距离约:%s,驾车约%s分钟", distance > 1000 ? Math.round(distance / 100.0) / 10.0 + "公里" : distance + "米",
                Math.max(1, path.getDuration() / 60)));
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    @Override
    protected void onDestroy() {
        // Releases the location client before the base teardown runs.
        locationUtils.onDestroy();
        super.onDestroy();
    }
}
