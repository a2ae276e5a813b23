/*
 * Mirrors a response whose data object holds a goods list, each entry carrying one keyword string.
 * The classes nest the way the JSON does, so keywords are read through getData().getGoods() and
 * then getKeyword() on each item.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

import java.util.List;

public class SearchKeyword {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * One entry of the goods list, holding just its keyword.
         */
        public static class GoodsBean {

            private String keyword;

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }
        }
    }
}
