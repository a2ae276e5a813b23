/*
 * Holds a list of records, each pairing an information_id and a creation time with a nested
 * information object. That object carries a type, title, contents, an image list, a video string,
 * a nickname, an avatar and three counters. Only getters and setters exist, and nothing fills the
 * nested object from the id. So information_id and information can disagree, or one can be set
 * without the other.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

import java.util.List;

public class ServiceRecord {

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Held beside the nested information object, which has no id of its own, so this is the
         * only id on a record.
         */
        private int information_id;
        private String create_time;
        /**
         * Null unless set, so callers reading getInformation().getTitle() need a null check.
         */
        private InformationBean information;

        public int getInformation_id() {
            return information_id;
        }

        public void setInformation_id(int information_id) {
            this.information_id = information_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public InformationBean getInformation() {
            return information;
        }

        public void setInformation(InformationBean information) {
            this.information = information;
        }

        public static class InformationBean {

            private int type;
            private String title;
            private String contents;
            /**
             * Stays null, not empty, when unset. The getter returns the stored reference, so
             * changes the caller makes to that list show up here.
             */
            private List<String> imgs;
            private String video;
            private String nickname;
            private String avatar;
            /**
             * view, comment and like are ints, so each reads 0 when unset, and none is checked
             * against anything.
             */
            private int view;
            private int comment;
            private int like;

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

            public List<String> getImgs() {
                return imgs;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getView() {
                return view;
            }

            public void setView(int view) {
                this.view = view;
            }

            public int getComment() {
                return comment;
            }

            public void setComment(int comment) {
                this.comment = comment;
            }

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }
        }
    }
}
