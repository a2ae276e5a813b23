/*
 * Holds one product's display data as plain string fields, each with its own getter and setter.
 * price, vipprice and itemsum are kept as text, so any arithmetic needs the caller to parse them
 * first.
 */
package com.yj.cityservice.wbeen;

public class Goods {

    private String name;
    private String imgurl;
    /**
     * Both price fields are strings, so an empty or non-numeric value passes through unchanged.
     */
    private String price;
    private String vipprice;
    private String give_msg;
    private String itemsum;
    private String localhost;
    private String sale_status;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVipprice() {
        return vipprice;
    }

    public void setVipprice(String vipprice) {
        this.vipprice = vipprice;
    }

    public String getGive_msg() {
        return give_msg;
    }

    public void setGive_msg(String give_msg) {
        this.give_msg = give_msg;
    }

    public String getItemsum() {
        return itemsum;
    }

    public void setItemsum(String itemsum) {
        this.itemsum = itemsum;
    }

    public String getLocalhost() {
        return localhost;
    }

    public void setLocalhost(String localhost) {
        this.localhost = localhost;
    }

    public String getSale_status() {
        return sale_status;
    }

    public void setSale_status(String sale_status) {
        this.sale_status = sale_status;
    }
}
