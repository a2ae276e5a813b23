/*
 * Holds the address list from a response's data array. Each DataBean carries a contact name,
 * mobile and sex, the address parts with province, city and region ids and names, a default flag
 * and coordinates. DataBean implements Parcelable so that one address can be passed between
 * screens in an Intent. writeToParcel and the Parcel constructor handle the sixteen fields in one
 * fixed order, which must stay the same in both.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceAddress {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private int id;
        private String name;
        private String mobile;
        private String sex;
        private String address;
        private String street_info;
        /**
         * The default flag is an int, not a boolean; the values come from the server.
         */
        private int is_default;
        /**
         * Region ids are strings here, unlike the int id.
         */
        private String province_id;
        private String city_id;
        private String region_id;
        private String province_name;
        private String city_name;
        private String region_name;
        /**
         * Coordinates are held both as lat and lng doubles and as the location string; nothing
         * here keeps the two forms in sync.
         */
        private double lat;
        private double lng;
        private String location;

        /**
         * Leaves every field at its Java default; setters fill it afterwards.
         */
        public DataBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStreet_info() {
            return street_info;
        }

        public void setStreet_info(String street_info) {
            this.street_info = street_info;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getRegion_id() {
            return region_id;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the parcel format. Each field written here must be read back at
            // the same position in the Parcel constructor, or every later field is misread.
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.mobile);
            dest.writeString(this.sex);
            dest.writeString(this.address);
            dest.writeString(this.street_info);
            dest.writeInt(this.is_default);
            dest.writeString(this.province_id);
            dest.writeString(this.city_id);
            dest.writeString(this.region_id);
            dest.writeString(this.province_name);
            dest.writeString(this.city_name);
            dest.writeString(this.region_name);
            // Doubles are written unchanged, so the coordinates cross the parcel without loss.
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lng);
            dest.writeString(this.location);
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them; a new field has to be
         * added at the same position in both.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.mobile = in.readString();
            this.sex = in.readString();
            this.address = in.readString();
            this.street_info = in.readString();
            this.is_default = in.readInt();
            this.province_id = in.readString();
            this.city_id = in.readString();
            this.region_id = in.readString();
            this.province_name = in.readString();
            this.city_name = in.readString();
            this.region_name = in.readString();
            this.lat = in.readDouble();
            this.lng = in.readDouble();
            this.location = in.readString();
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild DataBean instances, one at
         * a time or as arrays.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // newArray only allocates the array; its slots stay null.
                return new DataBean[size];
            }
        };
    }
}
