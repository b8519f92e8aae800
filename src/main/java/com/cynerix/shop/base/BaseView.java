/*
 * Lets other code send a message string to a view through its single method.
 */
package com.cynerix.shop.base;

public interface BaseView {
    void showToast(String msg);
}
