/*
 * Holds a list of rows, each with two strings. The list is stored by reference and stays null
 * until set.
 */
package com.yj.cityservice.ubeen;

import java.util.List;

public class RecommendIndex {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String shopname;
        /**
         * Kept as text, so any totals or sorting by it need the caller to parse.
         */
        private String mprofit;

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getMprofit() {
            return mprofit;
        }

        public void setMprofit(String mprofit) {
            this.mprofit = mprofit;
        }
    }
}
