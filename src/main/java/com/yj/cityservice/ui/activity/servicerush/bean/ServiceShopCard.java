/*
 * Holds a status code and a two-level tree: a list of stores, each with its own list of goods
 * entries, all of which can travel through an Android Parcel. Each of the three classes writes its
 * fields in a fixed order in writeToParcel and reads them back in the same order in its protected
 * Parcel constructor, which its static CREATOR calls. The outer writeTypedList hands each DataBean
 * to DataBean.writeToParcel, which in turn hands each GoodsListBean to its own writeToParcel. One
 * parcel stream therefore holds the whole tree, and a change to any level's field order must be
 * made on both its write and read side.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceShopCard implements Parcelable {

    /**
     * Carried as a plain int; no value is checked or interpreted anywhere in this class.
     */
    private int status;
    /**
     * May be null: writeTypedList writes a null list as a -1 length marker and
     * createTypedArrayList turns that back into null, so null survives a round trip instead of
     * becoming an empty list.
     */
    private List<DataBean> data;

    /**
     * Leaves status at 0 and data at null, so an object built this way is filled only through the
     * setters.
     */
    public ServiceShopCard() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes elements changes this
     * object's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay before the list write because the Parcel constructor reads status first; a
        // parcel keeps no field names, only positions.
        dest.writeInt(this.status);
        dest.writeTypedList(this.data);
    }

    /**
     * Called by CREATOR.createFromParcel and reads exactly what writeToParcel wrote, in the same
     * order and with the same Parcel types.
     */
    protected ServiceShopCard(Parcel in) {
        this.status = in.readInt();
        // Each element is rebuilt through DataBean.CREATOR, and the result is an ArrayList
        // whatever List type was set before writing.
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling, so it must keep
     * that name.
     */
    public static final Creator<ServiceShopCard> CREATOR = new Creator<ServiceShopCard>() {
        @Override
        public ServiceShopCard createFromParcel(Parcel source) {
            return new ServiceShopCard(source);
        }

        @Override
        public ServiceShopCard[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcel to fill when it reads
            // arrays of this type.
            return new ServiceShopCard[size];
        }
    };

    /**
     * One store entry: an id, a name, a boolean flag and its goods entries, parcelled in that
     * order.
     */
    public static class DataBean implements Parcelable {

        private int store_id;
        private String store_name;
        private boolean check;
        private List<GoodsListBean> goods_list;

        public DataBean() {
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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.store_id);
            dest.writeString(this.store_name);
            // A boolean goes out as one byte, 1 for true and 0 for false; the Parcel constructor
            // treats any nonzero byte as true, so a byte of 2 would also read back as true.
            dest.writeByte(this.check ? (byte) 1 : (byte) 0);
            // Written last so it is read last; each element goes through
            // GoodsListBean.writeToParcel inside this same stream.
            dest.writeTypedList(this.goods_list);
        }

        protected DataBean(Parcel in) {
            this.store_id = in.readInt();
            // readString returns null wherever writeToParcel wrote a null name.
            this.store_name = in.readString();
            this.check = in.readByte() != 0;
            this.goods_list = in.createTypedArrayList(GoodsListBean.CREATOR);
        }

        /**
         * Used both by Android when a DataBean is unparceled alone and by the outer class's
         * createTypedArrayList for each list element.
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

        /**
         * One goods entry. Prices are kept as Strings and are not parsed or computed here, so
         * total_price is whatever was set and is not derived from goods_price and total_num.
         */
        public static class GoodsListBean implements Parcelable {

            private int id;
            private int goods_id;
            private int spec_id;
            private String goods_name;
            private String goods_attr;
            private String goods_price;
            private String line_price;
            private String goods_unit;
            private String imgurl;
            private int total_num;
            private String total_price;
            private boolean check;

            public GoodsListBean() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public int getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(int spec_id) {
                this.spec_id = spec_id;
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

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getLine_price() {
                return line_price;
            }

            public void setLine_price(String line_price) {
                this.line_price = line_price;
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

            public int getTotal_num() {
                return total_num;
            }

            public void setTotal_num(int total_num) {
                this.total_num = total_num;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Twelve values go out in declaration order: three ints, six Strings, an int, a
                // String, then the check byte. The Parcel constructor must read the same types in
                // the same order, because reading a String where an int was written would shift
                // every later field.
                dest.writeInt(this.id);
                dest.writeInt(this.goods_id);
                dest.writeInt(this.spec_id);
                dest.writeString(this.goods_name);
                dest.writeString(this.goods_attr);
                dest.writeString(this.goods_price);
                dest.writeString(this.line_price);
                dest.writeString(this.goods_unit);
                dest.writeString(this.imgurl);
                dest.writeInt(this.total_num);
                dest.writeString(this.total_price);
                dest.writeByte(this.check ? (byte) 1 : (byte) 0);
            }

            /**
             * Mirrors writeToParcel field for field; a null String written earlier reads back as
             * null.
             */
            protected GoodsListBean(Parcel in) {
                this.id = in.readInt();
                this.goods_id = in.readInt();
                this.spec_id = in.readInt();
                this.goods_name = in.readString();
                this.goods_attr = in.readString();
                this.goods_price = in.readString();
                this.line_price = in.readString();
                this.goods_unit = in.readString();
                this.imgurl = in.readString();
                this.total_num = in.readInt();
                this.total_price = in.readString();
                this.check = in.readByte() != 0;
            }

            /**
             * Called element by element from DataBean's createTypedArrayList when the goods list
             * is rebuilt.
             */
            public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
                @Override
                public GoodsListBean createFromParcel(Parcel source) {
                    return new GoodsListBean(source);
                }

                @Override
                public GoodsListBean[] newArray(int size) {
                    return new GoodsListBean[size];
                }
            };
        }
    }
}
