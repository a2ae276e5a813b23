/*
 * Holds one order in detail alongside an integer status: the order's identifiers, flags,
 * timestamps as text and amounts, plus a nested store record, a delivery address record and a list
 * of goods lines. Unlike ServiceOrder, data here is a single object, not a list. All members are
 * plain getters and setters, so nothing computes totals or checks that flags and times agree.
 * Every field keeps whatever was last set, with Java defaults of 0, 0.0 or null otherwise.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

import java.util.List;

public class ServiceOrderDetails {

    /**
     * Kept beside data; nothing here links the two.
     */
    private int status;
    /**
     * A single object, null until setData is called.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        /**
         * Text, separate from the numeric id; neither is derived from the other.
         */
        private String order_no;
        private int store_id;
        private int order_status;
        /**
         * pay_way, is_offline, is_pay and is_cancel are plain ints with no range enforced, and any
         * unset one reads as 0.
         */
        private int pay_way;
        private int is_offline;
        private int is_pay;
        private int is_cancel;
        /**
         * The four time fields are strings that are never parsed here, so their format is whatever
         * was set and unset ones stay null. For example, cancel_time can be null while is_cancel
         * is nonzero, since nothing ties them together.
         */
        private String pay_time;
        private String create_time;
        private String update_time;
        private String cancel_time;
        private String remark;
        /**
         * A String, while express_money is an int, so adding the two needs total_money parsed
         * first. With "12.50" and 3, Double.parseDouble gives a sum of 15.5, whereas string
         * concatenation would give "12.503".
         */
        private String total_money;
        /**
         * An int, so it holds whole numbers only and cannot store a fractional amount.
         */
        private int express_money;
        /**
         * storeInfo and orderAddress are null unless set, so chained getters on them need a null
         * check.
         */
        private StoreInfoBean storeInfo;
        private OrderAddressBean orderAddress;
        /**
         * Null unless set. goods_price is text on each line, so a line total such as price "4.5"
         * times total_num 2 = 9.0 needs parsing first.
         */
        private List<OrderGoodsBean> orderGoods;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getPay_way() {
            return pay_way;
        }

        public void setPay_way(int pay_way) {
            this.pay_way = pay_way;
        }

        public int getIs_offline() {
            return is_offline;
        }

        public void setIs_offline(int is_offline) {
            this.is_offline = is_offline;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
        }

        public int getIs_cancel() {
            return is_cancel;
        }

        public void setIs_cancel(int is_cancel) {
            this.is_cancel = is_cancel;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public int getExpress_money() {
            return express_money;
        }

        public void setExpress_money(int express_money) {
            this.express_money = express_money;
        }

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(StoreInfoBean storeInfo) {
            this.storeInfo = storeInfo;
        }

        public OrderAddressBean getOrderAddress() {
            return orderAddress;
        }

        public void setOrderAddress(OrderAddressBean orderAddress) {
            this.orderAddress = orderAddress;
        }

        public List<OrderGoodsBean> getOrderGoods() {
            return orderGoods;
        }

        public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
            this.orderGoods = orderGoods;
        }

        public static class StoreInfoBean {

            private String store_name;
            private String surface_plot;
            /**
             * An int flag with no range enforced; it reads as 0 when unset.
             */
            private int is_supermarket;
            /**
             * Text, not a parsed time.
             */
            private String latest_delivery_time;
            /**
             * latitude and longitude default to 0.0 when unset, which is also a valid coordinate,
             * so 0.0 alone cannot tell unset from set.
             */
            private double latitude;
            private double longitude;

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getSurface_plot() {
                return surface_plot;
            }

            public void setSurface_plot(String surface_plot) {
                this.surface_plot = surface_plot;
            }

            public int getIs_supermarket() {
                return is_supermarket;
            }

            public void setIs_supermarket(int is_supermarket) {
                this.is_supermarket = is_supermarket;
            }

            public String getLatest_delivery_time() {
                return latest_delivery_time;
            }

            public void setLatest_delivery_time(String latest_delivery_time) {
                this.latest_delivery_time = latest_delivery_time;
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
        }

        public static class OrderAddressBean {

            /**
             * Contact fields are plain strings with no format checks; sex is text rather than a
             * number or enum.
             */
            private String name;
            private String sex;
            private String mobile;
            private String address;
            /**
             * lat and lng use shorter names than the store's latitude and longitude but the same
             * double type, and likewise read 0.0 when unset.
             */
            private double lat;
            private double lng;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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
        }

        public static class OrderGoodsBean {

            /**
             * Unlike the goods lines in ServiceOrder, each line here carries a goods_id but no
             * goods_attr.
             */
            private int goods_id;
            private String goods_name;
            private String goods_price;
            private String imgurl;
            /**
             * Count for this line only; the order in this class has no total_num field of its own.
             */
            private int total_num;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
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
        }
    }
}
