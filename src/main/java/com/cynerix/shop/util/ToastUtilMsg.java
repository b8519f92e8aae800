/*
 * Passes the context and message unchanged to ToastUtil.show.
 */
package com.cynerix.shop.util;

import android.content.Context;

public class ToastUtilMsg {
    public static void showToast(Context context, String msg) {
        ToastUtil.show(context, msg);
    }
}
