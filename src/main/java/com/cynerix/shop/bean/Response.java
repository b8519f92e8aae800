/*
 * Carries one String, kdays, which nothing here sets, so it reads null unless filled from outside.
 */
package com.cynerix.shop.bean;

public class Response {
    private String kdays;

    public String getKdays() {
        return kdays;
    }
}
