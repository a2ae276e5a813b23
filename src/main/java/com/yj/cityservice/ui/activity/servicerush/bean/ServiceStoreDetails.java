/*
 * Wraps a single store record, the nested DataBean, which holds ids, Strings, a String list, two
 * doubles and several ints. Only DataBean is Parcelable; the outer wrapper is not, so code that
 * sends the record through a Parcel must pass getData() rather than the wrapper. writeToParcel and
 * the protected Parcel constructor list the fields in the same order with the same Parcel types,
 * and CREATOR builds each copy through that constructor.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceStoreDetails {

    /**
     * The wrapper's only field; it has no status field, unlike the list wrappers in this package.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private int id;
        private String store_name;
        private String store_tel;
        private String store_address;
        private String surface_plot;
        private String bg;
        /**
         * Written with writeStringList and read with createStringArrayList, so a null list comes
         * back as null and an empty one as an empty ArrayList.
         */
        private List<String> store_details;
        /**
         * Both coordinates travel as doubles on each side of the parcel; writing either as a float
         * or an int would change the byte layout and misalign every field after it.
         */
        private double latitude;
        private double longitude;
        /**
         * Both amounts are ints, so no fractional part is stored; they are written and read in the
         * order express_money, then start_money.
         */
        private int express_money;
        private int start_money;
        private String latest_delivery_time;
        private String banking_hours;
        /**
         * is_stop and favorite_id are plain ints, not booleans, and pass through writeInt and
         * readInt unchanged.
         */
        private int is_stop;
        private int favorite_id;

        /**
         * Leaves numbers at 0 and Strings and the list at null.
         */
        public DataBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_tel() {
            return store_tel;
        }

        public void setStore_tel(String store_tel) {
            this.store_tel = store_tel;
        }

        public String getStore_address() {
            return store_address;
        }

        public void setStore_address(String store_address) {
            this.store_address = store_address;
        }

        public String getSurface_plot() {
            return surface_plot;
        }

        public void setSurface_plot(String surface_plot) {
            this.surface_plot = surface_plot;
        }

        public String getBg() {
            return bg;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        public List<String> getStore_details() {
            return store_details;
        }

        public void setStore_details(List<String> store_details) {
            this.store_details = store_details;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getExpress_money() {
            return express_money;
        }

        public void setExpress_money(int express_money) {
            this.express_money = express_money;
        }

        public int getStart_money() {
            return start_money;
        }

        public void setStart_money(int start_money) {
            this.start_money = start_money;
        }

        public String getLatest_delivery_time() {
            return latest_delivery_time;
        }

        public void setLatest_delivery_time(String latest_delivery_time) {
            this.latest_delivery_time = latest_delivery_time;
        }

        public String getBanking_hours() {
            return banking_hours;
        }

        public void setBanking_hours(String banking_hours) {
            this.banking_hours = banking_hours;
        }

        public int getIs_stop() {
            return is_stop;
        }

        public void setIs_stop(int is_stop) {
            this.is_stop = is_stop;
        }

        public int getFavorite_id() {
            return favorite_id;
        }

        public void setFavorite_id(int favorite_id) {
            this.favorite_id = favorite_id;
        }

        @Override
        public int describeContents() {
            // Zero because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fifteen values in declaration order: an int, five Strings, a String list, two
            // doubles, two ints, two Strings and two ints. Any field added here needs a matching
            // read at the same position in the Parcel constructor.
            dest.writeInt(this.id);
            dest.writeString(this.store_name);
            dest.writeString(this.store_tel);
            dest.writeString(this.store_address);
            dest.writeString(this.surface_plot);
            dest.writeString(this.bg);
            dest.writeStringList(this.store_details);
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
            dest.writeInt(this.express_money);
            dest.writeInt(this.start_money);
            dest.writeString(this.latest_delivery_time);
            dest.writeString(this.banking_hours);
            dest.writeInt(this.is_stop);
            dest.writeInt(this.favorite_id);
        }

        /**
         * Reads back exactly what writeToParcel wrote. For a record with id 7 and a null
         * store_name, the stream begins with the int 7 and then a null-string marker, for which
         * readString returns null.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.store_name = in.readString();
            this.store_tel = in.readString();
            this.store_address = in.readString();
            this.surface_plot = in.readString();
            this.bg = in.readString();
            this.store_details = in.createStringArrayList();
            this.latitude = in.readDouble();
            this.longitude = in.readDouble();
            this.express_money = in.readInt();
            this.start_money = in.readInt();
            this.latest_delivery_time = in.readString();
            this.banking_hours = in.readString();
            this.is_stop = in.readInt();
            this.favorite_id = in.readInt();
        }

        /**
         * Android finds this field by the name CREATOR when unparceling a DataBean; newArray
         * returns an array of nulls for Parcel to fill.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
