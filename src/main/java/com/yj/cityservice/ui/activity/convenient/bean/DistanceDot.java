/*
 * Wraps one record of an id and a latitude/longitude pair held as doubles.
 */
package com.yj.cityservice.ui.activity.convenient.bean;

public class DistanceDot {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        /**
         * Both coordinates default to 0.0 until set, so an unset record reads as a real-looking
         * point rather than a missing one.
         */
        private double lat;
        private double lng;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
