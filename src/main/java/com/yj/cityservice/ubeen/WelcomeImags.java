/*
 * Holds seven string fields with no logic. Even values that look numeric, such as the ids and
 * autotime, are kept as text and stay null until set.
 */
package com.yj.cityservice.ubeen;

public class WelcomeImags {

    private String type;
    /**
     * A string, so a caller using it as a delay must parse it and handle null or non-numeric text.
     */
    private String autotime;
    private String goods_id;
    private String itemid;
    private String shop_id;
    private String tel;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAutotime() {
        return autotime;
    }

    public void setAutotime(String autotime) {
        this.autotime = autotime;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
