/*
 * Holds a status, an info text and a list of sections. Each section has an int type, a title and
 * its own list of name and image URL pairs. Only getters and setters are present, and lists are
 * stored by reference. Unset values are 0 or null.
 */
package com.yj.cityservice.ubeen;

import java.util.List;

public class Navs {

    private int status;
    /**
     * Text beside the status; nothing here ties its content to the status value.
     */
    private String info;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Int with no meaning checked here; it defaults to 0 when unset, which then reads like a
         * real type 0.
         */
        private int type;
        private String title;
        private List<ListBean> list;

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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One item of a section, holding only a display name and an image URL.
         */
        public static class ListBean {

            private String name;
            private String imgurl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }
    }
}
