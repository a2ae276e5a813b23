/*
 * Holds a reply status and a list of entries, each pairing an image URL with a store id, a goods
 * id and a store name.
 */
package com.yj.cityservice.ubeen;

import java.util.List;

public class AdvMap {

    /**
     * Fields left unset keep Java defaults: 0 for this status and for the id fields below, and
     * null for the list and the strings.
     */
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

    /**
     * One entry per image. store_id and goods_id are plain ints, so an absent id reads as 0, never
     * null; check for 0 before using either to open a store or a goods page.
     */
    public static class DataBean {

        private String imgurl;
        private int store_id;
        private int goods_id;
        private String store_name;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }
}
