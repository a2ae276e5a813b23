/*
 * Holds a status code and a list of goods records. Each DataBean carries ids, names, counts and
 * four nested lists: image URL holders, spec rows with prices and stock numbers, spec groups whose
 * values sit in a further nested list, and id-quantity pairs. The outer wrapper is not Parcelable,
 * but DataBean and every nested class are, and DataBean.writeToParcel hands each list element to
 * its own class's writeToParcel through writeTypedList. Each class reads its fields back in its
 * protected Parcel constructor in the order it wrote them, and CREATOR calls that constructor, so
 * the list fields must keep the same relative order on both sides.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceStoreShop {

    /**
     * Read and written only through the getter and setter; nothing here checks its value.
     */
    private int status;
    /**
     * Null until setData runs; since this wrapper is not Parcelable, only individual DataBean
     * entries can go into a Parcel.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        // Returns the stored list itself, so changes made through it change this wrapper.
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods record: six scalar fields, four lists and a count. count is a standalone int set
     * through setCount, and nothing here computes it from listcart or any other list.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private int store_id;
        private String store_name;
        private String name;
        /**
         * spec_type is an int whose values are not interpreted anywhere in this class.
         */
        private int spec_type;
        private int sales_volume;
        /**
         * Each of the four lists may be null. writeTypedList writes -1 for a null list and
         * createTypedArrayList returns null for it, so a null list stays null after unparceling,
         * while an empty list comes back as an empty ArrayList.
         */
        private List<ImgsBean> imgs;
        private List<SpecBean> spec;
        private List<SpeclistBean> speclist;
        private List<ListCartBean> listcart;
        private int count;

        /**
         * Leaves the ints at 0 and the Strings and all four lists at null.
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSpec_type() {
            return spec_type;
        }

        public void setSpec_type(int spec_type) {
            this.spec_type = spec_type;
        }

        public int getSales_volume() {
            return sales_volume;
        }

        public void setSales_volume(int sales_volume) {
            this.sales_volume = sales_volume;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        public List<SpeclistBean> getSpeclist() {
            return speclist;
        }

        public void setSpeclist(List<SpeclistBean> speclist) {
            this.speclist = speclist;
        }

        /**
         * Returns the list itself; a caller that edits the quantities in it edits this record.
         */
        public List<ListCartBean> getListcart() {
            return listcart;
        }

        public void setListcart(List<ListCartBean> listcart) {
            this.listcart = listcart;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public int describeContents() {
            // Zero because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order: id, store_id, store_name, name, spec_type, sales_volume, then imgs, spec,
            // speclist and listcart, then count. Swapping two list writes without swapping the
            // matching reads would feed, for example, SpecBean bytes to ImgsBean.CREATOR and
            // corrupt every field after it.
            dest.writeInt(this.id);
            dest.writeInt(this.store_id);
            dest.writeString(this.store_name);
            dest.writeString(this.name);
            dest.writeInt(this.spec_type);
            dest.writeInt(this.sales_volume);
            dest.writeTypedList(this.imgs);
            dest.writeTypedList(this.spec);
            dest.writeTypedList(this.speclist);
            dest.writeTypedList(this.listcart);
            dest.writeInt(this.count);
        }

        /**
         * Each createTypedArrayList call gets the CREATOR of the element class that the matching
         * writeTypedList wrote, which is how the reader knows how to rebuild each element.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.store_id = in.readInt();
            this.store_name = in.readString();
            this.name = in.readString();
            this.spec_type = in.readInt();
            this.sales_volume = in.readInt();
            this.imgs = in.createTypedArrayList(ImgsBean.CREATOR);
            this.spec = in.createTypedArrayList(SpecBean.CREATOR);
            this.speclist = in.createTypedArrayList(SpeclistBean.CREATOR);
            this.listcart = in.createTypedArrayList(ListCartBean.CREATOR);
            // Read last because it was written last, after all four lists.
            this.count = in.readInt();
        }

        /**
         * Android finds this field by the name CREATOR when unparceling a DataBean alone; newArray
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

        /**
         * Holds one image URL string; as a Parcelable element of imgs it goes through
         * writeTypedList, and each one writes only its string.
         */
        public static class ImgsBean implements Parcelable {

            private String imgurl;

            public ImgsBean() {
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This one String is the whole parcel form, null included.
                dest.writeString(this.imgurl);
            }

            protected ImgsBean(Parcel in) {
                this.imgurl = in.readString();
            }

            /**
             * Called once per element when DataBean's constructor rebuilds imgs.
             */
            public static final Creator<ImgsBean> CREATOR = new Creator<ImgsBean>() {
                @Override
                public ImgsBean createFromParcel(Parcel source) {
                    return new ImgsBean(source);
                }

                @Override
                public ImgsBean[] newArray(int size) {
                    return new ImgsBean[size];
                }
            };
        }

        /**
         * A pair of ints, goods_spec_id and total_num, parcelled in that order.
         */
        public static class ListCartBean implements Parcelable {

            private int goods_spec_id;
            private int total_num;

            /**
             * Leaves both ints at 0.
             */
            public ListCartBean() {
            }

            /**
             * Builds a pair in code. For goods_spec_id 5 and total_num 2, writeToParcel emits the
             * ints 5 then 2, and the Parcel constructor reads them back in that order; swapping
             * the two reads would yield 2 and 5.
             */
            public ListCartBean(int goods_spec_id, int total_num) {
                this.goods_spec_id = goods_spec_id;
                this.total_num = total_num;
            }

            public int getGoods_spec_id() {
                return goods_spec_id;
            }

            public void setGoods_spec_id(int goods_spec_id) {
                this.goods_spec_id = goods_spec_id;
            }

            public int getTotal_num() {
                return total_num;
            }

            public void setTotal_num(int total_num) {
                this.total_num = total_num;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.goods_spec_id);
                dest.writeInt(this.total_num);
            }

            protected ListCartBean(Parcel in) {
                this.goods_spec_id = in.readInt();
                this.total_num = in.readInt();
            }

            /**
             * Called once per element when DataBean's constructor rebuilds listcart.
             */
            public static final Creator<ListCartBean> CREATOR = new Creator<ListCartBean>() {
                @Override
                public ListCartBean createFromParcel(Parcel source) {
                    return new ListCartBean(source);
                }

                @Override
                public ListCartBean[] newArray(int size) {
                    return new ListCartBean[size];
                }
            };
        }

        /**
         * One spec row. Prices and spec_sku_id are Strings that are not parsed here, and
         * stock_num, min_num and max_num are stored as given, with no check that they bound one
         * another.
         */
        public static class SpecBean implements Parcelable {

            private int id;
            private String goods_price;
            private String line_price;
            private String price;
            private String goods_unit;
            private String spec_sku_id;
            private int stock_num;
            private int min_num;
            private int max_num;
            private int goods_sales;
            private int goods_sales_id;

            public SpecBean() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoods_unit() {
                return goods_unit;
            }

            public void setGoods_unit(String goods_unit) {
                this.goods_unit = goods_unit;
            }

            public String getSpec_sku_id() {
                return spec_sku_id;
            }

            public void setSpec_sku_id(String spec_sku_id) {
                this.spec_sku_id = spec_sku_id;
            }

            public int getStock_num() {
                return stock_num;
            }

            public void setStock_num(int stock_num) {
                this.stock_num = stock_num;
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

            public int getGoods_sales() {
                return goods_sales;
            }

            public void setGoods_sales(int goods_sales) {
                this.goods_sales = goods_sales;
            }

            public int getGoods_sales_id() {
                return goods_sales_id;
            }

            public void setGoods_sales_id(int goods_sales_id) {
                this.goods_sales_id = goods_sales_id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Eleven values: an int, five Strings, then five ints, in declaration order; the
                // Parcel constructor reads the same sequence.
                dest.writeInt(this.id);
                dest.writeString(this.goods_price);
                dest.writeString(this.line_price);
                dest.writeString(this.price);
                dest.writeString(this.goods_unit);
                dest.writeString(this.spec_sku_id);
                dest.writeInt(this.stock_num);
                dest.writeInt(this.min_num);
                dest.writeInt(this.max_num);
                dest.writeInt(this.goods_sales);
                dest.writeInt(this.goods_sales_id);
            }

            /**
             * Mirrors writeToParcel; readString yields null for any String that was null when
             * written.
             */
            protected SpecBean(Parcel in) {
                this.id = in.readInt();
                this.goods_price = in.readString();
                this.line_price = in.readString();
                this.price = in.readString();
                this.goods_unit = in.readString();
                this.spec_sku_id = in.readString();
                this.stock_num = in.readInt();
                this.min_num = in.readInt();
                this.max_num = in.readInt();
                this.goods_sales = in.readInt();
                this.goods_sales_id = in.readInt();
            }

            /**
             * Called once per element when DataBean's constructor rebuilds spec.
             */
            public static final Creator<SpecBean> CREATOR = new Creator<SpecBean>() {
                @Override
                public SpecBean createFromParcel(Parcel source) {
                    return new SpecBean(source);
                }

                @Override
                public SpecBean[] newArray(int size) {
                    return new SpecBean[size];
                }
            };
        }

        /**
         * An id plus a list of ListBean values, which adds a third level of nesting below DataBean
         * inside the same parcel stream.
         */
        public static class SpeclistBean implements Parcelable {

            private int id;
            private List<ListBean> list;

            public SpeclistBean() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                // Written after id, so the Parcel constructor reads id first; each ListBean writes
                // its own int and String inside this stream.
                dest.writeTypedList(this.list);
            }

            protected SpeclistBean(Parcel in) {
                this.id = in.readInt();
                // Returns null when a null list was written and an empty ArrayList when an empty
                // one was.
                this.list = in.createTypedArrayList(ListBean.CREATOR);
            }

            /**
             * Called once per element when DataBean's constructor rebuilds speclist.
             */
            public static final Creator<SpeclistBean> CREATOR = new Creator<SpeclistBean>() {
                @Override
                public SpeclistBean createFromParcel(Parcel source) {
                    return new SpeclistBean(source);
                }

                @Override
                public SpeclistBean[] newArray(int size) {
                    return new SpeclistBean[size];
                }
            };

            /**
             * The innermost level: a spec value id and its String value.
             */
            public static class ListBean implements Parcelable {

                private int spec_value_id;
                private String spec_value;

                public ListBean() {
                }

                public int getSpec_value_id() {
                    return spec_value_id;
                }

                public void setSpec_value_id(int spec_value_id) {
                    this.spec_value_id = spec_value_id;
                }

                public String getSpec_value() {
                    return spec_value;
                }

                public void setSpec_value(String spec_value) {
                    this.spec_value = spec_value;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // An int, then a String; reading them in the other order would misread this
                    // entry and every later byte in the stream.
                    dest.writeInt(this.spec_value_id);
                    dest.writeString(this.spec_value);
                }

                protected ListBean(Parcel in) {
                    this.spec_value_id = in.readInt();
                    this.spec_value = in.readString();
                }

                /**
                 * Called once per element when SpeclistBean's constructor rebuilds list; newArray
                 * returns an array of nulls for Parcel to fill.
                 */
                public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                    @Override
                    public ListBean createFromParcel(Parcel source) {
                        return new ListBean(source);
                    }

                    @Override
                    public ListBean[] newArray(int size) {
                        return new ListBean[size];
                    }
                };
            }
        }
    }
}
