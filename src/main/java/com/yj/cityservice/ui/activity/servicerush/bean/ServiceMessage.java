/*
 * Mutable holder for a list of message entries, each with an id, a numeric type, a title,
 * contents, a creation time kept as text and an integer read marker. It has no logic beyond
 * getters and setters.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

import java.util.List;

public class ServiceMessage {

    /**
     * Stays null until setData is called, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private int type;
        private String title;
        private String contents;
        private String create_time;
        /**
         * An int, not a boolean; it reads as 0 when never set.
         */
        private int is_read;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }
}
