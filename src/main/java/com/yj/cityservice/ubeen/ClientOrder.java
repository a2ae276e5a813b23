/*
 * Holds a list of entries, each pairing a shop name with a profit value.
 */
package com.yj.cityservice.ubeen;

import java.util.List;

public class ClientOrder {

    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean {

        private String shopname;
        /**
         * Profit is kept as text; parse it before any arithmetic.
         */
        private String profit;

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }
    }
}
