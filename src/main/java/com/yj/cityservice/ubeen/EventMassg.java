/*
 * Carries a status code, optional text and up to three int parameters, with no setters; the
 * constructor chosen decides which of them are set.
 */
package com.yj.cityservice.ubeen;

public class EventMassg {

    private int status;
    private String message;
    private int p1;
    private int p2;
    private int p3;

    /**
     * status stays 0 here, and p1 to p3 stay 0 in every constructor that does not take them.
     */
    public EventMassg(String message) {
        this.message = message;
    }

    public EventMassg(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public EventMassg(int status, int p1) {
        this.status = status;
        this.p1 = p1;
    }

    /**
     * Chains through the shorter constructors, so status and p1 are set in one place, and message
     * stays null.
     */
    public EventMassg(int status, int p1, int p2) {
        this(status, p1);
        this.p2 = p2;
    }

    public EventMassg(int status, int p1, int p2, int p3) {
        this(status, p1, p2);
        this.p3 = p3;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getP1() {
        return p1;
    }

    public int getP2() {
        return p2;
    }

    public int getP3() {
        return p3;
    }
}
