/*
 * Holds one goods entry as six text fields plus a selected flag. The strings stay null until set.
 * The flag is the only non-text value and starts false.
 */
package com.yj.cityservice.ubeen;

public class Goods {

    private String id;
    private String itemid;
    private String name;
    /**
     * Price stays text here, as in the other entry types of this package; parse before doing
     * arithmetic.
     */
    private String price;
    private String unit;
    private String imgurl;
    /**
     * Starts false and only setSelected changes it; no other field depends on it.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
