package com.yj.cityservice.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Wraps the location client of a screen: each start() asks for one fix with its address, which
 * goes to the listener.
 */
public class LocationUtils {

    private AMapLocationClient client;
    private AMapLocationListener aMapLocationListener;

    public void init(Context context) {
        // The application context is used, so the client does not hold on to the screen.
        client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true).setNeedAddress(true));
        // A listener set before init is attached here; one set after init goes straight to the
        // client.
        client.setLocationListener(aMapLocationListener);
    }

    public void setaMapLocationListener(AMapLocationListener listener) {
        aMapLocationListener = listener;
        if (client != null) {
            client.setLocationListener(listener);
        }
    }

    public void start() {
        // init must run first. Each call gives one fix and then stops.
        client.startLocation();
    }

    public void onDestroy() {
        // After this, the client cannot be used again until init runs again.
        client.onDestroy();
    }
}
