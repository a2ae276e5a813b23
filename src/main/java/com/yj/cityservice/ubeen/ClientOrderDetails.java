/*
 * Holds a list of content lines, each with a name, a money amount and a profit amount.
 */
package com.yj.cityservice.ubeen;

import java.util.List;

public class ClientOrderDetails {

    private List<ContentsBean> contents;

    public List<ContentsBean> getContents() {
        return contents;
    }

    public void setContents(List<ContentsBean> contents) {
        this.contents = contents;
    }

    public static class ContentsBean {

        private String name;
        /**
         * Money and profit are strings, so a caller doing sums must parse them first, and a value
         * the source left unset stays null.
         */
        private String money;
        private String profit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }
    }
}
