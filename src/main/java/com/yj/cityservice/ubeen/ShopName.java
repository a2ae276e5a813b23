/*
 * Holds a single keyword string, null until set.
 */
package com.yj.cityservice.ubeen;

public class ShopName {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
