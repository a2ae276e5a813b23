/*
 * Pairs an int status with a list of entries that each hold only an image URL string. Status is 0
 * and the list is null until set.
 */
package com.yj.cityservice.ubeen;

import java.util.List;

public class HotStore {

    private int status;
    /**
     * Null, not empty, when never set, so callers iterating it must check first.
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

        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
