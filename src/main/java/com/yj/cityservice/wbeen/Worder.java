/*
 * Holds one order's summary fields, all as strings: oid, money, status, sumnum, sumtype and
 * addtime. Each is read and written through its own getter and setter, with no checking.
 */
package com.yj.cityservice.wbeen;

public class Worder {

    private String oid;
    /**
     * The amount is kept as text, so it must be parsed before any sum.
     */
    private String money;
    private String status;
    private String sumnum;
    private String sumtype;
    private String addtime;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSumnum() {
        return sumnum;
    }

    public void setSumnum(String sumnum) {
        this.sumnum = sumnum;
    }

    public String getSumtype() {
        return sumtype;
    }

    public void setSumtype(String sumtype) {
        this.sumtype = sumtype;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
