/*
 * Holds a list of order summaries alongside an integer status, each summary nesting a store name
 * and the ordered goods lines. The types only store values: no method derives, validates or
 * recomputes anything. So, for example, the order's total_num is never checked against the sum of
 * its goods lines' total_num. The nested beans are static, so they can be built without an outer
 * instance.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

import java.util.List;

public class ServiceOrder {

    /**
     * Integer status kept beside the data list; nothing here ties its value to whether data is
     * set.
     */
    private int status;
    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private int order_status;
        private int is_pay;
        private int is_cancel;
        private String cancel_remark;
        private String create_time;
        /**
         * Order-level count held apart from the per-line counts in orderGoods: with lines of 2 and
         * 3 this field is whatever was set, and it is 5 only if set so.
         */
        private int total_num;
        /**
         * total_money is a String while pay_money is a double, so comparing or adding the two
         * means parsing total_money first, which throws NumberFormatException on text that is not
         * a number.
         */
        private String total_money;
        private double pay_money;
        /**
         * A boolean defaulting to false, so an order whose flag is never set reads as false.
         */
        private boolean overTime;
        /**
         * Null unless set, in which case getStoreInfo().getStore_name() throws
         * NullPointerException.
         */
        private StoreInfoBean storeInfo;
        /**
         * Null unless set; each element is one goods line with its own price text and count.
         */
        private List<OrderGoodsBean> orderGoods;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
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

        public String getCancel_remark() {
            return cancel_remark;
        }

        public void setCancel_remark(String cancel_remark) {
            this.cancel_remark = cancel_remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public double getPay_money() {
            return pay_money;
        }

        public void setPay_money(double pay_money) {
            this.pay_money = pay_money;
        }

        public boolean isOverTime() {
            return overTime;
        }

        public void setOverTime(boolean overTime) {
            this.overTime = overTime;
        }

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(StoreInfoBean storeInfo) {
            this.storeInfo = storeInfo;
        }

        public List<OrderGoodsBean> getOrderGoods() {
            return orderGoods;
        }

        public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
            this.orderGoods = orderGoods;
        }

        public static class StoreInfoBean {

            private String store_name;

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }
        }

        public static class OrderGoodsBean {

            private String goods_name;
            /**
             * Price kept as text, unlike pay_money on the order.
             */
            private String goods_price;
            private String goods_attr;
            private String imgurl;
            /**
             * Per-line count, separate from the order's own total_num.
             */
            private int total_num;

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

            public String getGoods_attr() {
                return goods_attr;
            }

            public void setGoods_attr(String goods_attr) {
                this.goods_attr = goods_attr;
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
