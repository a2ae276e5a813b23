/*
 * Category entry pairing a string id, cid, with a display name. Both stay null until set.
 */
package com.yj.cityservice.wbeen;

public class Classify {

    private String cid;
    private String name;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
