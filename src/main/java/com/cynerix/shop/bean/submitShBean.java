/*
 * Carries only an int code and a String msg, both read-only.
 */
package com.cynerix.shop.bean;

public class submitShBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
