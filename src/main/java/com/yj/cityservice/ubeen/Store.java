/*
 * Holds an int status, an info string and a list of store entries. Each entry, DataBean, is a
 * mutable record of store details that can be written to and rebuilt from an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, and
 * CREATOR is how the framework reaches that constructor. Six of the string getters turn null into
 * an empty string, while the rest return the field as stored.
 */
package com.yj.cityservice.ubeen;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Store {

    private int status;
    private String info;
    /**
     * Stays null until setData is called; getData hands back this same list reference rather than
     * a copy, so changes made through it show up here.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {
        /**
         * business_licence:营业执照，surface_plot:占地面积
         */

        private String store_name;
        private String store_type_id;
        private String store_tel;
        private String store_contacts;
        private String store_address;
        private String store_details;
        private String area_name;
        private String type;
        private int id;
        /**
         * These six fields are the ones whose getters return an empty string in place of null.
         */
        private String surface_plot, business_licence, bg, latitude, longitude, imgurl;
        /**
         * Not written to the Parcel, so an entry rebuilt through CREATOR always has this set to
         * false, whatever it was before; favorite_id, by contrast, is carried across.
         */
        private boolean isSelected;
        private int favorite_id;


        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getFavorite_id() {
            return favorite_id;
        }

        public void setFavorite_id(int favorite_id) {
            this.favorite_id = favorite_id;
        }


        public String getImgurl() {
            // The null check only affects what callers see: the field itself stays null, and
            // writeToParcel still writes the raw null.
            return null == imgurl ? "" : imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getLatitude() {
            return null == latitude ? "" : latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return null == longitude ? "" : longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getBg() {
            return null == bg ? "" : bg;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        public String getSurface_plot() {
            return null == surface_plot ? "" : surface_plot;
        }

        public void setSurface_plot(String surface_plot) {
            this.surface_plot = surface_plot;
        }

        public String getBusiness_licence() {
            return null == business_licence ? "" : business_licence;
        }

        public void setBusiness_licence(String business_licence) {
            this.business_licence = business_licence;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStore_name() {
            // Unlike the six getters above, this one and the rest below can return null when the
            // value was never set.
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_type_id() {
            return store_type_id;
        }

        public void setStore_type_id(String store_type_id) {
            this.store_type_id = store_type_id;
        }

        public String getStore_tel() {
            return store_tel;
        }

        public void setStore_tel(String store_tel) {
            this.store_tel = store_tel;
        }

        public String getStore_contacts() {
            return store_contacts;
        }

        public void setStore_contacts(String store_contacts) {
            this.store_contacts = store_contacts;
        }

        public String getStore_address() {
            return store_address;
        }

        public void setStore_address(String store_address) {
            this.store_address = store_address;
        }

        public String getStore_details() {
            return store_details;
        }

        public void setStore_details(String store_details) {
            this.store_details = store_details;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Leaves every string null, id and favorite_id at 0 and isSelected false; the six
         * null-to-empty getters then return an empty string.
         */
        public DataBean() {
        }

        @Override
        public int describeContents() {
            // Returning 0 tells the framework the entry holds no special objects, such as file
            // descriptors, in its Parcel form.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel values carry no names, only positions: eight strings, then id, then six
            // strings, then favorite_id. The Parcel constructor below reads them back in exactly
            // this order.
            dest.writeString(this.store_name);
            dest.writeString(this.store_type_id);
            dest.writeString(this.store_tel);
            dest.writeString(this.store_contacts);
            dest.writeString(this.store_address);
            dest.writeString(this.store_details);
            dest.writeString(this.area_name);
            dest.writeString(this.type);
            // Any field added later needs a write and a matching read at the same position in both
            // methods, or every later value lands in the wrong field.
            dest.writeInt(this.id);
            dest.writeString(this.surface_plot);
            dest.writeString(this.business_licence);
            dest.writeString(this.bg);
            dest.writeString(this.latitude);
            dest.writeString(this.longitude);
            dest.writeString(this.imgurl);
            dest.writeInt(this.favorite_id);
        }

        /**
         * Mirrors writeToParcel step by step; swapping two reads would put, for example, the
         * telephone value into store_type_id, or read an int where a string was written.
         */
        protected DataBean(Parcel in) {
            this.store_name = in.readString();
            this.store_type_id = in.readString();
            this.store_tel = in.readString();
            this.store_contacts = in.readString();
            this.store_address = in.readString();
            this.store_details = in.readString();
            this.area_name = in.readString();
            this.type = in.readString();
            this.id = in.readInt();
            this.surface_plot = in.readString();
            this.business_licence = in.readString();
            this.bg = in.readString();
            this.latitude = in.readString();
            this.longitude = in.readString();
            this.imgurl = in.readString();
            this.favorite_id = in.readInt();
        }

        /**
         * The Parcel framework looks up this public static final field by the name CREATOR to
         * rebuild entries; it delegates single entries to the protected constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Gives an array of the requested size filled with nulls; the framework fills in
                // the entries itself.
                return new DataBean[size];
            }
        };
    }
}
