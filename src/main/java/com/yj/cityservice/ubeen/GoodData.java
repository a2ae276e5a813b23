/*
 * Holds one record inside a wrapper: the outer class only carries a DataBean, and DataBean carries
 * text fields, four int values and a list of further DataBean entries, so the same shape nests
 * inside itself. No method computes anything. Each getter returns its field and each setter stores
 * the value or reference it is given, so a list set here is shared with the caller, not copied.
 * Fields never set keep Java defaults: null for the strings, the list and data, and 0 for the
 * ints.
 */
package com.yj.cityservice.ubeen;

import java.util.List;

public class GoodData {

    /**
     * Null until setData is called, so a chained getData().getName() fails on a wrapper that was
     * never filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Used both for the record itself and for each entry of its specs list.
     */
    public static class DataBean {

        private String details;
        private String name;
        private String imgurl;
        private String brand;
        private String barcode;
        private String spec;
        private String classify;
        private String industry;
        /**
         * Kept as text, so any sum or comparison needs the caller to parse it, and a non-numeric
         * value fails there rather than here.
         */
        private String price;
        private String unit;
        /**
         * Stays 0 when never set, so a real zero stock and a missing value look the same to
         * callers.
         */
        private int stock;
        private int sales;
        private int notice_id;
        private int spec_id;
        /**
         * Entries are the same type as their parent, so each may hold its own specs list; nothing
         * here limits the depth or checks for null.
         */
        private List<DataBean> specs;

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public int getNotice_id() {
            return notice_id;
        }

        public void setNotice_id(int notice_id) {
            this.notice_id = notice_id;
        }

        public int getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(int spec_id) {
            this.spec_id = spec_id;
        }

        public List<DataBean> getSpecs() {
            return specs;
        }

        /**
         * Keeps the caller's list object, so later changes to that list show through getSpecs.
         */
        public void setSpecs(List<DataBean> specs) {
            this.specs = specs;
        }
    }
}
