/*
 * Holds one record of four strings, with no logic. Each stays null until set.
 */
package com.yj.cityservice.ubeen;

public class RecordRedPack {

    private String shopname;
    private String reward;
    /**
     * A plain string; no date parsing or format check happens here.
     */
    private String changetime;
    /**
     * Text here, while the status in HotStore, Portal and similar classes is an int.
     */
    private String status;

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getChangetime() {
        return changetime;
    }

    public void setChangetime(String changetime) {
        this.changetime = changetime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
