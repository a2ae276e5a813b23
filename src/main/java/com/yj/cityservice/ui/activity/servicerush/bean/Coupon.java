/*
 * Holds the list of coupon entries from a response's data array. Each DataBean is a plain field
 * holder whose getters and setters are named after the JSON keys, underscores included.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

import java.util.List;

public class Coupon {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon: id, title, remark and type, the discount amount, the threshold amount, the end
     * time and the store it belongs to.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String remark;
        private int type;
        /**
         * Held as a whole int, unlike target_money, which is a string; comparing the two therefore
         * needs a conversion.
         */
        private int discount_money;
        private String target_money;
        /**
         * End time is kept as the raw string from the response; nothing here parses it.
         */
        private String end_time;
        /**
         * Store id and name link the coupon to a single store.
         */
        private int store_id;
        private String store_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDiscount_money() {
            return discount_money;
        }

        public void setDiscount_money(int discount_money) {
            this.discount_money = discount_money;
        }

        public String getTarget_money() {
            return target_money;
        }

        public void setTarget_money(String target_money) {
            this.target_money = target_money;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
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
    }
}
