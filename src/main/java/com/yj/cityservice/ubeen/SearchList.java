/*
 * Holds a search entry with id, name, int type and keyword. Only the two-argument constructor
 * fills anything at creation.
 */
package com.yj.cityservice.ubeen;

public class SearchList {

    private String id;
    private String name;
    private int type;
    private String keyword;

    /**
     * Leaves every field at its default: null strings and type 0.
     */
    public SearchList() {
    }

    /**
     * Sets only type and keyword; id and name stay null until their setters run.
     */
    public SearchList(int type, String keyword) {
        this.type = type;
        this.keyword = keyword;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
