/*
 * Holds a list of entries read from the data array of a response, each with an int id, a nickname
 * and an avatar string.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

import java.util.List;

public class ServiceFollow {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Plain holder with no parcel support, so it cannot travel in an Intent as a Parcelable.
     */
    public static class DataBean {

        private int id;
        private String nickname;
        private String avatar;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
    }
}
