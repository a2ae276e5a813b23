/*
 * Pairs a name with an int type; no type values are defined or checked here.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

public class SearchBean {

    private int type;
    private String name;

    /**
     * Leaves type at 0 and name null until the setters fill them.
     */
    public SearchBean() {
    }

    public SearchBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
