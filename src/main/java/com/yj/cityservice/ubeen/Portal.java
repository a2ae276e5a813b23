/*
 * Holds a status and a list of entries, each with a store id, a name and an image URL. Only
 * getters and setters are present, and unset fields stay 0 or null.
 */
package com.yj.cityservice.ubeen;

import java.util.List;

public class Portal {

    private int status;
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

        /**
         * An int, unlike the string ids in WelcomeImags, so a missing value reads as 0.
         */
        private int store_id;
        private String name;
        private String imgurl;

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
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
    }
}
