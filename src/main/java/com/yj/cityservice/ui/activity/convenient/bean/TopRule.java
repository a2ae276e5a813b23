/*
 * Models a list of rules, each with an int id, a title and a money value kept as text; the list is
 * null until setData runs.
 */
package com.yj.cityservice.ui.activity.convenient.bean;

import java.util.List;

public class TopRule {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String title;
        /**
         * A String, so any pricing arithmetic must parse it; nothing here checks that it is
         * numeric.
         */
        private String money;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
