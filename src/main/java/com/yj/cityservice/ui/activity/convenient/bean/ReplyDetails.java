/*
 * Wraps one DataBean whose only content is a list of replies, each with a sender name, a receiver
 * name and text; it carries no ids, times or images.
 */
package com.yj.cityservice.ui.activity.convenient.bean;

import java.util.List;

public class ReplyDetails {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setChildren is called, unlike the empty-list default of the similar list in
         * ConvenientComment, so callers check for null before iterating.
         */
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Has a setter for each field, so a bean-based JSON mapper can fill it from keys named
         * from_name, to_name and contents.
         */
        public static class ChildrenBean {

            private String from_name;
            private String to_name;
            private String contents;

            public String getFrom_name() {
                return from_name;
            }

            public void setFrom_name(String from_name) {
                this.from_name = from_name;
            }

            public String getTo_name() {
                return to_name;
            }

            public void setTo_name(String to_name) {
                this.to_name = to_name;
            }

            public String getContents() {
                return contents;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }
        }
    }
}
