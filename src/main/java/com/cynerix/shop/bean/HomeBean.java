/*
 * Holds a settable message string and a seleted flag that has only a setter.
 */
package com.cynerix.shop.bean;

public class HomeBean {
    private String msg;
    private boolean seleted;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }
}
