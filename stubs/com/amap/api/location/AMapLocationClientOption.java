// Stands in for AMap's location options (a device): one fix, or one every 2 s until stopped.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean onceLocation;

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    /**
     * Ignored: the stub always fills in the address.
     */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }
}
