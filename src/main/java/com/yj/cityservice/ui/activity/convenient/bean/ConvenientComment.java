/*
 * Models a list of comments, each with sender and receiver names and avatars, text, an image url,
 * a time string and a nested list of replies that use a smaller field set. The classes only hold
 * values: nothing here validates, parses or links them, so a reply's names are never checked
 * against its parent comment. Accessor names repeat the snake_case field names, and bean mappers
 * such as fastjson's match keys through those setters, so renaming a property changes the key it
 * binds to.
 */
package com.yj.cityservice.ui.activity.convenient.bean;

import java.util.ArrayList;
import java.util.List;

public class ConvenientComment {

    /**
     * Null until setData is called, so readers must handle that before iterating.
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
        private int information_id;
        /**
         * An int with no range check; what its values mean is decided by the code that reads it.
         */
        private int type;
        private int from_uid;
        private String from_name;
        private String from_avatar;
        private String to_name;
        private String to_avatar;
        private String contents;
        private String imgurl;
        /**
         * Stored as text, so any sorting or formatting must parse it first.
         */
        private String create_time;
        /**
         * Starts as an empty list, so a comment without replies yields an empty list rather than
         * null; only setChildren(null) can make getChildren return null.
         */
        private List<ChildrenBean> children = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInformation_id() {
            return information_id;
        }

        public void setInformation_id(int information_id) {
            this.information_id = information_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getFrom_uid() {
            return from_uid;
        }

        public void setFrom_uid(int from_uid) {
            this.from_uid = from_uid;
        }

        public String getFrom_name() {
            return from_name;
        }

        public void setFrom_name(String from_name) {
            this.from_name = from_name;
        }

        public String getFrom_avatar() {
            return from_avatar;
        }

        public void setFrom_avatar(String from_avatar) {
            this.from_avatar = from_avatar;
        }

        public String getTo_name() {
            return to_name;
        }

        public void setTo_name(String to_name) {
            this.to_name = to_name;
        }

        public String getTo_avatar() {
            return to_avatar;
        }

        public void setTo_avatar(String to_avatar) {
            this.to_avatar = to_avatar;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Replaces the list reference as given; passing null drops the empty-list default set on
         * the field.
         */
        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * A reply under a comment: it keeps the sender id, both names, type, text and image url,
         * but unlike DataBean it has no id, avatars or time of its own.
         */
        public static class ChildrenBean {

            private int from_uid;
            private String from_name;
            private String to_name;
            private int type;
            private String contents;
            private String imgurl;

            public int getFrom_uid() {
                return from_uid;
            }

            public void setFrom_uid(int from_uid) {
                this.from_uid = from_uid;
            }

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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getContents() {
                return contents;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }
    }
}
