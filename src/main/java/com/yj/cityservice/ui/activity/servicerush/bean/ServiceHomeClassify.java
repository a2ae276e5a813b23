/*
 * Pairs an integer id with a name, both fixed by the constructor since the class offers no
 * setters.
 */
package com.yj.cityservice.ui.activity.servicerush.bean;

public class ServiceHomeClassify {

    private int id;
    private String name;

    public ServiceHomeClassify(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
