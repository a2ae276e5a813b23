/*
 * Holds a list of goods entries, each with store and goods details, two price strings, min, max,
 * total and sales counts, start and end times as text, and an is_already int. Only the entry type
 * is Parcelable, so single entries or lists of them can be placed in an Android Bundle or Intent
 * while the outer holder cannot. The Parcel constructor and writeToParcel mirror each other field
 * by field, and Android uses CREATOR to rebuild entries.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceRobGoods {

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private int id;
        private int store_id;
        private String store_name;
        private String goods_name;
        private String goods_attr;
        private String goods_unit;
        private String imgurl;
        /**
         * goods_price and price are both strings. Nothing here compares them, or checks min_num
         * against max_num or sales_num against total_num.
         */
        private String goods_price;
        private String price;
        private int min_num;
        private int max_num;
        private int total_num;
        private int sales_num;
        private String start_time;
        private String end_time;
        private int is_already;

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-argument one; it
         * lets instances be built empty and filled through setters.
         */
        public DataBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_attr() {
            return goods_attr;
        }

        public void setGoods_attr(String goods_attr) {
            this.goods_attr = goods_attr;
        }

        public String getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getMin_num() {
            return min_num;
        }

        public void setMin_num(int min_num) {
            this.min_num = min_num;
        }

        public int getMax_num() {
            return max_num;
        }

        public void setMax_num(int max_num) {
            this.max_num = max_num;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public int getSales_num() {
            return sales_num;
        }

        public void setSales_num(int sales_num) {
            this.sales_num = sales_num;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getIs_already() {
            return is_already;
        }

        public void setIs_already(int is_already) {
            this.is_already = is_already;
        }

        @Override
        public int describeContents() {
            // 0 means no flattened field holds a file descriptor, and only ints and strings are
            // written here.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the wire format. Parcel stores values by position, not by
            // name, so the reader must read the same types in this exact order. Inserting a field
            // in one method but not at the same spot in the other shifts every later value.
            dest.writeInt(this.id);
            dest.writeInt(this.store_id);
            // writeString accepts null and readString gives null back, so unset strings survive
            // the round trip.
            dest.writeString(this.store_name);
            dest.writeString(this.goods_name);
            dest.writeString(this.goods_attr);
            dest.writeString(this.goods_unit);
            dest.writeString(this.imgurl);
            dest.writeString(this.goods_price);
            dest.writeString(this.price);
            dest.writeInt(this.min_num);
            dest.writeInt(this.max_num);
            dest.writeInt(this.total_num);
            dest.writeInt(this.sales_num);
            dest.writeString(this.start_time);
            dest.writeString(this.end_time);
            dest.writeInt(this.is_already);
        }

        /**
         * Reads fields back in the same order and types that writeToParcel wrote them: id then
         * store_id as ints, then the seven strings from store_name to price.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.store_id = in.readInt();
            this.store_name = in.readString();
            this.goods_name = in.readString();
            this.goods_attr = in.readString();
            this.goods_unit = in.readString();
            this.imgurl = in.readString();
            this.goods_price = in.readString();
            this.price = in.readString();
            this.min_num = in.readInt();
            this.max_num = in.readInt();
            this.total_num = in.readInt();
            this.sales_num = in.readInt();
            this.start_time = in.readString();
            this.end_time = in.readString();
            this.is_already = in.readInt();
        }

        /**
         * Android looks this up by the exact name CREATOR when unmarshalling a Parcelable, so
         * renaming it or making it non-static breaks reading entries back.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the requested length, used when a Parcel holds an
                // array of entries.
                return new DataBean[size];
            }
        };
    }
}
