/*
 * Holds a status and a list of entries, each with ids, names, a sales count and three nested
 * lists. The first nested list has one image URL per item, and the second has price, line price
 * and unit as text. The third holds groups, each a further list of single spec values, so reading
 * one value takes two levels of indexing, e.g.
 * getSpeclist().get(0).getList().get(1).getSpec_value(). All methods only get or set fields,
 * storing list references as given. Unset ints are 0 and unset strings and lists are null.
 */
package com.yj.cityservice.ubeen;

import java.util.List;

public class LikeStore {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both ids default to 0 when absent, which callers cannot tell apart from a real id 0.
         */
        private int id;
        private int store_id;
        private String store_name;
        private String name;
        private int sales_volume;
        /**
         * Each image is wrapped in its own object holding just a URL string, so reading one URL
         * means getImgs().get(i).getImgurl().
         */
        private List<ImgsBean> imgs;
        /**
         * A list, so several price and unit sets can sit on one entry; nothing here says which one
         * is current.
         */
        private List<SpecBean> spec;
        /**
         * Two levels deep: this list holds groups, and each group holds its own list of values.
         */
        private List<SpeclistBean> speclist;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSales_volume() {
            return sales_volume;
        }

        public void setSales_volume(int sales_volume) {
            this.sales_volume = sales_volume;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        public List<SpeclistBean> getSpeclist() {
            return speclist;
        }

        public void setSpeclist(List<SpeclistBean> speclist) {
            this.speclist = speclist;
        }

        public static class ImgsBean {

            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        public static class SpecBean {

            /**
             * All three price and unit values are strings; a numeric comparison of goods_price and
             * line_price needs parsing first.
             */
            private String goods_price;
            private String line_price;
            private String goods_unit;

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getLine_price() {
                return line_price;
            }

            public void setLine_price(String line_price) {
                this.line_price = line_price;
            }

            public String getGoods_unit() {
                return goods_unit;
            }

            public void setGoods_unit(String goods_unit) {
                this.goods_unit = goods_unit;
            }
        }

        public static class SpeclistBean {

            /**
             * Null until set; the enclosing group carries nothing besides this list.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Innermost level of speclist; each item holds one value string.
             */
            public static class ListBean {

                private String spec_value;

                public String getSpec_value() {
                    return spec_value;
                }

                public void setSpec_value(String spec_value) {
                    this.spec_value = spec_value;
                }
            }
        }
    }
}
