/*
 * Wraps one int given to the constructor, read through getmValue and never changed inside the
 * class.
 */
package com.cynerix.shop.bean;

public class RefreshUrl {
    private int mValue;

    public RefreshUrl(int mValue) {
        this.mValue = mValue;
    }

    public int getmValue() {
        return mValue;
    }
}
