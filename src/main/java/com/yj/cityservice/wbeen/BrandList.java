/*
 * Plain holder of a brand's id and name, both strings. The empty constructor leaves them null
 * until the setters run.
 */
package com.yj.cityservice.wbeen;

public class BrandList {

    private String id;
    private String name;

    public BrandList() {
    }

    public BrandList(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
