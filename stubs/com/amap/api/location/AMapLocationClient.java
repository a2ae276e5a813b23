// Stands in for AMap's location client (a device): reports the place set by the system properties
// cityservice.lat, .lng, .address, .province, .city, .district, .citycode, .adcode, .poiname, .street, .streetnum.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) listener.onLocationChanged(current());
            if (started && !option.onceLocation) main.postDelayed(this, 2000);
        }
    };

    public AMapLocationClient(Context context) {
    }

    private static String p(String name, String def) {
        return System.getProperty("cityservice." + name, def);
    }

    /**
     * The fix comes from system properties with fixed defaults, not from the device's sensors or
     * network as in AMap's client.
     */
    private static AMapLocation current() {
        return new AMapLocation(Double.parseDouble(p("lat", "23.0868")), Double.parseDouble(p("lng", "113.9531")),
                p("address", "广东省东莞市石排镇石排大道100号"), p("province", "广东省"), p("city", "东莞市"), p("district", "石排镇"),
                p("citycode", "0769"), p("adcode", "441900"), p("poiname", "石排大道"), p("street", "石排大道"),
                p("streetnum", "100号"));
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacks(report);
        started = true;
        main.post(report);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
