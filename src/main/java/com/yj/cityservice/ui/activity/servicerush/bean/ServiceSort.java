/*
 * Holds a status code and a list of entries, each with an id, a name, an image URL string and an
 * is_store_id int, as plain fields with getters and setters and no Parcelable support.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

import java.util.List;

public class ServiceSort {

    private int status;
    /**
     * Null until setData runs; getData returns this same list object, not a copy.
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
        private String name;
        private String imgurl;
        private int is_store_id;

        /**
         * Leaves both ints at 0 and both Strings null.
         */
        public DataBean() {
        }

        /**
         * Sets all four fields at once, so an entry can be built in code rather than only through
         * the setters.
         */
        public DataBean(int id, String name, String imgurl, int is_store_id) {
            this.id = id;
            this.name = name;
            this.imgurl = imgurl;
            this.is_store_id = is_store_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getIs_store_id() {
            return is_store_id;
        }

        public void setIs_store_id(int is_store_id) {
            this.is_store_id = is_store_id;
        }
    }
}
