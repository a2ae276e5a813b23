// Stands in for Qiniu's upload zones (Qiniu cloud storage): uploads go to the backend replacement whatever the zone.
package com.qiniu.android.common;

public class FixedZone {
    /**
     * Holds no upload hosts, unlike Qiniu's zone2; Configuration ignores it.
     */
    public static final FixedZone zone2 = new FixedZone();
}
