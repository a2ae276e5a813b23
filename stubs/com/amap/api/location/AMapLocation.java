// Stands in for AMap's location fix (a device): a position with its address parts.
package com.amap.api.location;

import android.os.Parcel;
import android.os.Parcelable;

public class AMapLocation implements Parcelable {
    private final double latitude, longitude;
    private final String address, province, city, district, cityCode, adCode, poiName, street, streetNum;

    AMapLocation(double latitude, double longitude, String... s) {
        this.latitude = latitude;
        this.longitude = longitude;
        address = s[0];
        province = s[1];
        city = s[2];
        district = s[3];
        cityCode = s[4];
        adCode = s[5];
        poiName = s[6];
        street = s[7];
        streetNum = s[8];
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getDescription() {
        return address;
    }

    /**
     * Always 0 in this stub, so callers never see a failed fix, whereas AMap's client sets a
     * non-zero error code when locating fails.
     */
    public int getErrorCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "latitude=" + latitude + "#longitude=" + longitude + "#address=" + address + "#poiName=" + poiName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeStringArray(new String[]{address, province, city, district, cityCode, adCode, poiName, street, streetNum});
    }

    public static final Creator<AMapLocation> CREATOR = new Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel in) {
            return new AMapLocation(in.readDouble(), in.readDouble(), in.createStringArray());
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };
}
