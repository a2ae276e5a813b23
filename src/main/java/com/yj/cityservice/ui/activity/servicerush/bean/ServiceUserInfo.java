/*
 * Holds a user profile reply. The outer object wraps a single DataBean, and DataBean carries the
 * name, avatar, balance, points, coupon count and service phone. DataBean can cross Android
 * components through a Parcel: writeToParcel writes its seven fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The outer
 * ServiceUserInfo is not Parcelable, so only the inner bean can be passed that way.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceUserInfo {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private String nickname;
        private String username;
        private String avatar;
        /**
         * Money and integral are kept as strings, so no arithmetic or rounding is done on them
         * here.
         */
        private String money;
        private String integral;
        private int coupon_num;
        private String service_tel;

        /**
         * Leaves every String null and coupon_num 0; the setters then fill it field by field.
         */
        public DataBean() {
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public int getCoupon_num() {
            return coupon_num;
        }

        public void setCoupon_num(int coupon_num) {
            this.coupon_num = coupon_num;
        }

        public String getService_tel() {
            return service_tel;
        }

        public void setService_tel(String service_tel) {
            this.service_tel = service_tel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nickname);
            dest.writeString(this.username);
            dest.writeString(this.avatar);
            dest.writeString(this.money);
            dest.writeString(this.integral);
            dest.writeInt(this.coupon_num);
            dest.writeString(this.service_tel);
        }

        /**
         * Reads in exactly the order writeToParcel wrote. coupon_num is the only int and comes
         * sixth, so a mismatch there shifts every string after it.
         */
        protected DataBean(Parcel in) {
            this.nickname = in.readString();
            this.username = in.readString();
            this.avatar = in.readString();
            this.money = in.readString();
            this.integral = in.readString();
            this.coupon_num = in.readInt();
            this.service_tel = in.readString();
        }

        /**
         * Parcelable requires this public static field named CREATOR. The platform uses it to
         * rebuild a DataBean from a Parcel, and newArray to size arrays of them.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
