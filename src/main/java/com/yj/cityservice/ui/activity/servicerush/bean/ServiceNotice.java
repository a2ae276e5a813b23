/*
 * Mutable holder for a list of notice entries, each carrying only a title and a time string;
 * nothing here parses or checks either value.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

import java.util.List;

public class ServiceNotice {

    /**
     * Null until setData is called, and an unset list is not the same as an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String addtime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
