/*
 * Minimal response holding an integer code and a string data value; several ApiService calls read
 * it.
 */
package com.cynerix.shop.bean;

public class BaseBean {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
