/*
 * Holds a list of retail items, each with an id, a name, an image URL and a type number, built
 * through the no-argument constructor and setters or through the one-argument constructor.
 */
package com.yj.cityservice.retail.bean;

import java.util.List;

public class RetailClass {

    private List<DataBean> data;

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
        private int type;

        public DataBean() {
        }

        /**
         * Builds an item with only type set; id stays 0, and name and imgurl stay null.
         */
        public DataBean(int type) {
            this.type = type;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
