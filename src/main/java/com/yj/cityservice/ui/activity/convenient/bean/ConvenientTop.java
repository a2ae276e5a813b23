/*
 * Models a list of entries, each tying an information_id to start and end time strings, a money
 * string and a nested InformationBean with a classification id, nickname, creation time, title and
 * avatar. Values are held as received and never converted, and nothing keeps information_id in
 * step with the nested object.
 */
package com.yj.cityservice.ui.activity.convenient.bean;

import java.util.List;

public class ConvenientTop {

    /**
     * Null until setData is called; the nested information field is likewise null unless set, so
     * callers check both levels.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int information_id;
        /**
         * Start and end stay strings, so comparing them or measuring a span needs parsing first.
         */
        private String start_time;
        private String end_time;
        /**
         * A String, not a number, so sums or comparisons must parse it and decide what to do with
         * malformed text.
         */
        private String money;
        private InformationBean information;

        public int getInformation_id() {
            return information_id;
        }

        public void setInformation_id(int information_id) {
            this.information_id = information_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public InformationBean getInformation() {
            return information;
        }

        public void setInformation(InformationBean information) {
            this.information = information;
        }

        /**
         * Holds only display fields; classify_id is an int that reads 0 when never set.
         */
        public static class InformationBean {

            private int classify_id;
            private String nickname;
            private String create_time;
            private String title;
            private String avatar;

            public int getClassify_id() {
                return classify_id;
            }

            public void setClassify_id(int classify_id) {
                this.classify_id = classify_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
