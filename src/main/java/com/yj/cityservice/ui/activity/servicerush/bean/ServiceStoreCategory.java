/*
 * Holds a status code and a two-level list: each DataBean has an id, a name and a list of
 * ChildrenBean entries, which have an id, a name and an image URL string. Nothing here is
 * Parcelable, and there are no constructors beyond the implicit no-arg ones, so every field starts
 * at 0 or null until its setter runs.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

import java.util.List;

public class ServiceStoreCategory {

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
     * Leaf level of the tree; it holds no list of its own, so the nesting stops at two levels.
     */
    public static class ChildrenBean {

        private int id;
        private String name;
        private String imgurl;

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
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * Null until setChildren runs, so code that loops over getChildren must handle a null
         * result.
         */
        private List<ChildrenBean> children;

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

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }
    }
}
